/*
 * Registers a collaboration of a chosen colaborador in a chosen proposal, with an amount and a
 * return type. Both combos are filled once from the system, at construction. The button first asks
 * the system whether that colaborador already collaborated in that proposal and stops with a
 * message if so. Otherwise it sends a collaboration dated now and reports the result in the label.
 */
package Presentacion;

import Logica.ISistema;
import Logica.datatype.DtColaboracion;

import java.awt.GridLayout;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Registrar colaboración of a colaborador in a proposal.
 */
public class RegistrarColaboracion extends JInternalFrame {

    final JPanel panel = new JPanel(new GridLayout(0, 2));
    final JComboBox<String> propuesta = pantalla.fila(panel, "Propuesta", new JComboBox<>());
    final JComboBox<String> colaborador = pantalla.fila(panel, "Colaborador", new JComboBox<>());
    final JTextField monto = pantalla.fila(panel, "Monto", new JTextField());
    final JComboBox<String> retorno = pantalla.fila(panel, "Retorno", new JComboBox<>(new String[]{"entradas", "porcentaje"}));
    final JButton registrar = pantalla.fila(panel, "", new JButton("Registrar"));
    final JLabel resultado = pantalla.fila(panel, "Resultado", new JLabel());

    public RegistrarColaboracion(ISistema sys) {
        super("Registrar colaboración", true, true, true, true);
        sys.listarPropuestasConProponente().forEach(propuesta::addItem);
        sys.listarColaboradores().forEach(colaborador::addItem);
        // The grid panel replaces the frame's whole content, so the rows are the only content.
        setContentPane(panel);
        setSize(600, 250);
        registrar.addActionListener(e -> {
            // Combo items read "Nombre Apellido | nick" and "titulo | nick", e.g. "Col RC | cRC"
            // gives "cRC" and "obraRC | pRC" gives "obraRC".
            String nick = pantalla.nick(colaborador.getSelectedItem());
            String titulo = pantalla.titulo(propuesta.getSelectedItem());
            // The duplicate check runs before the amount is parsed, so a repeat is reported even
            // when the amount text is invalid.
            if (sys.colaboradorYaColaboroEnPropuesta(nick, titulo)) {
                resultado.setText(nick + " ya colaboró en " + titulo);
                return;
            }
            try {
                sys.registrarColaboracionAPropuesta(nick, titulo,
                        new DtColaboracion(new Date(), Float.parseFloat(monto.getText()), (String) retorno.getSelectedItem()));
                resultado.setText("Colaboración registrada");
            } catch (NumberFormatException ex) {
                // Text such as "mucho" fails Float.parseFloat, and nothing is registered.
                resultado.setText("Monto no valido");
            }
        });
    }
}
