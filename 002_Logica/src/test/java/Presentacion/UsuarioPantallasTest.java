/*
 * Drives three Swing screens against the system from Factory.getInstance() by setting their public
 * fields and clicking buttons as a user would, then checks the status text and the system state.
 * The tests cover registering a user by hand and at random, viewing a user's proposals and
 * contributions, and following then unfollowing. Sample data come from PropuestaTest.crearDatos
 * with a different suffix per test.
 */
package Presentacion;

import Logica.Factory;
import Logica.ISistema;
import Logica.PropuestaTest;
import Logica.datatype.DtProponente;

import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UsuarioPantallasTest {

    private final ISistema sys = Factory.getInstance();

    @Test
    public void altaDeUsuarioManualYAleatorio() throws Exception {
        AltaUsuario a = new AltaUsuario(sys);
        a.tipo.setSelectedItem("Colaborador");
        a.nick.setText("marta");
        a.nombre.setText("Marta");
        a.apellido.setText("Gil");
        a.email.setText("marta@correo.example");
        a.dia.setText("2");
        a.mes.setText("3");
        a.anio.setText("1999");
        a.pass.setText("clave");
        // The temp file has a .png name but HTML content, so loading it must report "Imagen:
        // error"; the path is then cleared so creation goes ahead without an image.
        a.imagen.setText(Files.writeString(Files.createTempFile("pagina", ".png"), "<html>404</html>").toString());
        a.cargar.doClick();
        assertEquals("Imagen: error", a.resultado.getText());
        a.imagen.setText("");
        a.crear.doClick();
        assertEquals("Alta exitoso", a.resultado.getText());
        assertEquals("Gil", sys.verUsuario("marta", "colaborador").getApellido());
        // Clicking crear again with the same nick "marta" must fail.
        a.crear.doClick();
        assertEquals("Alta fallido", a.resultado.getText());

        // aleatorio fills the form from the selected automatic entry, and that user is expected to
        // be created as a proponente.
        a.aleatorio.doClick();
        String nick = (String) a.automaticos.getSelectedItem();
        assertEquals(nick, a.nick.getText());
        a.crear.doClick();
        assertEquals("Alta exitoso", a.resultado.getText());
        assertNotNull(sys.verUsuario(nick, "proponente"));
    }

    @Test
    public void consultaDeUsuarioMuestraPropuestasYColaboraciones() {
        PropuestaTest.crearDatos(sys, "Ver", "principal");
        sys.colaboracion("obraVer", "cVer", "entradas", "120");
        ConsultaUsuario c = new ConsultaUsuario(sys);
        // List entries read "Name Surname | nick".
        c.usuarios.setSelectedValue("Pro Ver | pVer", false);
        assertTrue(c.datos.getText().contains("Propuestas Ingresada:\n  obraVer"));
        c.usuarios.setSelectedValue("Col Ver | cVer", false);
        // Passing the text as the message shows the full screen content if the check fails; the
        // 120 contribution appears as $120.0.
        assertTrue(c.datos.getText(), c.datos.getText().contains("de pVer: $120.0"));
    }

    @Test
    public void seguirYDejarDeSeguir() {
        PropuestaTest.crearDatos(sys, "Seg", "principal");
        SeguirUsuario s = new SeguirUsuario(sys);
        s.seguidor.setSelectedItem("Col Seg | cSeg");
        s.seguido.setSelectedItem("Pro Seg | pSeg");
        s.seguir.doClick();
        assertEquals("La operacion se ha realizado con exito", s.resultado.getText());
        s.seguir.doClick();
        assertEquals("cSeg ya sigue a pSeg", s.resultado.getText());
        s.dejar.doClick();
        assertEquals("La operacion se ha realizado con exito", s.resultado.getText());
        // After the screen has unfollowed, unfollowing the same pair again returns "Error" at
        // index 1.
        assertEquals("Error", sys.dejarDeSeguirUsuario("cSeg", "pSeg").get(1));
    }
}
