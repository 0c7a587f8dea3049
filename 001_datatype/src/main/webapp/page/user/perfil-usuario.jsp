<%@ page contentType="text/html;charset=UTF-8" import="Logica.datatype.*, java.util.List, org.owasp.encoder.Encode" %>
<html>
<head><title>Perfil</title></head>
<body>
<%@ include file="/page/header.jsp" %>
<% DtUsuario u = (DtUsuario) request.getAttribute("perfiluser"); %>
<h2><%= Encode.forHtml(u.getNombre()) %> <%= Encode.forHtml(u.getApellido()) %> (<%= Encode.forHtml(u.getNick()) %>)</h2>
<ul>
    <li><%= u.getType() %></li>
    <li>Email: <%= Encode.forHtml(u.getEmail()) %></li>
    <% if (u instanceof DtProponente) { DtProponente p = (DtProponente) u; %>
    <li>Dirección: <%= Encode.forHtml(p.getDireccion()) %></li>
    <li>Link: <%= Encode.forHtml(p.getLink()) %></li>
    <li>Biografía: <%= Encode.forHtml(p.getBiografia()) %></li>
    <% } %>
</ul>
<form method="post" action="/g4/user" style="display:inline">
    <input type="hidden" name="metodo" value="SeguirUsuario">
    <input type="hidden" name="asegido" value="<%= Encode.forHtmlAttribute(u.getNick()) %>"><button>Seguir</button>
</form>
<form method="post" action="/g4/user" style="display:inline">
    <input type="hidden" name="metodo" value="DejarSeguirUsuario">
    <input type="hidden" name="asegido" value="<%= Encode.forHtmlAttribute(u.getNick()) %>"><button>Dejar de seguir</button>
</form>
<h3>Seguidores</h3>
<ul>
    <% for (String s : (List<String>) request.getAttribute("seguidores")) { %>
    <li><a href="/g4/user?user=@<%= Encode.forUriComponent(s.substring(s.lastIndexOf(" | ") + 3)) %>"><%= Encode.forHtml(s) %></a></li>
    <% } %>
</ul>
<h3>Propuestas</h3>
<ul>
    <% for (DtPropuesta p : (List<DtPropuesta>) request.getAttribute("pruepuestas")) { %>
    <li><a href="/g4/propuesta?propuesta=<%= Encode.forUriComponent(p.getTitulo()) %>"><%= Encode.forHtml(p.getTitulo()) %></a>: <%= Encode.forHtml(p.getDescripcion()) %></li>
    <% } %>
</ul>
</body>
</html>
