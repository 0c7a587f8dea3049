<%@ page contentType="text/html;charset=UTF-8" import="Logica.datatype.DtPropuesta, org.owasp.encoder.Encode" %>
<html>
<head><title>Propuesta</title></head>
<body>
<%@ include file="/page/header.jsp" %>
<% DtPropuesta p = (DtPropuesta) request.getAttribute("propuesta");
   if (p == null) { %>
<h2>No existe esa propuesta</h2>
<% } else { %>
<h2><%= Encode.forHtml(p.getTitulo()) %></h2>
<p><%= Encode.forHtml(p.getDescripcion()) %></p>
<ul>
    <li>Lugar: <%= Encode.forHtml(p.getLugar()) %></li>
    <li>Fecha prevista: <%= p.getFechaPrevista() %></li>
    <li>Precio de entrada: <%= p.getPrecioEntrada() %></li>
    <li>Monto necesario: <%= p.getMontoNecesario() %></li>
    <li>Recaudado: <%= p.getMontoRecaudado() %></li>
    <li>Creador: <a href="/g4/user?user=@<%= Encode.forUriComponent(p.getCreador()) %>"><%= Encode.forHtml(p.getCreador()) %></a></li>
    <li>Categoría: <%= Encode.forHtml(p.getCategoria()) %></li>
    <li>Colaboradores: <%= Encode.forHtml(p.getColaboradores().toString()) %></li>
</ul>
<form method="post" action="/g4/propuesta">
    <input type="hidden" name="metodo" value="ExtenderFinanciación">
    <input type="hidden" name="propuestaId" value="<%= Encode.forHtmlAttribute(p.getTitulo()) %>">
    <button>Extender financiación</button>
</form>
<form method="post" action="/g4/propuesta">
    <input type="hidden" name="metodo" value="CancelarPropuesta">
    <input type="hidden" name="propuestaId" value="<%= Encode.forHtmlAttribute(p.getTitulo()) %>">
    <button>Cancelar propuesta</button>
</form>
<form method="post" action="/g4/propuesta">
    <input type="hidden" name="metodo" value="Comentario">
    <input type="hidden" name="propuestaId" value="<%= Encode.forHtmlAttribute(p.getTitulo()) %>">
    <input name="text"> <button>Comentar</button>
</form>
<form method="post" action="/g4/propuesta">
    <input type="hidden" name="metodo" value="colaboracion">
    <input type="hidden" name="propuestaId" value="<%= Encode.forHtmlAttribute(p.getTitulo()) %>">
    Monto <input name="monto">
    Entradas <select name="entrada"><option value="true">Sí</option><option value="false">No</option></select>
    Porcentaje de ganancias <select name="porsentaje"><option value="false">No</option><option value="true">Sí</option></select>
    <button>Colaborar</button>
</form>
<form method="post" action="/g4/colaboracion">
    <input type="hidden" name="metodo" value="nuevo">
    <input type="hidden" name="propuestaId" value="<%= Encode.forHtmlAttribute(p.getTitulo()) %>">
    Monto <input name="monto">
    <select name="retorno"><option value="entrada">Entradas</option><option value="porsentaje">Porcentaje de ganancias</option></select>
    <button>Nueva colaboración</button>
</form>
<form method="post" action="/g4/user">
    <input type="hidden" name="metodo" value="Favorita">
    <input type="hidden" name="propuesta" value="<%= Encode.forHtmlAttribute(p.getTitulo()) %>">
    <input type="hidden" name="segidor" value="<%= Encode.forHtmlAttribute((String) session.getAttribute("userName")) %>">
    <button>Marcar como favorita</button>
</form>
<% } %>
</body>
</html>
