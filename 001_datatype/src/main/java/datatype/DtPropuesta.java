/*
 * Carries one proposal between layers: its texts, image, place, planned date, entry price,
 * required and collected amounts, publication date, return flags, contributor nicks, creator and
 * category. The full constructor stamps the publication date with the current time, while the
 * empty one leaves all of this for the setters to fill. Collected amount, creator and contributors
 * are set only through setters, whichever constructor is used.
 */
package datatype;

import Logica.datatype.Fecha;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DtPropuesta {

    private String titulo;
    private String descripcion;
    private byte[] imagen;
    private String lugar;
    private Fecha fechaPrevista; //Fecha de realización

    private float precioEntrada;
    private float montoNecesario;
    /**
     * Neither constructor sets this, so it stays 0 until setRecaudado is called.
     */
    private float recaudado;
    private Date fechaPublicacion;

    /**
     * Two independent flags; nothing here stops both, or neither, from being true.
     */
    private boolean retornoEntradas;
    private boolean retornoPorcentajeGanancias;
    /**
     * Starts as an empty list, so getColaboradores returns null only if setColaboradores was given
     * null.
     */
    private List<String> colaboradores =  new ArrayList<>();
    private String creador;
    private String categoria;

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setImagen(byte[] imagen) {
        this.imagen = imagen;
    }

    public void setLugar(String lugar) {
        this.lugar = lugar;
    }

    public void setFechaPrevista(Fecha fechaPrevista) {
        this.fechaPrevista = fechaPrevista;
    }

    public void setPrecioEntrada(float precioEntrada) {
        this.precioEntrada = precioEntrada;
    }

    public void setMontoNecesario(float montoNecesario) {
        this.montoNecesario = montoNecesario;
    }

    public void setFechaPublicacion(Date fechaPublicacion) {
        this.fechaPublicacion = fechaPublicacion;
    }

    public void setRetornoEntradas(boolean retornoEntradas) {
        this.retornoEntradas = retornoEntradas;
    }

    public void setRetornoPorcentajeGanancias(boolean retornoPorcentajeGanancias) {
        this.retornoPorcentajeGanancias = retornoPorcentajeGanancias;
    }

    /**
     * Keeps the given list itself, so later changes made through the caller's reference show up
     * here.
     */
    public void setColaboradores(List<String> colaboradores) {
        this.colaboradores = colaboradores;
    }


    public float getRecaudado() {
        return recaudado;
    }

    public void setRecaudado(float recaudado) {
        this.recaudado = recaudado;
    }


    public List<String> getColaboradores() {
        return colaboradores;
    }

    public String getCreador() {
        return creador;
    }

    public void setCreador(String creador) {
        this.creador = creador;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    /**
     * Leaves the publication date and the other references null, the numbers 0 and the flags
     * false; only the contributor list starts non-null.
     */
    public DtPropuesta(){}

    public DtPropuesta(String titulo, String descripcion, byte[] imagen, String lugar, Fecha fechaPrevista,
                       float precioEntrada, float montoNecesario, boolean retornoE, boolean retornoP, String cat) {
        this.titulo = titulo;
        this.descripcion = descripcion;
        this.imagen = imagen;
        this.lugar = lugar;
        this.fechaPrevista = fechaPrevista;
        this.precioEntrada = precioEntrada;
        this.montoNecesario = montoNecesario;
        // The publication date is taken when this object is built rather than passed in, so two
        // proposals built a moment apart get different dates.
        this.fechaPublicacion = new Date( );

        this.retornoEntradas = retornoE;
        this.retornoPorcentajeGanancias = retornoP;
        this.categoria=cat;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    /**
     * Returns the stored array itself, so writing into it changes this proposal's image.
     */
    public byte[] getImagen() {
        return imagen;
    }

    public String getLugar() {
        return lugar;
    }

    public Fecha getFechaPrevista() {
        return fechaPrevista;
    }

    public float getPrecioEntrada() {
        return precioEntrada;
    }

    public float getMontoNecesario() {
        return montoNecesario;
    }

    public Date getFechaPublicacion() {
        return fechaPublicacion;
    }

    public boolean isRetornoEntradas() {
        return retornoEntradas;
    }

    public boolean isRetornoPorcentajeGanancias() {
        return retornoPorcentajeGanancias;
    }
}
