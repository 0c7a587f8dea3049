<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>Entrar</title></head>
<body>
<%@ include file="/page/header.jsp" %>
<h2>Entrar</h2>
<form method="post" action="/g4/login">
    <input type="hidden" name="metodo" value="login">
    Nick <input name="userName">
    Contraseña <input type="password" name="userPass">
    <button>Entrar</button>
</form>
<h2>Salir</h2>
<form method="post" action="/g4/login">
    <input type="hidden" name="metodo" value="logout"><button>Salir</button>
</form>
</body>
</html>
