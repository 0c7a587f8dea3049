/*
 * Handles session login and logout. A GET from a session that already has a userId is redirected
 * to the context root; any other GET is forwarded to the login JSP with a sample user attribute. A
 * POST dispatches on "metodo": "login" checks the nick and password through the system singleton
 * and, on a match, stores userName, userId and imgUser in the session. "logout" removes those same
 * three attributes. POST replies are plain text: "exito" on success, or a message saying what
 * failed.
 */
package controladores;

import Logica.Factory;
import Logica.ISistema;

import datatype.DtUsuario;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

@WebServlet(name = "login", urlPatterns = {
    "/login"
})
public class login extends HttpServlet {

    @Override
    protected void doGet(
            HttpServletRequest request, HttpServletResponse response
    )
            throws ServletException,
            IOException {
        HttpSession session = request.getSession();
        // The presence of userId alone marks the session as logged in; login sets it.
        Object userId = session.getAttribute("userId");
        if (userId != null) {
            response.sendRedirect(request.getContextPath());
        } else {
            processRequest(request, response);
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
        // A null metodo maps to "" and so gets the default reply.
        switch (metodo == null ? "" : metodo) {
            case "logout":
                respuesta = logout(request);
                break;
            case "login":
                respuesta = login(request);
                break;
            default:
                respuesta = "Metodo invalido";
        }
        response.setContentType("text/plain");
        response.getWriter().write(respuesta);
    }

    @Override
    public String getServletInfo() {
        return "Responde peticiones echas a la resepcion de datos";
    }

    private String getParameter(HttpServletRequest request, String text) {
        String parametro = request.getParameter(text);
        if (parametro != null) {
            parametro = parametro.trim();
        }
        return parametro;
    }

    // Removes only the three attributes that login sets. The session itself stays valid, and any
    // other attributes remain in it.
    private String logout(HttpServletRequest request) {
        HttpSession s = request.getSession();
        s.removeAttribute("userName");
        s.removeAttribute("userId");
        s.removeAttribute("imgUser");

        return "exito";
    }

    // The checks run in this order: nick present and non-empty, password present and non-empty,
    // user exists, password matches. The first check that fails decides the message returned.
    private String login(HttpServletRequest request) {
        String userName = getParameter(request, "userName");
        String userPass = getParameter(request, "userPass");
        if (userName != null && !"".equals(userName)) {
            if (userPass != null && !"".equals(userPass)) {
                ISistema sys = Factory.getInstance();
                if (sys.existeUser(userName)) {
                    // Looks the nick up as a proponente first, and falls back to colaborador when
                    // that lookup returns null.
                    Logica.datatype.DtUsuario usuario = sys.verUsuario(userName, "proponente");
                    if (usuario == null) {
                        usuario = sys.verUsuario(userName, "colaborador");
                    }
                    if (userPass.equals(usuario.getPass())) {
                        HttpSession s = request.getSession();
                        s.setAttribute("userName", userName);
                        // userId holds the nick itself. The other servlets read this value from
                        // the session as the acting user.
                        s.setAttribute("userId", userName);
                        s.setAttribute("imgUser", "avatar.png");
                        return "exito";
                    } else {
                        return "El passwerd no es valido.";
                    }
                } else {
                    return "El usuario no existe";
                }
            } else {
                return "Contraseña es nesecaria";
            }
        } else {
            return "Nick es nesecario";
        }
    }

    private void processRequest(
            HttpServletRequest request, HttpServletResponse response
    )
            throws ServletException,
            IOException {

        // Fills a fixed sample DtUsuario from the datatype package, not the Logica.datatype one
        // used in login. It is exposed to the JSP as the "data" attribute.
        DtUsuario user = new DtUsuario();
        user.setApellido("fernandez");
        user.setNombre("lucia");
        user.setEmail("lucia@email.com");
        user.setNick("img");
        request.setAttribute("data", user);

        response.setContentType("text/html;charset=UTF-8");
        RequestDispatcher dispatsh = request.getRequestDispatcher("page/login/login.jsp");
        dispatsh.forward(request, response);
    }
}
