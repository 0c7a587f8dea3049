package controladores;

import datatype.DtProponente;
import datatype.DtPropuesta;
import datatype.DtUsuario;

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
        if (userNick == null) {
            response.setContentType("text/html;charset=UTF-8");
            RequestDispatcher dispatsh = request.getRequestDispatcher("page/user/perfil-usuario_no_encontrado.jsp");
            dispatsh.forward(request, response);

        } else {
            userNick = userNick.substring(1, userNick.length());

            DtProponente user = new DtProponente();
            user.setApellido("fernandez");
            user.setNombre("lucia");
            user.setEmail("lucia@email.com");
            user.setNick("nick");
            List<DtUsuario> seguidores = new ArrayList<>();

            DtUsuario user1 = new DtUsuario();
            user1.setApellido("apellido");
            user1.setNombre("nombre");
            user1.setEmail("email@email.com");
            user1.setNick("nick");

            DtUsuario user2 = new DtUsuario();
            user2.setApellido("apellido2");
            user2.setNombre("nombre2");
            user2.setEmail("email2@email.com");
            user2.setNick("nick2");

            seguidores.add(user1);
            seguidores.add(user2);

            List<DtPropuesta> pruepuestas = new ArrayList<>();
            DtPropuesta prop1 = new DtPropuesta();
            prop1.setTitulo("sadas");
            prop1.setDescripcion("dexcripcion");

            DtPropuesta prop2 = new DtPropuesta();
            prop2.setTitulo("sadas");
            prop2.setDescripcion("dexcripcion");

            pruepuestas.add(prop1);
            pruepuestas.add(prop2);

            request.setAttribute("perfiluser", user);
            request.setAttribute("seguidores", seguidores);
            request.setAttribute("pruepuestas", pruepuestas);
            response.setContentType("text/html;charset=UTF-8");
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
        // the session stores the id as an Integer
        Object userId = session.getAttribute("userId");
        String user = userId != null ? userId.toString() : null;
        switch (metodo) {
            case "NuevoUsuario":
                respuesta = NuevoUsuario(request);
                break;
            case "SeguirUsuario":
                String asegido = getParameter(request, "asegido");

                break;
            case "DejarSeguirUsuario":
                String asegido2 = getParameter(request, "asegido");

                break;
            case "Favorita":
                String propuesta = getParameter(request, "propuesta");
                String segidor = getParameter(request, "segidor");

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

    private String NuevoUsuario(HttpServletRequest request) {
        return "";
    }
}
