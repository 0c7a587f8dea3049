<%@ page contentType="text/html;charset=UTF-8" import="Logica.datatype.DtPropuesta" %>
<html>
<head><title>Propuesta</title></head>
<body>
<%@ include file="/page/header.jsp" %>
<% DtPropuesta p = (DtPropuesta) request.getAttribute("propuesta");
   if (p == null) { %>
<h2>No existe esa propuesta</h2>
<% } else { %>
<h2><%= p.getTitulo() %></h2>
<p><%= p.getDescripcion() %></p>
<ul>
    <li>Lugar: <%= p.getLugar() %></li>
    <li>Fecha prevista: <%= p.getFechaPrevista() %></li>
    <li>Precio de entrada: <%= p.getPrecioEntrada() %></li>
    <li>Monto necesario: <%= p.getMontoNecesario() %></li>
    <li>Recaudado: <%= p.getMontoRecaudado() %></li>
    <li>Creador: <a href="/g4/user?user=@<%= p.getCreador() %>"><%= p.getCreador() %></a></li>
    <li>Categoría: <%= p.getCategoria() %></li>
    <li>Colaboradores: <%= p.getColaboradores() %></li>
</ul>
<form method="post" action="/g4/propuesta">
    <input type="hidden" name="metodo" value="ExtenderFinanciación">
    <input type="hidden" name="propuestaId" value="<%= p.getTitulo() %>">
    <button>Extender financiación</button>
</form>
<form method="post" action="/g4/propuesta">
    <input type="hidden" name="metodo" value="CancelarPropuesta">
    <input type="hidden" name="propuestaId" value="<%= p.getTitulo() %>">
    <button>Cancelar propuesta</button>
</form>
<form method="post" action="/g4/propuesta">
    <input type="hidden" name="metodo" value="Comentario">
    <input type="hidden" name="propuestaId" value="<%= p.getTitulo() %>">
    <input name="text"> <button>Comentar</button>
</form>
<form method="post" action="/g4/propuesta">
    <input type="hidden" name="metodo" value="colaboracion">
    <input type="hidden" name="propuestaId" value="<%= p.getTitulo() %>">
    Monto <input name="monto">
    Entradas <select name="entrada"><option value="true">Sí</option><option value="false">No</option></select>
    Porcentaje de ganancias <select name="porsentaje"><option value="false">No</option><option value="true">Sí</option></select>
    <button>Colaborar</button>
</form>
<form method="post" action="/g4/colaboracion">
    <input type="hidden" name="metodo" value="nuevo">
    <input type="hidden" name="propuestaId" value="<%= p.getTitulo() %>">
    Monto <input name="monto">
    <select name="retorno"><option value="entrada">Entradas</option><option value="porsentaje">Porcentaje de ganancias</option></select>
    <button>Nueva colaboración</button>
</form>
<form method="post" action="/g4/user">
    <input type="hidden" name="metodo" value="Favorita">
    <input type="hidden" name="propuesta" value="<%= p.getTitulo() %>">
    <input type="hidden" name="segidor" value="<%= session.getAttribute("userName") %>">
    <button>Marcar como favorita</button>
</form>
<% } %>
</body>
</html>
