/*
 * Builds the main window: a menu bar whose items open screens inside a desktop pane. Each item
 * holds a supplier, so every click builds a new screen, which reads fresh data from the system.
 * The system is set with setSystema after construction. The suppliers read it only when clicked,
 * so it must be set before any item is used. The static helpers lay out label and field rows and
 * read the nick or title out of "text | nick" list items.
 */
package Presentacion;

import Logica.ISistema;

import java.awt.Container;
import java.util.function.Supplier;

import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The desktop program's main window: a menu bar over a desktop that holds the screens, each made on
 * the ISistema given by setSystema.
 */
public class pantalla extends JFrame {

    /**
     * Read when a menu item is clicked, not when the menu is built, so setSystema can be called
     * after the constructor.
     */
    private ISistema sys = null;
    private final JDesktopPane escritorio = new JDesktopPane();
    private final JMenuBar menu = new JMenuBar();

    public pantalla() {
        setTitle("Administracion");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setSize(1000, 700);
        setContentPane(escritorio);
        setJMenuBar(menu);

        JMenu usuarios = new JMenu("Usuarios");
        // The lambda reads the sys field through this at click time, not the null value it holds
        // here.
        item(usuarios, "Alta de usuario", () -> new AltaUsuario(sys));
        item(usuarios, "Consulta de usuario", () -> new ConsultaUsuario(sys));
        item(usuarios, "Seguir / dejar de seguir usuario", () -> new SeguirUsuario(sys));
        JMenu categorias = new JMenu("Categorías");
        item(categorias, "Alta de categoría", () -> new AltaCategoria(sys));
        JMenu propuestas = new JMenu("Propuestas");
        item(propuestas, "Alta de propuesta", () -> new AltaPropuesta(sys));
        item(propuestas, "Consulta de propuesta", () -> new ConsultaPropuesta(sys));
        item(propuestas, "Propuestas por estado", () -> new PropuestasPorEstado(sys));
        JMenu colaboraciones = new JMenu("Colaboraciones");
        item(colaboraciones, "Registrar colaboración", () -> new RegistrarColaboracion(sys));
        item(colaboraciones, "Consulta de colaboración", () -> new ConsultaColaboracion(sys));
        item(colaboraciones, "Cancelar colaboración", () -> new CancelarColaboracion(sys));
        menu.add(usuarios);
        menu.add(categorias);
        menu.add(propuestas);
        menu.add(colaboraciones);
    }

    private void item(JMenu m, String nombre, Supplier<JInternalFrame> pantallaNueva) {
        JMenuItem i = new JMenuItem(nombre);
        i.addActionListener(e -> {
            // A new internal frame is built on each click, so two clicks open two independent
            // screens.
            JInternalFrame f = pantallaNueva.get();
            escritorio.add(f);
            f.setVisible(true);
        });
        m.add(i);
    }

    /**
     * Has to be called before any screen is opened, or the screens are built with a null system.
     */
    public void setSystema(ISistema sys) {
        this.sys = sys;
    }

    /** Adds a row: a label and its field. */
    static <T extends JComponent> T fila(Container c, String etiqueta, T campo) {
        c.add(new JLabel(etiqueta));
        c.add(campo);
        return campo;
    }

    /** The nick of a list item "Nombre Apellido | nick". */
    static String nick(Object item) {
        String s = item.toString();
        // Uses the last " | ", so text before it may itself contain the separator. For "Col RC |
        // cRC" the index is 6, plus 3 gives 9, and the result is "cRC".
        return s.substring(s.lastIndexOf(" | ") + 3);
    }

    /** The title of a list item "titulo | nick". */
    static String titulo(Object item) {
        String s = item.toString();
        // Keeps everything before the last " | ", so "a | b | pX" gives the title "a | b". The
        // item must contain the separator.
        return s.substring(0, s.lastIndexOf(" | "));
    }
}
