/*
 * Runs the servlets index, login, propuesta, user and colaboracion against Peticion mocks and the
 * ISistema from Factory. Each test then checks the written text, request attributes, forwards and
 * the resulting system state. @BeforeClass loads the shared data: categories, a proponente ana, a
 * colaborador beto, and the proposals Hamlet and Feria. Every test uses that one instance, so
 * changes stay in place for the other tests, such as new colaboraciones, follows, favourites and
 * Hamlet's cancellation. The helper accion posts to propuesta as beto, and post runs any servlet
 * through service with an optional logged-in nick.
 */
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

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class ServletsTest {

    /**
     * Factory returns the same instance on every call, so the data added in datos lasts for the
     * whole class.
     */
    private static final ISistema sys = Factory.getInstance();

    @BeforeClass
    public static void datos() {
        sys.getCategorias();
        sys.crearCategorias("principal", "Teatro");
        // Both users have the password "clave", which the login test relies on. ana is a
        // proponente and beto a colaborador.
        sys.crearUsuario(new DtProponente("ana", "Ana", "Rey", "ana@correo.example", "dir", "link", "bio", null, "1", "2", "1980", "clave"));
        sys.crearUsuario(new DtColaborador("beto", "Beto", "Paz", "beto@correo.example", null, "1", "2", "1990", "clave"));
        // Hamlet is under Teatro with entry price 100, target 5000 and month 12. Feria is under
        // principal, the parent category named in crearCategorias.
        sys.altaPropuesta("ana", "Teatro", new DtPropuesta("Hamlet", "Tragedia", null, "Sala", new Fecha("1", "12", "2030"), 100, 5000, true, true, "Teatro", 0));
        sys.altaPropuesta("ana", "principal", new DtPropuesta("Feria", "Libros", null, "Rambla", new Fecha("2", "3", "2030"), 0, 900, true, false, "principal", 0));
    }

    @Test
    public void inicioListaPropuestasYCategorias() throws Exception {
        Peticion todas = new Peticion();
        new index().doGet(todas.request, todas.response);
        // The proposal list is an HTML string. Each proposal links as propuesta=<title> and each
        // category as ?categoria=<name>.
        assertTrue(todas.atributos.get("pruepuestas").toString().contains("propuesta=Feria"));
        assertTrue(todas.atributos.get("categorias").toString().contains("href='?categoria=Teatro'"));
        verify(todas.dispatcher).forward(todas.request, todas.response);

        // A title and description containing markup test escaping. The link must carry the title
        // percent-encoded, with a space as %20 and & as %26, and the description as HTML entities,
        // with no raw tag left.
        sys.altaPropuesta("ana", "principal", new DtPropuesta("<b>Romeo & Julieta</b>", "<script>x</script>", null, "Sala", new Fecha("1", "2", "2030"), 0, 10, true, false, "principal", 0));
        Peticion conMarcas = new Peticion();
        new index().doGet(conMarcas.request, conMarcas.response);
        String pagina = conMarcas.atributos.get("pruepuestas").toString();
        assertTrue(pagina.contains("propuesta=%3Cb%3ERomeo%20%26%20Julieta%3C%2Fb%3E'") && pagina.contains("&lt;script&gt;x&lt;/script&gt;"));
        assertFalse(pagina.contains("<script>") || pagina.contains("<b>"));

        // Filtering by Teatro keeps Hamlet and leaves out Feria, which belongs to the parent
        // category principal.
        Peticion teatro = new Peticion("categoria", "Teatro");
        new index().doGet(teatro.request, teatro.response);
        assertTrue(teatro.atributos.get("pruepuestas").toString().contains("propuesta=Hamlet"));
        assertFalse(teatro.atributos.get("pruepuestas").toString().contains("propuesta=Feria"));
    }

    @Test
    public void loginYLogout() throws Exception {
        // Three failed logins follow: an unknown nick, an empty password, and a wrong one, since
        // beto's password is "clave". After a failure, userId must stay absent.
        Peticion nadie = new Peticion("metodo", "login", "userName", "nadie", "userPass", "123");
        new login().doPost(nadie.request, nadie.response);
        assertEquals("El usuario no existe", nadie.escrito());
        Peticion sinClave = new Peticion("metodo", "login", "userName", "beto", "userPass", "");
        new login().doPost(sinClave.request, sinClave.response);
        assertEquals("Contraseña es nesecaria", sinClave.escrito());

        Peticion fija = new Peticion("metodo", "login", "userName", "beto", "userPass", "123");
        new login().doPost(fija.request, fija.response);
        assertEquals("El passwerd no es valido.", fija.escrito());
        assertNull(fija.sesion.get("userId"));

        Peticion p = new Peticion("metodo", "login", "userName", "beto", "userPass", "clave");
        new login().doPost(p.request, p.response);
        assertEquals("exito", p.escrito());
        assertEquals("beto", p.sesion.get("userId"));
        // Each Peticion has its own session map, so the logged-in entries are copied in to log out
        // that same session.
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

    /**
     * Posts directly to propuesta.doPost as beto and returns the written text.
     */
    private String accion(String... parametros) throws Exception {
        Peticion p = new Peticion(parametros).logueado("beto");
        new propuesta().doPost(p.request, p.response);
        return p.escrito();
    }

    @Test
    public void accionesSobreUnaPropuesta() throws Exception {
        assertEquals("Exito", accion("metodo", "colaboracion", "propuestaId", "Hamlet", "monto", "400", "entrada", "false", "porsentaje", "true"));
        // Picking both entrada and porsentaje is refused. The colaborador list still holds beto
        // once, with the porsentaje return from the first call.
        assertEquals("No puedes elejir dos retornos", accion("metodo", "colaboracion", "propuestaId", "Hamlet", "monto", "1", "entrada", "true", "porsentaje", "true"));
        assertEquals(List.of("beto"), sys.consultarPropuesta("Hamlet").getColaboradores());
        assertEquals("porsentaje", sys.consultaColaboracionPropuesta("beto", "Hamlet").getRetorno());
        assertEquals("Exito", accion("metodo", "Comentario", "propuestaId", "Hamlet", "text", "Muy buena"));
        // beto is not Hamlet's creator, so extending and cancelling are refused until ana sends
        // the same requests.
        assertEquals("Error solo el creador puede extender la propuesta", accion("metodo", "ExtenderFinanciación", "propuestaId", "Hamlet"));
        assertEquals("Error solo el creador puede cancelar la propuesta", accion("metodo", "CancelarPropuesta", "propuestaId", "Hamlet"));
        assertEquals("Exito", post(new propuesta(), "ana", "metodo", "ExtenderFinanciación", "propuestaId", "Hamlet"));
        // Hamlet's date starts in month 12. Month 1 afterwards means the extension wrapped past
        // December.
        assertEquals(1, sys.consultarPropuesta("Hamlet").getFechaPrevista().getMes());
        assertEquals("Exito", post(new propuesta(), "ana", "metodo", "CancelarPropuesta", "propuestaId", "Hamlet"));
        assertTrue(sys.listarPropuestasPorEstado("Cancelada").stream().anyMatch(d -> d.getTitulo().equals("Hamlet")));
    }

    @Test
    public void fechaDeNacimientoDelUsuarioWeb() {
        // This is local midnight on 15 June 1990. Calendar.JUNE is 5, so the 6 passed to
        // datatype.DtUsuario is read as a 1-based month.
        Date nacimiento = new GregorianCalendar(1990, Calendar.JUNE, 15).getTime();
        assertEquals(nacimiento, new datatype.DtUsuario("eva", "Eva", "Gil", "e@correo.example", null, "15", "6", "1990").getFnac());
        datatype.DtUsuario u = new datatype.DtUsuario();
        u.setFnac(15, 6, 1990);
        assertEquals(nacimiento, u.getFnac());
    }

    @Test
    public void perfilDeUsuario() throws Exception {
        sys.seguirUsuario("beto", "ana");
        // The user parameter carries a leading @.
        Peticion p = new Peticion("user", "@ana");
        user u = new user();
        // init stores the mocked config, so getServletContext() returns the stubbed context and
        // its dispatcher.
        u.init(p.config);
        u.doGet(p.request, p.response);
        assertEquals("Rey", ((DtProponente) p.atributos.get("perfiluser")).getApellido());
        // Each follower is shown as "Nombre Apellido | nick".
        assertEquals(List.of("Beto Paz | beto"), p.atributos.get("seguidores"));
        assertTrue(((List<DtPropuesta>) p.atributos.get("pruepuestas")).stream().anyMatch(d -> d.getTitulo().equals("Feria")));

        Peticion nadie = new Peticion("user", "@nadie");
        // The same initialised servlet is reused. An unknown nick sends the request to the
        // not-found page.
        u.doGet(nadie.request, nadie.response);
        verify(nadie.request).getRequestDispatcher("page/user/perfil-usuario_no_encontrado.jsp");
    }

    /**
     * A null nick sends the request with an empty session. service reaches doPost through the
     * stubbed POST method.
     */
    private String post(javax.servlet.http.HttpServlet servlet, String nick, String... parametros) throws Exception {
        Peticion p = new Peticion(parametros);
        if (nick != null)
            p.logueado(nick);
        servlet.service(p.request, p.response);
        return p.escrito();
    }

    @Test
    public void nuevoUsuario() throws Exception {
        String[] carla = {"metodo", "NuevoUsuario", "tipo", "proponente", "nick", "carla", "nombre", "Carla", "apellido", "Sosa",
            "email", "c@correo.example", "dia", "9", "mes", "9", "anio", "1970", "pass", "x", "direccion", "d", "link", "l", "biografia", "b"};
        // The same parameters are sent twice. The second call fails because the nick carla is
        // already taken.
        assertEquals("exitoso", post(new user(), null, carla));
        assertEquals("fallido", post(new user(), null, carla));
        assertEquals("d", ((DtProponente) sys.verUsuario("carla", "proponente")).getDireccion());
        // A non-numeric day is rejected before a user is created.
        assertEquals("La fecha de nacimiento no es valida", post(new user(), null, "metodo", "NuevoUsuario", "nick", "eva", "dia", "x"));
    }

    @Test
    public void seguirYDejarDeSeguir() throws Exception {
        // ana follows beto, which is the opposite direction from perfilDeUsuario. The repeat and
        // the second unfollow each report the current state instead of changing it.
        assertEquals("La operacion se ha realizado con exito", post(new user(), "ana", "metodo", "SeguirUsuario", "asegido", "beto"));
        assertEquals("ana ya sigue a beto", post(new user(), "ana", "metodo", "SeguirUsuario", "asegido", "beto"));
        assertEquals("La operacion se ha realizado con exito", post(new user(), "ana", "metodo", "DejarSeguirUsuario", "asegido", "beto"));
        assertEquals("ana no sigue a beto", post(new user(), "ana", "metodo", "DejarSeguirUsuario", "asegido", "beto"));
    }

    @Test
    public void favorita() throws Exception {
        // No login is used here. segidor names the user who marks the favourite, and each failure
        // case has its own message.
        assertEquals("Exito", post(new user(), null, "metodo", "Favorita", "propuesta", "Feria", "segidor", "beto"));
        assertEquals("beto ya tiene como favorita a Feria", post(new user(), null, "metodo", "Favorita", "propuesta", "Feria", "segidor", "beto"));
        assertEquals("Error propuesta nho encontrada", post(new user(), null, "metodo", "Favorita", "propuesta", "Nada", "segidor", "beto"));
        assertEquals("El usuario nadie no existe en el sistema", post(new user(), null, "metodo", "Favorita", "propuesta", "Feria", "segidor", "nadie"));
    }

    @Test
    public void nuevaPropuesta() throws Exception {
        // The parameter name "Categoría" includes the accent. porcentaje is not sent, so the
        // stored proposal has only retornoEntradas.
        String[] otelo = {"metodo", "nuevo", "Categoría", "Teatro", "titulo", "Otelo", "descripcion", "Celos", "lugar", "Sala", "dia", "1",
            "mes", "5", "anio", "2031", "precioEntrada", "250", "montoNecesario", "3000", "retornoEntradas", "true"};
        // beto is a colaborador, so he is refused. ana's second call hits the existing title.
        assertEquals("Solo un proponente puede crear propuestas", post(new propuesta(), "beto", otelo));
        assertEquals("Exito", post(new propuesta(), "ana", otelo));
        assertEquals("Ya existe una propuesta con ese titulo", post(new propuesta(), "ana", otelo));
        DtPropuesta dt = sys.consultarPropuesta("Otelo");
        assertEquals("Teatro", dt.getCategoria());
        assertTrue(dt.isRetornoEntradas() && !dt.isRetornoPorcentajeGanancias());
    }

    @Test
    public void nuevaColaboracion() throws Exception {
        // A second colaboración by beto on Feria is refused, and an anonymous request gets
        // "Error". The stored amount stays 50.
        assertEquals("Exito", post(new colaboracion(), "beto", "metodo", "nuevo", "propuestaId", "Feria", "monto", "50", "retorno", "entrada"));
        assertEquals("ya coloboro en la porpuesta", post(new colaboracion(), "beto", "metodo", "nuevo", "propuestaId", "Feria", "monto", "50", "retorno", "entrada"));
        assertEquals("Error", post(new colaboracion(), null, "metodo", "nuevo", "propuestaId", "Feria", "monto", "50", "retorno", "entrada"));
        assertEquals(50, sys.consultaColaboracionPropuesta("beto", "Feria").getMonto(), 0);
    }
}
