/*
 * Drives the category and proposal screens through their fields and buttons, checking both the
 * labels they show and the data the system then returns. Fixtures come from
 * PropuestaTest.crearDatos with a distinct id per test.
 */
package Presentacion;

import Logica.Factory;
import Logica.ISistema;
import Logica.PropuestaTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class PropuestaPantallasTest {

    private final ISistema sys = Factory.getInstance();

    @Test
    public void altaDeCategoriaBajoSuPadre() {
        AltaCategoria a = new AltaCategoria(sys);
        // Row 0 is the tree's root, so the new category is created directly under it.
        a.arbol.setSelectionRow(0);
        a.nombre.setText("Danza");
        a.crear.doClick();
        assertEquals("Categoría creada", a.resultado.getText());
        DefaultMutableTreeNode raiz = (DefaultMutableTreeNode) a.arbol.getModel().getRoot();
        DefaultMutableTreeNode danza = null;
        for (int i = 0; i < raiz.getChildCount(); i++)
            if ("Danza".equals(((DefaultMutableTreeNode) raiz.getChildAt(i)).getUserObject()))
                danza = (DefaultMutableTreeNode) raiz.getChildAt(i);
        // Selecting the new node makes it the parent of the next category.
        a.arbol.setSelectionPath(new TreePath(danza.getPath()));
        a.nombre.setText("Tango");
        a.crear.doClick();
        // The root is read again from the model, and "Tango" must be the first child at the
        // position where "Danza" was found.
        assertEquals("Tango", ((DefaultMutableTreeNode) ((DefaultMutableTreeNode) a.arbol.getModel().getRoot())
                .getChildAt(raiz.getIndex(danza)).getChildAt(0)).getUserObject());
        a.arbol.setSelectionRow(0);
        // The name field still reads "Tango", which already exists, so creating it under the root
        // must fail.
        a.crear.doClick();
        assertTrue(a.resultado.getText().startsWith("No se pudo crear"));
    }

    @Test
    public void altaDePropuesta() {
        PropuestaTest.crearDatos(sys, "Pant", "principal");
        AltaPropuesta a = new AltaPropuesta(sys);
        // The proponente item reads "Nombre Apellido | nick", matching the proponente made by
        // crearDatos.
        a.proponente.setSelectedItem("Pro Pant | pPant");
        a.categoria.setSelectedItem("principal");
        a.titulo.setText("Concierto");
        a.descripcion.setText("Al aire libre");
        a.lugar.setText("Rambla");
        a.dia.setText("1");
        a.mes.setText("2");
        a.anio.setText("2031");
        a.precio.setText("200");
        a.monto.setText("10000");
        a.entradas.setSelected(true);
        a.crear.doClick();
        assertEquals("Propuesta creada", a.resultado.getText());
        assertEquals("pPant", sys.consultarPropuesta("Concierto").getCreador());
        // Clicking again with the same title must be refused by the screen.
        a.crear.doClick();
        assertEquals("Ya existe una propuesta con ese título", a.resultado.getText());
    }

    @Test
    public void consultaYModificacionDePropuesta() {
        PropuestaTest.crearDatos(sys, "Mod", "principal");
        ConsultaPropuesta c = new ConsultaPropuesta(sys);
        // Setting the item fires the combo's listener, which loads the proposal into the fields.
        c.propuestas.setSelectedItem("obraMod | pMod");
        assertEquals("Teatro Solis", c.lugar.getText());
        assertTrue(c.datos.getText().contains("Creador: pMod"));
        c.lugar.setText("Sala Zitarrosa");
        c.mes.setText("11");
        // Saving must store the edited place and month, and reading back the proposal gives month
        // 11.
        c.guardar.doClick();
        assertEquals("Sala Zitarrosa", sys.consultarPropuesta("obraMod").getLugar());
        assertEquals(11, sys.consultarPropuesta("obraMod").getFechaPrevista().getMes());
    }

    @Test
    public void propuestasPorEstado() {
        PropuestaTest.crearDatos(sys, "Est", "principal");
        PropuestasPorEstado p = new PropuestasPorEstado(sys);
        // Choosing a state fills the title list, and selecting a title fills the text with that
        // proposal's data.
        p.estados.setSelectedItem("Ingresada");
        p.lista.setSelectedValue("obraEst", false);
        assertTrue(p.datos.getText().contains("Título: obraEst"));
    }
}
