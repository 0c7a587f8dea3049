/*
 * Drives the collaboration screens as a user would, by setting their fields and clicking buttons.
 * The listeners run at once on each call, so results can be checked right after. The data comes
 * from PropuestaTest.crearDatos with an id per test.
 */
package Presentacion;

import Logica.Factory;
import Logica.ISistema;
import Logica.PropuestaTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class ColaboracionPantallasTest {

    private final ISistema sys = Factory.getInstance();

    @Test
    public void registrarColaboracion() {
        PropuestaTest.crearDatos(sys, "RC", "principal");
        RegistrarColaboracion r = new RegistrarColaboracion(sys);
        // The combo items must match the system's listing text exactly, "titulo | nick" for
        // proposals and "Nombre Apellido | nick" for colaboradores.
        r.propuesta.setSelectedItem("obraRC | pRC");
        r.colaborador.setSelectedItem("Col RC | cRC");
        r.monto.setText("500");
        r.retorno.setSelectedItem("porcentaje");
        r.registrar.doClick();
        assertEquals("Colaboración registrada", r.resultado.getText());
        assertEquals("porcentaje", sys.consultaColaboracionPropuesta("cRC", "obraRC").getRetorno());
        r.registrar.doClick();
        // A second click with the same pair must be stopped by the screen's duplicate check.
        assertEquals("cRC ya colaboró en obraRC", r.resultado.getText());
    }

    @Test
    public void consultaDeColaboracion() {
        PropuestaTest.crearDatos(sys, "CC", "principal");
        sys.colaboracion("obraCC", "cCC", "entradas", "75");
        ConsultaColaboracion c = new ConsultaColaboracion(sys);
        // Selecting the value fires the selection listener, which fills the label before the next
        // line reads it.
        c.colaboraciones.setSelectedValue("cCC | obraCC", false);
        assertTrue(c.datos.getText().contains("Monto: 75.0  Retorno: entradas"));
    }

    @Test
    public void cancelarColaboracion() {
        PropuestaTest.crearDatos(sys, "Can", "principal");
        sys.colaboracion("obraCan", "cCan", "entradas", "90");
        CancelarColaboracion c = new CancelarColaboracion(sys);
        c.colaboraciones.setSelectedValue("cCan | obraCan", false);
        c.cancelar.doClick();
        // Without the confirm box checked, the screen must only ask for confirmation.
        assertEquals("Elija una colaboración y confirme", c.resultado.getText());
        c.confirmar.setSelected(true);
        c.cancelar.doClick();
        assertFalse(Collections.list(sys.listarColaboraciones().elements()).contains("cCan | obraCan"));
        // After cancelling, the collaboration must be gone both from the system and from the
        // screen's own list model, and the proposal's collected amount must be back to 0.
        assertFalse(Collections.list(((javax.swing.DefaultListModel<?>) c.colaboraciones.getModel()).elements()).contains("cCan | obraCan"));
        assertEquals(0, sys.consultarPropuesta("obraCan").getMontoRecaudado(), 0);
    }
}
