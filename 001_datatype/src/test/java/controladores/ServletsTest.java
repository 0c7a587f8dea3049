package controladores;

import Logica.Factory;
import Logica.ISistema;
import Logica.datatype.DtColaborador;
import Logica.datatype.DtProponente;
import Logica.datatype.DtPropuesta;
import Logica.datatype.Fecha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class ServletsTest {

    private static final ISistema sys = Factory.getInstance();

    @BeforeClass
    public static void datos() {
        sys.getCategorias();
        sys.crearCategorias("principal", "Teatro");
        sys.crearUsuario(new DtProponente("ana", "Ana", "Rey", "ana@correo.example", "dir", "link", "bio", null, "1", "2", "1980", "clave"));
        sys.crearUsuario(new DtColaborador("beto", "Beto", "Paz", "beto@correo.example", null, "1", "2", "1990", "clave"));
        sys.altaPropuesta("ana", "Teatro", new DtPropuesta("Hamlet", "Tragedia", null, "Sala", new Fecha("1", "12", "2030"), 100, 5000, true, true, "Teatro", 0));
        sys.altaPropuesta("ana", "principal", new DtPropuesta("Feria", "Libros", null, "Rambla", new Fecha("2", "3", "2030"), 0, 900, true, false, "principal", 0));
    }

    @Test
    public void inicioListaPropuestasYCategorias() throws Exception {
        Peticion todas = new Peticion();
        new index().doGet(todas.request, todas.response);
        assertTrue(todas.atributos.get("pruepuestas").toString().contains("propuesta=Feria"));
        assertTrue(todas.atributos.get("categorias").toString().contains("href='?categoria=Teatro'"));
        verify(todas.dispatcher).forward(todas.request, todas.response);

        Peticion teatro = new Peticion("categoria", "Teatro");
        new index().doGet(teatro.request, teatro.response);
        assertTrue(teatro.atributos.get("pruepuestas").toString().contains("propuesta=Hamlet"));
        assertFalse(teatro.atributos.get("pruepuestas").toString().contains("propuesta=Feria"));
    }

    @Test
    public void loginYLogout() throws Exception {
        Peticion nadie = new Peticion("metodo", "login", "userName", "nadie", "userPass", "123");
        new login().doPost(nadie.request, nadie.response);
        assertEquals("El usuario no existe", nadie.escrito());
        Peticion sinClave = new Peticion("metodo", "login", "userName", "beto", "userPass", "");
        new login().doPost(sinClave.request, sinClave.response);
        assertEquals("Contraseña es nesecaria", sinClave.escrito());

        Peticion p = new Peticion("metodo", "login", "userName", "beto", "userPass", "123");
        new login().doPost(p.request, p.response);
        assertEquals("exito", p.escrito());
        assertEquals("beto", p.sesion.get("userId"));
        Peticion salir = new Peticion("metodo", "logout");
        salir.sesion.putAll(p.sesion);
        new login().doPost(salir.request, salir.response);
        assertNull(salir.sesion.get("userId"));
    }

    @Test
    public void paginaDePropuesta() throws Exception {
        Peticion p = new Peticion("propuesta", "Hamlet");
        new propuesta().doGet(p.request, p.response);
        assertEquals("ana", ((DtPropuesta) p.atributos.get("propuesta")).getCreador());
        verify(p.request).getRequestDispatcher("page/propuesta/propuesta.jsp");
    }

    private String accion(String... parametros) throws Exception {
        Peticion p = new Peticion(parametros).logueado("beto");
        new propuesta().doPost(p.request, p.response);
        return p.escrito();
    }

    @Test
    public void accionesSobreUnaPropuesta() throws Exception {
        assertEquals("Exito", accion("metodo", "colaboracion", "propuestaId", "Hamlet", "monto", "400", "entrada", "false", "porsentaje", "true"));
        assertEquals("No puedes elejir dos retornos", accion("metodo", "colaboracion", "propuestaId", "Hamlet", "monto", "1", "entrada", "true", "porsentaje", "true"));
        assertEquals(List.of("beto"), sys.consultarPropuesta("Hamlet").getColaboradores());
        assertEquals("porsentaje", sys.consultaColaboracionPropuesta("beto", "Hamlet").getRetorno());
        assertEquals("Exito", accion("metodo", "Comentario", "propuestaId", "Hamlet", "text", "Muy buena"));
        assertEquals("Exito", accion("metodo", "ExtenderFinanciación", "propuestaId", "Hamlet"));
        assertEquals(1, sys.consultarPropuesta("Hamlet").getFechaPrevista().getMes());
        assertEquals("Exito", accion("metodo", "CancelarPropuesta", "propuestaId", "Hamlet"));
        assertTrue(sys.listarPropuestasPorEstado("Cancelada").stream().anyMatch(d -> d.getTitulo().equals("Hamlet")));
    }

    @Test
    public void perfilDeUsuario() throws Exception {
        sys.seguirUsuario("beto", "ana");
        Peticion p = new Peticion("user", "@ana");
        user u = new user();
        u.init(p.config);
        u.doGet(p.request, p.response);
        assertEquals("Rey", ((DtProponente) p.atributos.get("perfiluser")).getApellido());
        assertEquals(List.of("Beto Paz | beto"), p.atributos.get("seguidores"));
        assertTrue(((List<DtPropuesta>) p.atributos.get("pruepuestas")).stream().anyMatch(d -> d.getTitulo().equals("Feria")));

        Peticion nadie = new Peticion("user", "@nadie");
        u.doGet(nadie.request, nadie.response);
        verify(nadie.request).getRequestDispatcher("page/user/perfil-usuario_no_encontrado.jsp");
    }
}
