/*
 * Loads a chosen proposal into editable fields and a read-only text of all its data, and writes
 * edited fields back to the system. Picking a proposal in the combo calls mostrar, which fetches
 * the proposal, keeps it in actual and fills every field. The save button calls guardar, which
 * builds a new proposal datatype from the fields. It keeps the title and category of actual, then
 * reloads so the fields show what was stored. The static datos text is also used by the screen of
 * proposals by state.
 */
package Presentacion;

import Logica.ISistema;
import Logica.datatype.DtPropuesta;
import Logica.datatype.Fecha;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Consulta de propuesta, whose editable fields can be changed and saved.
 */
public class ConsultaPropuesta extends JInternalFrame {

    private final ISistema sys;
    final JPanel panel = new JPanel(new GridLayout(0, 2));
    /**
     * Field initializers run in declaration order, so panel must be declared first. Each fila call
     * then appends a label and its field as one row of the two-column grid, in the order these
     * fields are listed.
     */
    final JComboBox<String> propuestas = pantalla.fila(panel, "Propuesta", new JComboBox<>());
    final JTextField descripcion = pantalla.fila(panel, "Descripción", new JTextField());
    final JTextField lugar = pantalla.fila(panel, "Lugar", new JTextField());
    final JTextField dia = pantalla.fila(panel, "Día previsto", new JTextField());
    final JTextField mes = pantalla.fila(panel, "Mes", new JTextField());
    final JTextField anio = pantalla.fila(panel, "Año", new JTextField());
    final JTextField precio = pantalla.fila(panel, "Precio de entrada", new JTextField());
    final JTextField monto = pantalla.fila(panel, "Monto necesario", new JTextField());
    final JCheckBox entradas = pantalla.fila(panel, "Retornos", new JCheckBox("Entradas"));
    final JCheckBox porcentaje = pantalla.fila(panel, "", new JCheckBox("Porcentaje de ganancias"));
    final JButton guardar = pantalla.fila(panel, "", new JButton("Guardar cambios"));
    final JLabel resultado = pantalla.fila(panel, "Resultado", new JLabel());
    final JTextArea datos = new JTextArea(10, 40);
    /**
     * Stays null until a proposal is shown, so guardar has nothing to save before the first pick.
     */
    private DtPropuesta actual = null;

    public ConsultaPropuesta(ISistema sys) {
        super("Consulta de propuesta", true, true, true, true);
        this.sys = sys;
        // The empty first item is selected by default, so no proposal is loaded until the user
        // picks one.
        propuestas.addItem("");
        sys.listarPropuestasConProponente().forEach(propuestas::addItem);
        datos.setEditable(false);
        add(panel, BorderLayout.NORTH);
        add(datos, BorderLayout.CENTER);
        setSize(600, 600);
        propuestas.addActionListener(e -> {
            // Skips the empty item. Other items read "titulo | nick", and pantalla.titulo keeps
            // the part before the last separator, e.g. "obraMod | pMod" gives "obraMod".
            if (!"".equals(propuestas.getSelectedItem()))
                mostrar(pantalla.titulo(propuestas.getSelectedItem()));
        });
        guardar.addActionListener(e -> guardar());
    }

    private void mostrar(String titulo) {
        actual = sys.consultarPropuesta(titulo);
        descripcion.setText(actual.getDescripcion());
        lugar.setText(actual.getLugar());
        Fecha f = actual.getFechaPrevista();
        // A proposal without a planned date leaves the three date fields empty instead of failing.
        dia.setText(f == null ? "" : f.getDia());
        mes.setText(f == null ? "" : Integer.toString(f.getMes()));
        anio.setText(f == null ? "" : f.getAnio());
        precio.setText(Float.toString(actual.getPrecioEntrada()));
        monto.setText(Float.toString(actual.getMontoNecesario()));
        entradas.setSelected(actual.isRetornoEntradas());
        porcentaje.setSelected(actual.isRetornoPorcentajeGanancias());
        datos.setText(datos(actual));
    }

    private void guardar() {
        // Guards against saving before any proposal has been shown.
        if (actual == null) {
            resultado.setText("Elija una propuesta");
            return;
        }
        try {
            // The title and category are taken from actual, not from the fields, so neither can be
            // changed here. The day, month and year text go into Fecha as typed.
            sys.modificarPropuesta(new DtPropuesta(actual.getTitulo(), descripcion.getText(), null, lugar.getText(),
                    new Fecha(dia.getText(), mes.getText(), anio.getText()), Float.parseFloat(precio.getText()),
                    Float.parseFloat(monto.getText()), entradas.isSelected(), porcentaje.isSelected(), actual.getCategoria(), 0));
            // Reloading from the system makes the fields and text show the stored values rather
            // than the typed ones.
            mostrar(actual.getTitulo());
            resultado.setText("Propuesta modificada");
        } catch (NumberFormatException ex) {
            // A price or amount that is not a number, such as "abc", stops the save and shows the
            // parser's message instead.
            resultado.setText("Datos no validos: " + ex.getMessage());
        }
    }

    /** Every field of a proposal, one a line. */
    static String datos(DtPropuesta p) {
        // The returns line lists "entradas " and then "porcentaje de ganancias" only for the flags
        // that are set, so it is empty when neither is.
        return "Título: " + p.getTitulo() + "\nDescripción: " + p.getDescripcion() + "\nLugar: " + p.getLugar()
                + "\nFecha prevista: " + p.getFechaPrevista() + "\nPrecio de entrada: " + p.getPrecioEntrada()
                + "\nMonto necesario: " + p.getMontoNecesario() + "\nRetornos: " + (p.isRetornoEntradas() ? "entradas " : "")
                + (p.isRetornoPorcentajeGanancias() ? "porcentaje de ganancias" : "") + "\nCreador: " + p.getCreador()
                + "\nCategoría: " + p.getCategoria() + "\nFecha de publicación: " + p.getFechaPublicacion()
                + "\nMonto recaudado: " + p.getMontoRecaudado() + "\nColaboradores: " + p.getColaboradores();
    }
}
