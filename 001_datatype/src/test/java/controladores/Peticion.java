/*
 * Builds one fake servlet request and response for a test, backed by Mockito stubs. Session calls
 * read and write the sesion map, and request.setAttribute writes into atributos, so after a
 * servlet runs the test can inspect both maps directly. Request parameters come from the
 * constructor's name/value pairs. The request and the servlet context both hand back the same
 * dispatcher. Output written to the response collects in a string that escrito() returns.
 */
package controladores;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/** A mocked request and response, with a session kept in a map and the text written back. */
class Peticion {

    /**
     * Backs the mocked HttpSession. It is exposed so a test can preload it or copy one Peticion's
     * session into another.
     */
    final Map<String, Object> sesion = new HashMap<>();
    /**
     * Only setAttribute is stubbed. request.getAttribute is left at the Mockito default and
     * returns null.
     */
    final Map<String, Object> atributos = new HashMap<>();
    final HttpServletRequest request = mock(HttpServletRequest.class);
    final HttpServletResponse response = mock(HttpServletResponse.class);
    /**
     * One dispatcher is returned for any path, whether it comes from the request or from the
     * context, so a single verify(dispatcher).forward covers both routes.
     */
    final RequestDispatcher dispatcher = mock(RequestDispatcher.class);
    final ServletConfig config = mock(ServletConfig.class);
    private final StringWriter escrito = new StringWriter();

    Peticion(String... parametros) throws Exception {
        HttpSession session = mock(HttpSession.class);
        // The answer reads the map at call time, so entries put later are still visible to the
        // servlet.
        when(session.getAttribute(anyString())).thenAnswer(i -> sesion.get(i.getArgument(0)));
        doAnswer(i -> sesion.put(i.getArgument(0), i.getArgument(1))).when(session).setAttribute(anyString(), any());
        doAnswer(i -> sesion.remove(i.getArgument(0))).when(session).removeAttribute(anyString());
        when(request.getSession()).thenReturn(session);
        // HttpServlet.service chooses the handler from getMethod, so service() always ends in
        // doPost.
        when(request.getMethod()).thenReturn("POST");
        // Arguments must come in name, value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException. Names that are not listed return null.
        for (int i = 0; i < parametros.length; i += 2)
            when(request.getParameter(parametros[i])).thenReturn(parametros[i + 1]);
        doAnswer(i -> atributos.put(i.getArgument(0), i.getArgument(1))).when(request).setAttribute(anyString(), any());
        when(request.getRequestDispatcher(anyString())).thenReturn(dispatcher);
        ServletContext contexto = mock(ServletContext.class);
        when(contexto.getRequestDispatcher(anyString())).thenReturn(dispatcher);
        when(config.getServletContext()).thenReturn(contexto);
        // Every getWriter call returns this same PrintWriter, so all output appends to escrito.
        when(response.getWriter()).thenReturn(new PrintWriter(escrito, true));
    }

    /**
     * Stores the nick as both userName and userId and returns this, so it can be chained after the
     * constructor.
     */
    Peticion logueado(String nick) {
        sesion.put("userName", nick);
        sesion.put("userId", nick);
        return this;
    }

    String escrito() {
        return escrito.toString();
    }
}
