<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>Propuestas</title></head>
<body>
<%@ include file="/page/header.jsp" %>
<h2>Categorías</h2>
<nav>${categorias}</nav>
<h2>Propuestas</h2>
<div>${pruepuestas}</div>
<h2>Nueva propuesta</h2>
<form method="post" action="/g4/propuesta">
    <input type="hidden" name="metodo" value="nuevo">
    Título <input name="titulo"> Descripción <input name="descripcion"> Lugar <input name="lugar">
    Categoría <input name="Categoría" value="principal">
    Fecha prevista <input name="dia" size="2">/<input name="mes" size="2">/<input name="anio" size="4">
    Precio de entrada <input name="precioEntrada"> Monto necesario <input name="montoNecesario">
    <label><input type="checkbox" name="retornoEntradas" value="true">Entradas</label>
    <label><input type="checkbox" name="retornoPorcentajeGanancias" value="true">Porcentaje de ganancias</label>
    <button>Crear propuesta</button>
</form>
</body>
</html>
