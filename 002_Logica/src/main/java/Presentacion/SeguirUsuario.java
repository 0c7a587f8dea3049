/*
 * Lets one user follow or stop following another, both chosen from the same user list. Each button
 * sends the two nicks to the system and shows the first element of the list it returns.
 */
package Presentacion;

import Logica.ISistema;
import Logica.userController;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Seguir / dejar de seguir usuario.
 */
public class SeguirUsuario extends JInternalFrame {

    final JPanel panel = new JPanel(new GridLayout(0, 2));
    final JComboBox<Object> seguidor = pantalla.fila(panel, "Seguidor", new JComboBox<>());
    final JComboBox<Object> seguido = pantalla.fila(panel, "Seguido", new JComboBox<>());
    final JButton seguir = pantalla.fila(panel, "", new JButton("Seguir"));
    final JButton dejar = pantalla.fila(panel, "", new JButton("Dejar de seguir"));
    final JLabel resultado = pantalla.fila(panel, "Resultado", new JLabel());

    public SeguirUsuario(ISistema sys) {
        super("Seguir / dejar de seguir usuario", true, true, true, true);
        // Both combos get the same items, in the controller's order, so any user can be picked as
        // either side.
        new userController(sys).listarUsuario(null).elements().asIterator().forEachRemaining(u -> {
            seguidor.addItem(u);
            seguido.addItem(u);
        });
        setContentPane(panel);
        setSize(600, 200);
        // Element 0 of the returned list holds the message, such as "beto ya sigue a ana", while
        // element 1 holds the status word.
        seguir.addActionListener(e -> resultado.setText(
                sys.seguirUsuario(pantalla.nick(seguidor.getSelectedItem()), pantalla.nick(seguido.getSelectedItem())).get(0)));
        dejar.addActionListener(e -> resultado.setText(
                sys.dejarDeSeguirUsuario(pantalla.nick(seguidor.getSelectedItem()), pantalla.nick(seguido.getSelectedItem())).get(0)));
    }
}
