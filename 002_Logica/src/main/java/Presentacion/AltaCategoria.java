/*
 * A Swing frame that shows the category tree from ISistema and creates a new category under the
 * selected node. cargar loads the model at start and again after each successful creation, so the
 * new name appears. The selected node's text is sent as the parent name.
 */
package Presentacion;

import Logica.ISistema;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;

/**
 * Alta de categoría: choose the parent in the tree and name the new category.
 */
public class AltaCategoria extends JInternalFrame {

    final JTree arbol;
    final JPanel panel = new JPanel(new GridLayout(0, 2));
    /**
     * Field initialisers run in declaration order before the constructor body, so these fila calls
     * happen before arbol exists.
     */
    final JTextField nombre = pantalla.fila(panel, "Nueva categoría", new JTextField());
    final JButton crear = pantalla.fila(panel, "", new JButton("Crear"));
    final JLabel resultado = pantalla.fila(panel, "Resultado", new JLabel());

    public AltaCategoria(ISistema sys) {
        super("Alta de categoría", true, true, true, true);
        arbol = new JTree();
        cargar(sys);
        add(new JScrollPane(arbol), BorderLayout.CENTER);
        add(panel, BorderLayout.SOUTH);
        setSize(400, 450);
        crear.addActionListener(e -> {
            // With nothing selected, no call is made.
            if (arbol.getLastSelectedPathComponent() == null) {
                resultado.setText("Elija la categoría padre");
            } else if (sys.crearCategorias(arbol.getLastSelectedPathComponent().toString(), nombre.getText())) {
                cargar(sys);
                resultado.setText("Categoría creada");
            } else {
                resultado.setText("No se pudo crear: el nombre ya existe o no es valido");
            }
        });
    }

    private void cargar(ISistema sys) {
        arbol.setModel(sys.getCategoriasTree());
        // getRowCount is re-read on every pass. Expanding a row adds its children as new rows, so
        // nested levels are expanded as the loop reaches them.
        for (int i = 0; i < arbol.getRowCount(); i++)
            arbol.expandRow(i);
    }
}
