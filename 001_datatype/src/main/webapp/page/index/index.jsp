<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>Propuestas</title></head>
<body>
<%@ include file="/page/header.jsp" %>
<h2>Categorías</h2>
<nav>${categorias}</nav>
<h2>Propuestas</h2>
<div>${pruepuestas}</div>
</body>
</html>
