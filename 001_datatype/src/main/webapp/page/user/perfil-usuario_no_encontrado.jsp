<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>Usuario no encontrado</title></head>
<body>
<%@ include file="/page/header.jsp" %>
<h2>Usuario no encontrado</h2>
</body>
</html>
