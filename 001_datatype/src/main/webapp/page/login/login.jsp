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
<h2>Registrarse</h2>
<form method="post" action="/g4/user">
    <input type="hidden" name="metodo" value="NuevoUsuario">
    <select name="tipo"><option value="colaborador">Colaborador</option><option value="proponente">Proponente</option></select>
    Nick <input name="nick"> Nombre <input name="nombre"> Apellido <input name="apellido"> Email <input name="email">
    Nacimiento <input name="dia" size="2">/<input name="mes" size="2">/<input name="anio" size="4">
    Contraseña <input type="password" name="pass">
    Dirección <input name="direccion"> Link <input name="link"> Biografía <input name="biografia">
    <button>Crear usuario</button>
</form>
<h2>Salir</h2>
<form method="post" action="/g4/login">
    <input type="hidden" name="metodo" value="logout"><button>Salir</button>
</form>
</body>
</html>
