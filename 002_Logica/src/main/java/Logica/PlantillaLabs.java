/*
 * Entry point of the desktop application. It asks Factory for the ISistema facade and, only if
 * that works, opens the pantalla window with the system set on it. Any exception while getting the
 * facade shows an error dialog and ends the process with exit status 0.
 */
package Logica;

import Presentacion.pantalla;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class PlantillaLabs {

    public static void main(String[] args) {

        boolean error = false;
        ISistema sys = null;
        try {
            sys = Factory.getInstance();
        }
        catch (Exception e) {
            //si salta un error
            error = true;
            String message = "\"Errors\"" + "\nNo se a podido obtener coneccion" + "\n";
            JOptionPane.showMessageDialog(new JFrame(), message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        if (!error) {
            pantalla Principal = new pantalla();
            Principal.setSystema(sys);
            Principal.show();
        }
        else {
            System.exit(0);
        }
    }
}
