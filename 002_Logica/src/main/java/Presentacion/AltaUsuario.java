/*
 * A Swing frame that creates a proponente or a colaborador from the form fields through
 * ISistema.crearUsuario. userController supplies the random users: ranUser makes one, listUser
 * fills the combo with their nicks, and choosing a nick runs llenar to copy that user into the
 * form and preview its image. crear builds the matching DtUsuario subclass, and image or date
 * errors are shown in resultado.
 */
package Presentacion;

import Logica.ISistema;
import Logica.userController;
import Logica.datatype.DtColaborador;
import Logica.datatype.DtProponente;
import Logica.datatype.DtUsuario;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Alta de usuario: a proponente or a colaborador, with an image and a random fill.
 */
public class AltaUsuario extends JInternalFrame {

    private final ISistema sys;
    /**
     * Built from the same ISistema. It fills the automaticos combo and loads images into vista.
     */
    private final userController control;
    final JPanel panel = new JPanel(new GridLayout(0, 2));
    final JComboBox<String> automaticos = pantalla.fila(panel, "Usuarios aleatorios", new JComboBox<>());
    final JButton aleatorio = pantalla.fila(panel, "", new JButton("Nuevo aleatorio"));
    final JComboBox<String> tipo = pantalla.fila(panel, "Tipo", new JComboBox<>(new String[]{"Proponente", "Colaborador"}));
    final JTextField nick = pantalla.fila(panel, "Nick", new JTextField());
    final JTextField nombre = pantalla.fila(panel, "Nombre", new JTextField());
    final JTextField apellido = pantalla.fila(panel, "Apellido", new JTextField());
    final JTextField email = pantalla.fila(panel, "Email", new JTextField());
    final JTextField dia = pantalla.fila(panel, "Día de nacimiento", new JTextField());
    final JTextField mes = pantalla.fila(panel, "Mes", new JTextField());
    final JTextField anio = pantalla.fila(panel, "Año", new JTextField());
    final JTextField pass = pantalla.fila(panel, "Contraseña", new JTextField());
    final JTextField direccion = pantalla.fila(panel, "Dirección (proponente)", new JTextField());
    final JTextField link = pantalla.fila(panel, "Link (proponente)", new JTextField());
    final JTextField biografia = pantalla.fila(panel, "Biografía (proponente)", new JTextField());
    final JTextField imagen = pantalla.fila(panel, "Imagen (ruta)", new JTextField());
    final JButton cargar = pantalla.fila(panel, "", new JButton("Ver imagen"));
    final JLabel vista = new JLabel();
    final JButton crear = pantalla.fila(panel, "", new JButton("Crear usuario"));
    final JLabel resultado = pantalla.fila(panel, "Resultado", new JLabel());

    public AltaUsuario(ISistema sys) {
        super("Alta de usuario", true, true, true, true);
        this.sys = sys;
        this.control = new userController(sys);
        control.listUser(automaticos);
        add(panel, BorderLayout.CENTER);
        add(vista, BorderLayout.EAST);
        setSize(800, 600);

        cargar.addActionListener(e -> resultado.setText("Imagen: " + control.cargarImagen(imagen.getText(), vista)));
        // listUser runs after ranUser so the new nick is already in the combo. setSelectedItem
        // then fires the combo's action listener, which fills the form.
        aleatorio.addActionListener(e -> {
            DtProponente u = control.ranUser();
            control.listUser(automaticos);
            // A null from ranUser means no random user could be made, so the combo selection stays
            // as it is.
            if (u != null)
                automaticos.setSelectedItem(u.getNick());
            else
                resultado.setText("No quedan nicks aleatorios libres");
        });
        // getUser can return null for a nick it does not know, for example while listUser is
        // refilling the combo. In that case the form is left unchanged.
        automaticos.addActionListener(e -> {
            DtProponente u = control.getUser((String) automaticos.getSelectedItem());
            if (u != null)
                llenar(u);
        });
        crear.addActionListener(e -> crear());
    }

    /**
     * Copies a random proponente into the form, switches the type to Proponente, and fills the
     * proponente-only fields as well.
     */
    private void llenar(DtProponente u) {
        Calendar c = Calendar.getInstance();
        c.setTime(u.getFnac());
        tipo.setSelectedItem("Proponente");
        nick.setText(u.getNick());
        nombre.setText(u.getNombre());
        apellido.setText(u.getApellido());
        email.setText(u.getEmail());
        dia.setText(Integer.toString(c.get(Calendar.DAY_OF_MONTH)));
        // Calendar months start at 0, so June gives 5 and the field shows 6. DtUsuario.setFnac
        // subtracts the 1 again, so the round trip keeps the date.
        mes.setText(Integer.toString(c.get(Calendar.MONTH) + 1));
        anio.setText(Integer.toString(c.get(Calendar.YEAR)));
        pass.setText(u.getPass());
        direccion.setText(u.getDireccion());
        link.setText(u.getLink());
        biografia.setText(u.getBiografia());
        imagen.setText(u.getUrl());
        // The old picture is cleared first, so a user without a url does not keep the previous
        // user's image.
        vista.setIcon(null);
        if (u.getUrl() != null)
            control.cargarImagen(u.getUrl(), vista);
    }

    /**
     * Reads the image, picks the subclass from tipo, and reports crearUsuario's result. An
     * unreadable path or bad date text ends in the catch with the exception's message.
     */
    private void crear() {
        try {
            byte[] img = null;
            if (!imagen.getText().isEmpty())
                img = Files.readAllBytes(new File(imagen.getText()).toPath());
            DtUsuario u;
            // DtProponente takes direccion, link and biografia before img, while DtColaborador has
            // no such fields. For a colaborador, those three fields are ignored.
            if ("Proponente".equals(tipo.getSelectedItem()))
                u = new DtProponente(nick.getText(), nombre.getText(), apellido.getText(), email.getText(), direccion.getText(),
                        link.getText(), biografia.getText(), img, dia.getText(), mes.getText(), anio.getText(), pass.getText());
            else
                u = new DtColaborador(nick.getText(), nombre.getText(), apellido.getText(), email.getText(), img,
                        dia.getText(), mes.getText(), anio.getText(), pass.getText());
            // The text after "Alta " is whatever crearUsuario returns, converted to a string.
            resultado.setText("Alta " + sys.crearUsuario(u));
        } catch (Exception ex) {
            resultado.setText("Datos no validos: " + ex.getMessage());
        }
    }
}
