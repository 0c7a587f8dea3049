/*
 * Shows the data of a user picked from a list, with extra sections that depend on the kind of
 * user. The list comes from a userController built on the system. Each pick decides whether the
 * user is a proponente by checking the item against the system's proponente list, then fetches the
 * user as that kind. A proponente gets its address, link, biography and proposal titles grouped by
 * state. Any other user is read as a colaborador and gets its collaborations. The user's image is
 * shown beside the text.
 */
package Presentacion;

import Logica.ISistema;
import Logica.userController;
import Logica.datatype.DtColaborador;
import Logica.datatype.DtParaColaborador;
import Logica.datatype.DtProponente;
import Logica.datatype.DtPropuesta;
import Logica.datatype.DtUsuario;

import java.awt.BorderLayout;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Consulta de usuario: a proponente with its proposals by state, or a colaborador with its
 * collaborations.
 */
public class ConsultaUsuario extends JInternalFrame {

    private final ISistema sys;
    private final userController control;
    final JList<String> usuarios = new JList<>();
    final JTextArea datos = new JTextArea(20, 40);
    final JLabel imagen = new JLabel();

    public ConsultaUsuario(ISistema sys) {
        super("Consulta de usuario", true, true, true, true);
        this.sys = sys;
        this.control = new userController(sys);
        // Items in this list read "Nombre Apellido | nick", the same form as the system's
        // proponente list checked in mostrar.
        usuarios.setModel(control.listarUsuario(null));
        datos.setEditable(false);
        add(new JScrollPane(usuarios), BorderLayout.WEST);
        add(new JScrollPane(datos), BorderLayout.CENTER);
        add(imagen, BorderLayout.EAST);
        setSize(900, 500);
        usuarios.addListSelectionListener(e -> {
            if (usuarios.getSelectedValue() != null)
                mostrar(usuarios.getSelectedValue());
        });
    }

    private void mostrar(String item) {
        String nick = pantalla.nick(item);
        // The whole item text is compared, not the nick, so the kind is found only if the item
        // matches the proponente list exactly.
        boolean proponente = sys.listarProponentes().contains(item);
        DtUsuario u = sys.verUsuario(nick, proponente ? "proponente" : "colaborador");
        // A null user ends the display with a message, and the image from any earlier pick stays
        // in place.
        if (u == null) {
            datos.setText("No se encontro el usuario " + nick);
            return;
        }
        StringBuilder s = new StringBuilder();
        s.append("Nick: ").append(u.getNick()).append("\nNombre: ").append(u.getNombre()).append(' ').append(u.getApellido())
                .append("\nEmail: ").append(u.getEmail()).append("\nNacimiento: ")
                .append(u.getFnac() == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(u.getFnac()));
        // The type of the returned datatype, not the kind asked for, decides which section is
        // added.
        if (u instanceof DtProponente) {
            DtProponente p = (DtProponente) u;
            s.append("\nDirección: ").append(p.getDireccion()).append("\nLink: ").append(p.getLink())
                    .append("\nBiografía: ").append(p.getBiografia());
            estado(s, "Ingresada", p.getINGRESADA());
            estado(s, "Publicada", p.getPUBLICADA());
            estado(s, "En financiacion", p.getEN_FINANCIACION());
            estado(s, "Financiada", p.getFINANCIADA());
            estado(s, "No financiada", p.getNO_FINANCIADA());
            estado(s, "Cancelada", p.getCANCELADA());
        } else {
            // Each collaboration line shows the nick it carries, the amount after "$", the date as
            // day/month/year and the return.
            s.append("\nColaboraciones:");
            for (DtParaColaborador c : ((DtColaborador) u).getColaboracion())
                s.append("\n  de ").append(c.getNick()).append(": $").append(c.getMonto()).append(", ")
                        .append(new SimpleDateFormat("dd/MM/yyyy").format(c.getFecha())).append(", ").append(c.getRetorno());
        }
        datos.setText(s.toString());
        // The image bytes are turned into an icon by the controller, after the text is set.
        imagen.setIcon(control.ByteToImg(u.getImg()));
    }

    /**
     * Writes a heading for the state even when its list is empty, so every state appears for a
     * proponente.
     */
    private void estado(StringBuilder s, String estado, List<DtPropuesta> propuestas) {
        s.append("\nPropuestas ").append(estado).append(':');
        for (DtPropuesta p : propuestas)
            s.append("\n  ").append(p.getTitulo());
    }
}
