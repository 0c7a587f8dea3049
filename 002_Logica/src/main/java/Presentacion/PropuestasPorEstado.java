/*
 * Lists proposal titles for a state picked in a combo, and shows the full data of a title picked
 * from that list. The proposals for the chosen state are kept in a field, and the list holds their
 * titles in the same order. A list index therefore picks the matching proposal, and its text comes
 * from ConsultaPropuesta.datos.
 */
package Presentacion;

import Logica.ISistema;
import Logica.datatype.DtPropuesta;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Consulta de propuestas por estado.
 */
public class PropuestasPorEstado extends JInternalFrame {

    final JComboBox<String> estados = new JComboBox<>();
    final DefaultListModel<String> titulos = new DefaultListModel<>();
    final JList<String> lista = new JList<>(titulos);
    final JTextArea datos = new JTextArea(10, 40);
    /**
     * Starts empty so a list pick before any state is chosen finds nothing to index.
     */
    private List<DtPropuesta> propuestas = List.of();

    public PropuestasPorEstado(ISistema sys) {
        super("Propuestas por estado", true, true, true, true);
        sys.listarEstados().forEach(estados::addItem);
        datos.setEditable(false);
        lista.setFixedCellWidth(200);
        add(estados, BorderLayout.NORTH);
        add(new JScrollPane(lista), BorderLayout.WEST);
        add(datos, BorderLayout.CENTER);
        setSize(700, 400);
        estados.addActionListener(e -> {
            propuestas = sys.listarPropuestasPorEstado((String) estados.getSelectedItem());
            // Clearing the model also clears the list selection, which fires the list listener
            // with index -1.
            titulos.clear();
            // Titles are added in list order, keeping list index i matched to propuestas.get(i).
            propuestas.forEach(p -> titulos.addElement(p.getTitulo()));
        });
        lista.addListSelectionListener(e -> {
            // An index of -1, seen while the list is cleared or has nothing selected, is skipped.
            if (lista.getSelectedIndex() >= 0)
                datos.setText(ConsultaPropuesta.datos(propuestas.get(lista.getSelectedIndex())));
        });
    }
}
