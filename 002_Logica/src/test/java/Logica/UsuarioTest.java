/*
 * Tests user creation, listing, reading and following against the ISistema from Factory, in one
 * sequence where each step depends on the one before.
 */
package Logica;

import Logica.datatype.DtColaborador;
import Logica.datatype.DtProponente;
import Logica.datatype.Enum_Respuesta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UsuarioTest {

    private final ISistema sys = Factory.getInstance();

    @Test
    public void altaConsultaYSeguimientoDeUsuarios() {
        DtProponente p = new DtProponente("ana", "Ana", "Rey", "ana@correo.example", "calle 1", "http://ana.example", "bio", null, "3", "4", "1990", "clave");
        DtColaborador c = new DtColaborador("beto", "Beto", "Paz", "beto@correo.example", null, "5", "6", "1985", "clave");
        assertEquals(Enum_Respuesta.exitoso, sys.crearUsuario(p));
        assertEquals(Enum_Respuesta.exitoso, sys.crearUsuario(c));
        // Creating the same colaborador twice must fail the second time.
        assertEquals(Enum_Respuesta.fallido, sys.crearUsuario(c));

        assertTrue(sys.listarProponentes().contains("Ana Rey | ana"));
        assertTrue(sys.listarColaboradores().contains("Beto Paz | beto"));
        DtProponente leido = (DtProponente) sys.verUsuario("ana", "proponente");
        assertEquals("calle 1", leido.getDireccion());
        // Date.getYear counts from 1900, so a birth year of 1990 reads as 90.
        assertEquals(1990 - 1900, leido.getFnac().getYear());

        // Element 1 of the result is the status and element 0 the message. Following twice gives a
        // message on the second call, and stopping twice gives "Error" on the second.
        assertEquals("Exitoso", sys.seguirUsuario("beto", "ana").get(1));
        assertEquals("beto ya sigue a ana", sys.seguirUsuario("beto", "ana").get(0));
        assertEquals("Exitoso", sys.dejarDeSeguirUsuario("beto", "ana").get(1));
        assertEquals("Error", sys.dejarDeSeguirUsuario("beto", "ana").get(1));
    }
}
