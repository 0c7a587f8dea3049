/*
 * Handles a collaboration request sent by GET or POST; both verbs run processRequest. It reads a
 * "metodo" parameter and, for "nuevo", passes the proposal id, amount and return type from the
 * request, plus the session's userId, to Factory.getInstance().colaboracion. The text that call
 * returns, or an error message, is written back as plain text.
 */
package controladores;

import Logica.Factory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet(name = "colaboracion", urlPatterns = {
    "/colaboracion"
})
public class colaboracion extends HttpServlet {

    protected void processRequest(
            HttpServletRequest request, HttpServletResponse response
    )
            throws ServletException,
            IOException {
        // Stays "Error" when "nuevo" is requested but any of the three parameters or the session
        // userId is missing.
        String respuesta = "Error";

        String metodo = getParameter(request, "metodo");
        // A missing metodo becomes "", which matches no case, so the reply is the default message.
        switch (metodo == null ? "" : metodo) {
            case "nuevo":
                String propuestaId = getParameter(request, "propuestaId");
                String monto = getParameter(request, "monto");
                String retorno = getParameter(request, "retorno");
                Object userId = request.getSession().getAttribute("userId");
                // userId comes from the session, not from the request, so a request without a
                // logged-in session never reaches the system call.
                if (propuestaId != null && monto != null && retorno != null && userId != null) {
                    respuesta = Factory.getInstance().colaboracion(propuestaId, userId.toString(), retorno, monto);
                }
                break;
            default:
                respuesta = "Metodo invalido";
        }
        response.setContentType("text/plain");
        response.getWriter().write(respuesta);
    }

    // Returns the parameter trimmed, or null when it is absent. A blank value such as "  " becomes
    // "", not null, and so passes the null checks above.
    private String getParameter(HttpServletRequest request, String text) {
        String parametro = request.getParameter(text);
        if (parametro != null) {
            parametro = parametro.trim();
        }
        return parametro;
    }

    @Override
    protected void doGet(
            HttpServletRequest request, HttpServletResponse response
    )
            throws ServletException,
            IOException {
        processRequest(request, response);
    }

    @Override
    protected void doPost(
            HttpServletRequest request, HttpServletResponse response
    )
            throws ServletException,
            IOException {
        processRequest(request, response);
    }

    @Override
    public String getServletInfo() {
        return "Short description";
    }
}
