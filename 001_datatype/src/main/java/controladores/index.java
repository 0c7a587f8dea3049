/*
 * Builds the proposal listing page. Every GET or POST request asks the system singleton for all
 * proposals or, when a "categoria" parameter is present, only that category's proposals. Each
 * proposal becomes an HTML card linking to /g4/propuesta by its title. Each category becomes a
 * link back to this page with that category as a query filter. Both HTML strings are set as
 * request attributes, and the request is forwarded to the index JSP.
 */
package controladores;

import Logica.Factory;
import Logica.ISistema;
import Logica.datatype.DtPropuesta;

import java.io.IOException;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.owasp.encoder.Encode;

@WebServlet(name = "index", urlPatterns = {
    ""
})
public class index extends HttpServlet {

    protected void processRequest(
            HttpServletRequest request, HttpServletResponse response
    )
            throws ServletException,
            IOException {
        // Called only for its side effect: it creates a session when the request has none.
        request.getSession();
        String categoria = request.getParameter("categoria");
        ISistema sys = Factory.getInstance();
        List<DtPropuesta> Listpruepuestas = null;
        // Only an absent parameter lists everything; an empty "categoria=" value is still passed
        // to the category query.
        if (categoria == null) {
            Listpruepuestas = sys.listarPropuestas();
        } else {
            Listpruepuestas = sys.listarPropuestasPorCategoria(categoria);
        }
        String propuestas = "";
        for (DtPropuesta e : Listpruepuestas) {

            // The title is encoded once for the URL and once as HTML text, and the description as
            // HTML text. The onerror handler swaps in a local placeholder image when the image
            // source fails to load.
            propuestas += "<a class='col-md-4' href='/g4/propuesta?propuesta=" + Encode.forUriComponent(e.getTitulo()) + "'>"
                    + "<div class='card mb-4 shadow-sm'>"
                    + "    <img class='card-img-top'  onerror=\"this.src='./img/404.png'\" style='height: 225px; width: 100%; display: block;' src='" + e.getImagen() + "' data-holder-rendered='true'>"
                    + "    <div class='card-body'>"
                    + "        <p class='card-text'>" + Encode.forHtml(e.getTitulo()) + "</p>"
                    + "        <p>" + Encode.forHtml(e.getDescripcion()) + "</p>"
                    + "        <div class='d-flex justify-content-between align-items-center'>"
                    + "            <small class='text-muted'></small>"
                    + "        </div>"
                    + "    </div>"
                    + "</div>"
                    + "</a>";
        }

        // Holds an empty string when the list has no proposals, so the page receives no cards.
        request.setAttribute("pruepuestas", propuestas);

        List<String> ListCategorias = sys.listarCatergorias();

        String categorias = "";

        for (String e : ListCategorias) {
            // For example, a category "Teatro y Danza" gives href "?categoria=Teatro%20y%20Danza",
            // which comes back through the categoria branch above.
            categorias += "<a class='cot' href='?categoria=" + Encode.forUriComponent(e) + "'>" + Encode.forHtml(e) + "</a>";
        }

        request.setAttribute("categorias", categorias);
        response.setContentType("text/html;charset=UTF-8");
        // The relative path is resolved against this request's servlet path.
        RequestDispatcher dispatsh = request.getRequestDispatcher("page/index/index.jsp");
        dispatsh.forward(request, response);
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
