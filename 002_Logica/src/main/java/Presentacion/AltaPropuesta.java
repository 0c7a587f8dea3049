/*
 * A Swing frame that collects a proposal's data and passes it to ISistema.altaPropuesta for the
 * chosen proponente and category. Before creating, it checks that the title is not already taken.
 * Afterwards it judges success by whether the title now exists. Bad numbers, an unreadable image
 * path or a non-text category end in the catch, which shows the exception message.
 */
package Presentacion;

import Logica.ISistema;
import Logica.datatype.DtPropuesta;
import Logica.datatype.Fecha;

import java.awt.GridLayout;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Alta de propuesta for a proponente, under a category.
 */
public class AltaPropuesta extends JInternalFrame {

    final JPanel panel = new JPanel(new GridLayout(0, 2));
    /**
     * Items come from listarProponentes. pantalla.nick turns the selected item into the nick sent
     * to altaPropuesta.
     */
    final JComboBox<String> proponente = pantalla.fila(panel, "Proponente", new JComboBox<>());
    final JComboBox<Object> categoria = pantalla.fila(panel, "Categoría", new JComboBox<>());
    final JTextField titulo = pantalla.fila(panel, "Título", new JTextField());
    final JTextField descripcion = pantalla.fila(panel, "Descripción", new JTextField());
    final JTextField imagen = pantalla.fila(panel, "Imagen (ruta)", new JTextField());
    final JTextField lugar = pantalla.fila(panel, "Lugar", new JTextField());
    final JTextField dia = pantalla.fila(panel, "Día previsto", new JTextField());
    final JTextField mes = pantalla.fila(panel, "Mes", new JTextField());
    final JTextField anio = pantalla.fila(panel, "Año", new JTextField());
    final JTextField precio = pantalla.fila(panel, "Precio de entrada", new JTextField());
    final JTextField monto = pantalla.fila(panel, "Monto necesario", new JTextField());
    final JCheckBox entradas = pantalla.fila(panel, "Retornos", new JCheckBox("Entradas"));
    final JCheckBox porcentaje = pantalla.fila(panel, "", new JCheckBox("Porcentaje de ganancias"));
    final JButton crear = pantalla.fila(panel, "", new JButton("Crear propuesta"));
    final JLabel resultado = pantalla.fila(panel, "Resultado", new JLabel());

    public AltaPropuesta(ISistema sys) {
        super("Alta de propuesta", true, true, true, true);
        sys.listarProponentes().forEach(proponente::addItem);
        // getCategorias exposes an Enumeration through elements(), and asIterator adapts it so
        // each category is added in order.
        sys.getCategorias().elements().asIterator().forEachRemaining(categoria::addItem);
        setContentPane(panel);
        setSize(600, 500);
        crear.addActionListener(e -> {
            // A duplicate title stops here, before the image is read or any number is parsed.
            if (sys.propuestaYaExistente(titulo.getText())) {
                resultado.setText("Ya existe una propuesta con ese título");
                return;
            }
            try {
                // An empty path means no image. Otherwise the whole file is read into memory, and
                // an IOException goes to the catch.
                byte[] img = imagen.getText().isEmpty() ? null : Files.readAllBytes(new File(imagen.getText()).toPath());
                // The cast expects a String category. Any other item type throws
                // ClassCastException, which is caught below.
                String cat = (String) categoria.getSelectedItem();
                // The date text is passed to Fecha unchecked, and both amounts go through
                // Float.parseFloat, so "abc" throws NumberFormatException. The same category name
                // is given as the second argument and inside the DtPropuesta.
                sys.altaPropuesta(pantalla.nick(proponente.getSelectedItem()), cat, new DtPropuesta(titulo.getText(), descripcion.getText(), img,
                        lugar.getText(), new Fecha(dia.getText(), mes.getText(), anio.getText()), Float.parseFloat(precio.getText()),
                        Float.parseFloat(monto.getText()), entradas.isSelected(), porcentaje.isSelected(), cat, 0));
                // The frame asks the system again instead of using a return value. Finding the
                // title means the creation took effect.
                resultado.setText(sys.propuestaYaExistente(titulo.getText()) ? "Propuesta creada" : "No se pudo crear la propuesta");
            } catch (Exception ex) {
                resultado.setText("Datos no validos: " + ex.getMessage());
            }
        });
    }
}
