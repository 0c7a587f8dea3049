/*
 * A Swing frame that lists colaboraciones as text from ISistema.listarColaboraciones and removes
 * the selected one. Removal happens only when an entry is selected and the confirm box is ticked.
 * Afterwards the list reloads and the confirmation resets.
 */
package Presentacion;

import Logica.ISistema;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Cancelar colaboración: choose one, confirm, and it is removed.
 */
public class CancelarColaboracion extends JInternalFrame {

    final JList<String> colaboraciones = new JList<>();
    final JPanel panel = new JPanel(new GridLayout(0, 1));
    final JCheckBox confirmar = new JCheckBox("Confirmo la cancelación");
    final JButton cancelar = new JButton("Cancelar colaboración");
    final JLabel resultado = new JLabel();

    public CancelarColaboracion(ISistema sys) {
        super("Cancelar colaboración", true, true, true, true);
        colaboraciones.setModel(sys.listarColaboraciones());
        panel.add(confirmar);
        panel.add(cancelar);
        panel.add(resultado);
        add(new JScrollPane(colaboraciones), BorderLayout.CENTER);
        add(panel, BorderLayout.SOUTH);
        setSize(500, 350);
        cancelar.addActionListener(e -> {
            String item = colaboraciones.getSelectedValue();
            if (item == null || !confirmar.isSelected()) {
                resultado.setText("Elija una colaboración y confirme");
                return;
            }
            // The entry is read as a nick and a title separated by the first " | ". The limit of 2
            // keeps any later " | " as part of the title.
            String[] nickTitulo = item.split(" \\| ", 2);
            sys.eliminarColaboacion(nickTitulo[0], nickTitulo[1]);
            // Reloading shows the list without the removed entry. Unticking the box means the next
            // cancellation needs a fresh confirmation.
            colaboraciones.setModel(sys.listarColaboraciones());
            confirmar.setSelected(false);
            resultado.setText("Colaboración cancelada");
        });
    }
}
