package Presentacion;

import Logica.ISistema;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenuBar;

/**
 * The desktop program's main window: a menu bar over a desktop that holds the screens.
 */
public class pantalla extends JFrame {

    private ISistema sys = null;
    private final JDesktopPane escritorio = new JDesktopPane();
    private final JMenuBar menu = new JMenuBar();

    public pantalla() {
        setTitle("Administracion");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setSize(1000, 700);
        setContentPane(escritorio);
        setJMenuBar(menu);
    }

    public void setSystema(ISistema sys) {
        this.sys = sys;
    }
}
