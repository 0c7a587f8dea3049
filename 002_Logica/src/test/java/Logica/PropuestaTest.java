/*
 * Tests the system's proposal, category, collaboration and comment operations through the ISistema
 * from Factory. Each test makes its own users and proposal with crearDatos and a distinct id, so
 * tests that share one store do not reuse names. Several checks count rows through filas, which
 * opens a separate entity manager. This shows the change reached the persistence unit rather than
 * only the system's objects. The presentation tests reuse crearDatos for their fixtures.
 */
package Logica;

import Logica.datatype.DtColaboracion;
import Logica.datatype.DtColaborador;
import Logica.datatype.DtProponente;
import Logica.datatype.DtPropuesta;
import Logica.datatype.Enum_Estado;
import Logica.datatype.Fecha;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import org.junit.Test;

public class PropuestaTest {

    /**
     * Each test goes through this one system instance, including the tests of the screens.
     */
    private final ISistema sys = Factory.getInstance();

    /** A proponente and a colaborador named after the test, and one proposal of the proponente. */
    public static void crearDatos(ISistema sys, String id, String categoria) {
        // The id builds the names: id "Alta" gives proponente "pAlta", colaborador "cAlta" and
        // proposal "obraAlta". The proposal is planned for 10/12/2030, with an entry price of 100,
        // a needed amount of 5000 and only the tickets return set.
        sys.crearUsuario(new DtProponente("p" + id, "Pro", id, "p@correo.example", "dir", "link", "bio", null, "1", "2", "1980", "clave"));
        sys.crearUsuario(new DtColaborador("c" + id, "Col", id, "c@correo.example", null, "1", "2", "1990", "clave"));
        sys.altaPropuesta("p" + id, categoria, new DtPropuesta("obra" + id, "desc", null, "Teatro Solis",
                new Fecha("10", "12", "2030"), 100, 5000, true, false, categoria, 0));
    }

    /** Counts rows as another process would see them, through an entity manager of its own. */
    static long filas(String jpql, String valor) {
        // A new entity manager from the "BData" unit is used, so it sees only what has been
        // written, not objects held in memory by the system.
        EntityManager otro = Persistence.createEntityManagerFactory("BData").createEntityManager();
        try {
            return (Long) otro.createQuery(jpql).setParameter("v", valor).getSingleResult();
        } finally {
            otro.close();
        }
    }

    @Test
    public void categoriasEnArbolYLista() {
        // The list is read twice before changes, so the frequency checks below would catch entries
        // added again on each read.
        sys.getCategorias();
        sys.getCategorias();
        assertTrue(sys.crearCategorias("principal", "Musica"));
        assertTrue(sys.crearCategorias("Musica", "Rock"));
        // Creation fails when the parent does not exist, and also for a name already used under
        // another parent, as with "Rock" here.
        assertFalse(sys.crearCategorias("Nada", "Jazz"));
        assertFalse(sys.crearCategorias("principal", "Rock"));

        assertTrue(Collections.list(sys.getCategorias().elements()).containsAll(List.of("principal", "Musica", "Rock")));
        List<String> nombres = sys.listarCatergorias();
        // Each name must appear once in the flat list, even after the repeated reads above.
        assertEquals(1, Collections.frequency(nombres, "Rock"));
        assertEquals(1, Collections.frequency(nombres, "principal"));

        // The tree's root children include "Musica", and "Rock" must be its first child, matching
        // the parent given when it was created.
        TreeNode raiz = (TreeNode) sys.getCategoriasTree().getRoot();
        DefaultMutableTreeNode musica = null;
        for (int i = 0; i < raiz.getChildCount(); i++)
            if ("Musica".equals(((DefaultMutableTreeNode) raiz.getChildAt(i)).getUserObject()))
                musica = (DefaultMutableTreeNode) raiz.getChildAt(i);
        assertEquals("Rock", ((DefaultMutableTreeNode) musica.getChildAt(0)).getUserObject());
    }

    @Test
    public void altaPropuestaSeGuardaAlVolver() {
        // The category given does not exist, and the assertions below expect the proposal to be
        // filed under "principal" and created in state "Ingresada".
        crearDatos(sys, "Alta", "CategoriaInexistente");
        assertTrue(sys.propuestaYaExistente("obraAlta"));
        assertEquals(1, filas("SELECT COUNT(p) FROM Propuesta p WHERE p.titulo = :v", "obraAlta"));
        DtPropuesta dt = sys.consultarPropuesta("obraAlta");
        assertEquals("principal", dt.getCategoria());
        assertEquals("pAlta", dt.getCreador());
        assertTrue(sys.listarPropuestasPorEstado("Ingresada").stream().anyMatch(d -> d.getTitulo().equals("obraAlta")));
    }

    @Test
    public void extenderYCancelarSeGuardan() {
        crearDatos(sys, "Ext", "principal");
        // The colaborador collaborates first, so that cancelling can be checked against its
        // collaboration state below.
        sys.colaboracion("obraExt", "cExt", "entrada", "10");
        assertEquals("Error solo el creador puede extender la propuesta", sys.ExtenderFinanciación("obraExt", "cExt"));
        assertEquals("Error solo el creador puede cancelar la propuesta", sys.CancelarPropuesta("obraExt", "cExt"));
        assertEquals("Exito", sys.ExtenderFinanciación("obraExt", "pExt"));
        // After extension, the stored planned date must have month "1" and year "2031", moving
        // from December 2030 into the next year.
        assertEquals(1, filas("SELECT COUNT(p) FROM Propuesta p WHERE p.titulo = :v "
                + "AND p.fechaPrevista.mes = '1' AND p.fechaPrevista.anio = '2031'", "obraExt"));
        assertEquals("Exito", sys.CancelarPropuesta("obraExt", "pExt"));
        assertEquals(1, filas("SELECT COUNT(p) FROM Propuesta p WHERE p.titulo = :v AND p.estado.nombre = 'Cancelada'", "obraExt"));
        // Cancelling the proposal must also mark the colaborador's collaboration CANCELADA.
        assertEquals(Enum_Estado.CANCELADA, ((DtColaborador) sys.verUsuario("cExt", "colaborador")).getColaboracion().get(0).getEstado());
        assertEquals("Error propuesta nho encontrada", sys.CancelarPropuesta("ninguna", "pExt"));
    }

    @Test
    public void colaborarConsultarYCancelar() {
        crearDatos(sys, "Col", "principal");
        // Errors are checked in turn: amount text that is not a number, a proponente nick used as
        // colaborador, then a repeat of a collaboration that succeeded.
        assertEquals("Error monto no valido", sys.colaboracion("obraCol", "cCol", "entrada", "mucho"));
        assertEquals("Error colaborador o propuesta nho encontrados", sys.colaboracion("obraCol", "pCol", "entrada", "300"));
        assertEquals("Exito", sys.colaboracion("obraCol", "cCol", "entrada", "300"));
        assertEquals("ya coloboro en la porpuesta", sys.colaboracion("obraCol", "cCol", "entrada", "300"));
        DtPropuesta dt = sys.consultarPropuesta("obraCol");
        assertEquals(300, dt.getMontoRecaudado(), 0);
        // Both collected-amount getters must reflect the single collaboration of 300.
        assertEquals(300, dt.getRecaudado(), 0);
        assertEquals(List.of("cCol"), dt.getColaboradores());
        assertEquals(300, sys.consultaColaboracionPropuesta("cCol", "obraCol").getMonto(), 0);
        // This listing uses "Nombre Apellido | nick" items, while listarColaboraciones below uses
        // "nick | titulo".
        assertTrue(sys.listarColaboraacion().contains("Col Col | cCol"));

        sys.eliminarColaboacion("cCol", "obraCol");
        assertFalse(sys.listarColaboraciones().contains("cCol | obraCol"));
        assertEquals(0, sys.consultarPropuesta("obraCol").getMontoRecaudado(), 0);
        assertTrue(sys.consultarPropuesta("obraCol").getColaboradores().isEmpty());
        assertFalse(sys.colaboradorYaColaboroEnPropuesta("cCol", "obraCol"));
        // Deleting must remove the row from the store, undo the amount and colaborador list, and
        // clear the duplicate check.
        assertEquals(0, filas("SELECT COUNT(c) FROM Colaboracion c WHERE c.propuesta.titulo = :v", "obraCol"));
    }

    @Test
    public void registrarColaboracionSumaAlRecaudado() {
        crearDatos(sys, "Reg", "principal");
        // Registering with a datatype adds its 250 to the collected amount, as colaboracion does
        // with text.
        sys.registrarColaboracionAPropuesta("cReg", "obraReg", new DtColaboracion(new Date(), 250, "porsentaje"));
        assertEquals(250, sys.consultarPropuesta("obraReg").getMontoRecaudado(), 0);
        assertEquals(1, filas("SELECT COUNT(c) FROM Colaboracion c WHERE c.propuesta.titulo = :v", "obraReg"));
    }

    @Test
    public void comentarioSeGuarda() {
        crearDatos(sys, "Com", "principal");
        // Comments report "Exito" or an error text naming the missing proposal or colaborador, and
        // a saved comment shows as one stored row.
        assertEquals("Exito", sys.Comentario("obraCom", "cCom", "Muy buena"));
        assertEquals(1, filas("SELECT COUNT(c) FROM Comentario c WHERE c.propuesta.titulo = :v AND c.texto = 'Muy buena'", "obraCom"));
        assertEquals("Error propuesta nho encontrada", sys.Comentario("ninguna", "cCom", "x"));
        assertEquals("Error colaborador nho encontrado", sys.Comentario("obraCom", "nadie", "x"));
    }
}
