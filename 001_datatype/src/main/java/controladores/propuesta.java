/*
 * Serves a proposal page and the actions taken on proposals. GET forwards to the proposal JSP,
 * first setting a "propuesta" attribute from consultarPropuesta when a "propuesta" id is given.
 * POST reads the acting user from the session's userId. Depending on "metodo", it then extends
 * financing, cancels, comments, collaborates or creates a proposal through the system singleton.
 * Each POST reply is the plain-text string the system returns or a validation message; "Error" is
 * left when required values are missing.
 */
package controladores;

import Logica.Factory;
import Logica.ISistema;
import Logica.datatype.DtPropuesta;
import Logica.datatype.Fecha;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

@WebServlet(name = "propuesta", urlPatterns = {
    "/propuesta"
})
public class propuesta extends HttpServlet {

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
        request.getSession();
        // Without this parameter the JSP gets no "propuesta" attribute. With it, the looked-up
        // value is set as returned.
        String id = getParameter(request, "propuesta");
        if (id == null) {
            response.setContentType("text/html;charset=UTF-8");
            RequestDispatcher dispatsh = request.getRequestDispatcher("page/propuesta/propuesta.jsp");
            dispatsh.forward(request, response);
        } else {
            response.setContentType("text/html;charset=UTF-8");
            ISistema sys = Factory.getInstance();
            request.setAttribute("propuesta", sys.consultarPropuesta(id));
            RequestDispatcher dispatsh = request.getRequestDispatcher("page/propuesta/propuesta.jsp");
            dispatsh.forward(request, response);
        }
    }

    @Override
    protected void doPost(
            HttpServletRequest request, HttpServletResponse response
    )
            throws ServletException,
            IOException {
        String respuesta = "Error";
        String metodo = getParameter(request, "metodo");
        HttpSession session = request.getSession();
        Object userId = session.getAttribute("userId");
        // Null when nobody is logged in. Cases that require a user then keep "Error", or give
        // "Faltan datos" for "nuevo".
        String user = userId != null ? userId.toString() : null;
        ISistema sys = Factory.getInstance();
        switch (metodo == null ? "" : metodo) {
            // The case labels contain accented characters and must match the submitted metodo
            // exactly.
            case "ExtenderFinanciación":
                String propuestaId1 = getParameter(request, "propuestaId");
                if (propuestaId1 != null && user != null) {
                    respuesta = sys.ExtenderFinanciación(propuestaId1, user);
                }
                break;
            case "CancelarPropuesta":
                String propuestaId2 = getParameter(request, "propuestaId");
                if (propuestaId2 != null && user != null) {
                    respuesta = sys.CancelarPropuesta(propuestaId2, user);
                }
                break;
            case "Comentario":
                String propuestaId = getParameter(request, "propuestaId");
                String text = getParameter(request, "text");
                if (propuestaId != null && user != null && text != null) {
                    respuesta = sys.Comentario(propuestaId, user, text);
                }
                break;
            case "colaboracion":
                String monto = getParameter(request, "monto");
                String porsentaje = getParameter(request, "porsentaje");
                String entrada = getParameter(request, "entrada");
                String propuestaId3 = getParameter(request, "propuestaId");
                // All four fields are required. The session user is not checked in this case and
                // reaches sys.colaboracion as is, which is null when no one is logged in.
                if (monto == null || propuestaId3 == null || porsentaje == null || entrada == null) {
                    respuesta = "Faltan datos";
                    break;
                }
                // porsentaje and entrada act as two flags, and exactly one of them should be
                // "true". Values other than "true" or "false" pass both checks: for example,
                // porsentaje "yes" with entrada "false" selects "entrada" below.
                if ("true".equals(porsentaje) && "true".equals(entrada)) {
                    respuesta = "No puedes elejir dos retornos";
                    break;
                }
                if ("false".equals(porsentaje) && "false".equals(entrada)) {
                    respuesta = "Deves elejir almenos un retorno";
                    break;
                }

                // Maps the flags to the return name passed to the system, e.g. porsentaje "true"
                // with entrada "false" gives "porsentaje".
                String reconvensa = "true".equals(porsentaje) ? "porsentaje" : "entrada";
                respuesta = sys.colaboracion(propuestaId3, user, reconvensa, monto);
                break;
            case "nuevo":
                // The parameter name contains an accented character. The category is passed both
                // as an argument to altaPropuesta and inside the DtPropuesta.
                String categoria = getParameter(request, "Categoría");
                String titulo = getParameter(request, "titulo");
                if (titulo == null || user == null) {
                    respuesta = "Faltan datos";
                } else if (sys.propuestaYaExistente(titulo)) {
                    respuesta = "Ya existe una propuesta con ese titulo";
                } else {
                    try {
                        // The date is built from three strings, and both money values are parsed
                        // as floats. Any NumberFormatException raised while building the
                        // DtPropuesta, for example from "abc" as precioEntrada, is answered as an
                        // invalid price or amount.
                        sys.altaPropuesta(user, categoria, new DtPropuesta(titulo, getParameter(request, "descripcion"), null,
                                getParameter(request, "lugar"), new Fecha(getParameter(request, "dia"), getParameter(request, "mes"), getParameter(request, "anio")),
                                Float.parseFloat(getParameter(request, "precioEntrada")), Float.parseFloat(getParameter(request, "montoNecesario")),
                                "true".equals(getParameter(request, "retornoEntradas")), "true".equals(getParameter(request, "retornoPorcentajeGanancias")), categoria, 0));
                        // Success is detected by checking whether the title now exists. If it
                        // still does not, the reply assumes the user was not a proponente.
                        respuesta = sys.propuestaYaExistente(titulo) ? "Exito" : "Solo un proponente puede crear propuestas";
                    } catch (NumberFormatException e) {
                        respuesta = "Precio o monto no validos";
                    }
                }
                break;
            default:
                respuesta = "Metodo invalido";
        }

        response.setContentType("text/plain");
        response.getWriter().write(respuesta);

    }

    @Override
    public String getServletInfo() {
        return "Short description";
    }
}
