/*
 * Shows user profiles and runs user actions. GET takes a "user" parameter, drops its first
 * character to get the nick, and loads either a proponente with its proposals in every state or a
 * colaborador with the proposals they collaborated on. It adds the follower list and forwards to
 * the profile JSP; empty or unknown nicks go to the not-found page. POST dispatches on "metodo" to
 * register a user, follow or unfollow one, or mark a favorite, and replies with the system's text.
 */
package controladores;

import Logica.Factory;
import Logica.ISistema;
import Logica.datatype.DtColaborador;
import Logica.datatype.DtProponente;
import Logica.datatype.DtPropuesta;
import Logica.datatype.DtUsuario;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

@WebServlet("/user")
public class user extends HttpServlet {

    protected void processRequest(
            HttpServletRequest request, HttpServletResponse response
    )
            throws ServletException,
            IOException {
        request.getSession();
        String userNick = request.getParameter("user");
        // Both a missing and an empty "user" value lead to the not-found page.
        if (userNick == null || userNick.isEmpty()) {
            response.setContentType("text/html;charset=UTF-8");
            RequestDispatcher dispatsh = request.getRequestDispatcher("page/user/perfil-usuario_no_encontrado.jsp");
            dispatsh.forward(request, response);

        } else {
            // The first character is discarded, so "?user=@nick1" looks up "nick1".
            userNick = userNick.substring(1, userNick.length());
            ISistema sys = Factory.getInstance();
            List<DtPropuesta> pruepuestas = new ArrayList<>();
            // The proponente lookup runs first, and a non-null result is cast to DtProponente.
            DtUsuario user = sys.verUsuario(userNick, "proponente");
            if (user != null) {
                DtProponente proponente = (DtProponente) user;
                // Proposals are concatenated grouped by state, in this fixed order: INGRESADA,
                // PUBLICADA, EN_FINANCIACION, FINANCIADA, NO_FINANCIADA, CANCELADA.
                pruepuestas.addAll(proponente.getINGRESADA());
                pruepuestas.addAll(proponente.getPUBLICADA());
                pruepuestas.addAll(proponente.getEN_FINANCIACION());
                pruepuestas.addAll(proponente.getFINANCIADA());
                pruepuestas.addAll(proponente.getNO_FINANCIADA());
                pruepuestas.addAll(proponente.getCANCELADA());
            } else {
                user = sys.verUsuario(userNick, "colaborador");
                // Each collaboration's text is split at its first " | " only. For example, "nick1
                // | Obra | Parte 2" gives the nick "nick1" and the title "Obra | Parte 2", so
                // titles may contain the separator.
                for (Object colaboracion : sys.listarColaboraciones().toArray()) {
                    String[] nickTitulo = colaboracion.toString().split(" \\| ", 2);
                    if (nickTitulo[0].equals(userNick)) {
                        pruepuestas.add(sys.consultarPropuesta(nickTitulo[1]));
                    }
                }
            }
            // Checked after the collaboration scan, so an unknown nick still scans every
            // collaboration before going to the not-found page.
            if (user == null) {
                response.setContentType("text/html;charset=UTF-8");
                request.getRequestDispatcher("page/user/perfil-usuario_no_encontrado.jsp").forward(request, response);
                return;
            }
            // Followers are fetched by the shortened nick, the same one used for the lookups
            // above.
            List<String> seguidores = sys.listarSeguidores(userNick);

            request.setAttribute("perfiluser", user);
            request.setAttribute("seguidores", seguidores);
            request.setAttribute("pruepuestas", pruepuestas);
            response.setContentType("text/html;charset=UTF-8");
            // Unlike the relative dispatcher paths above, this path is resolved from the context
            // root.
            getServletContext().
                    getRequestDispatcher("/page/user/perfil-usuario.jsp").
                    forward(request, response);
        }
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
        String respuesta = "Error";
        String metodo = getParameter(request, "metodo");
        HttpSession session = request.getSession();
        Object userId = session.getAttribute("userId");
        // Null when nobody is logged in; used as the follower in SeguirUsuario and
        // DejarSeguirUsuario.
        String user = userId != null ? userId.toString() : null;
        switch (metodo == null ? "" : metodo) {
            case "NuevoUsuario":
                respuesta = NuevoUsuario(request);
                break;
            case "SeguirUsuario":
                String asegido = getParameter(request, "asegido");
                // The reply is the first element of the list the system returns.
                respuesta = Factory.getInstance().seguirUsuario(user, asegido).get(0);

                break;
            case "DejarSeguirUsuario":
                String asegido2 = getParameter(request, "asegido");
                respuesta = Factory.getInstance().dejarDeSeguirUsuario(user, asegido2).get(0);

                break;
            case "Favorita":
                String propuesta = getParameter(request, "propuesta");
                // The follower comes from the "segidor" parameter here, not from the session.
                String segidor = getParameter(request, "segidor");
                respuesta = Factory.getInstance().marcarFavorita(segidor, propuesta);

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

    private String getParameter(HttpServletRequest request, String text) {
        String parametro = request.getParameter(text);
        if (parametro != null) {
            parametro = parametro.trim();
        }
        return parametro;
    }

    /**
     * Builds a DtProponente only when tipo is "proponente"; any other or missing tipo registers a
     * DtColaborador, which has no direccion, link or biografia. The birth date is passed as dia,
     * mes and anio strings. A NumberFormatException raised while building is answered as an
     * invalid birth date.
     */
    private String NuevoUsuario(HttpServletRequest request) {
        try {
            DtUsuario nuevo;
            if ("proponente".equals(getParameter(request, "tipo"))) {
                nuevo = new DtProponente(getParameter(request, "nick"), getParameter(request, "nombre"), getParameter(request, "apellido"),
                        getParameter(request, "email"), getParameter(request, "direccion"), getParameter(request, "link"),
                        getParameter(request, "biografia"), null, getParameter(request, "dia"), getParameter(request, "mes"),
                        getParameter(request, "anio"), getParameter(request, "pass"));
            } else {
                nuevo = new DtColaborador(getParameter(request, "nick"), getParameter(request, "nombre"), getParameter(request, "apellido"),
                        getParameter(request, "email"), null, getParameter(request, "dia"), getParameter(request, "mes"),
                        getParameter(request, "anio"), getParameter(request, "pass"));
            }
            // The reply is the text form of whatever crearUsuario returns.
            return Factory.getInstance().crearUsuario(nuevo).toString();
        } catch (NumberFormatException e) {
            return "La fecha de nacimiento no es valida";
        }
    }
}
