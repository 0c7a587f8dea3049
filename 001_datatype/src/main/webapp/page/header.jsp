<%-- Included at the top of every page: the links and who is logged in. --%>
<%@ page import="org.owasp.encoder.Encode" %>
<header>
    <a href="/g4/">Inicio</a>
    <% if (session.getAttribute("userName") != null) { %>
    | <img src="/g4/<%= session.getAttribute("imgUser") %>" width="24" height="24">
    <a href="/g4/user?user=@<%= Encode.forUriComponent((String) session.getAttribute("userName")) %>"><%= Encode.forHtml((String) session.getAttribute("userName")) %></a>
    <form method="post" action="/g4/login" style="display:inline">
        <input type="hidden" name="metodo" value="logout"><button>Salir</button>
    </form>
    <% } else { %>
    | <a href="/g4/login">Entrar</a>
    <% } %>
</header>
<hr>
