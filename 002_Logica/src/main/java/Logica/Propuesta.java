/*
 * Stores a funding proposal under its title as the key. It holds the description, image, place,
 * planned Fecha, ticket price, goal, amount raised and which kinds of return it offers. It has
 * many-to-one links to its Estado, its creating Proponente and its Categoria, and it is the target
 * of Colaboracion and Comentario entries, whose own fields hold the database link. The constructor
 * places a new proposal in the INGRESADA state, fetched through the Factory facade. Colaboracion
 * and Comentario call the Eliminar methods to detach themselves.
 */
package Logica;

import Logica.datatype.Enum_Estado;
import Logica.datatype.Fecha;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
public class Propuesta implements Serializable {
    
    @Id
    private String titulo;
    private String descripcion;
    private byte[] imagen;
    private String lugar;
    
    
    //relacion con Estado
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="estado_id")
    private Estado estado;
    
    /**
     * Persisting a new proposal also persists its Fecha through the Fecha_id column. Remove, merge
     * and the other operations are not cascaded to it.
     */
    @OneToOne(cascade = CascadeType.PERSIST)
    @JoinColumn(name="Fecha_id")
    private Fecha fechaPrevista;
    private float precioEntrada;
    private float montoNecesario;
    
    /**
     * Only the date part is stored. The full constructor sets it to the moment the object is
     * created.
     */
    @Temporal(TemporalType.DATE)
    private Date fechaPublicacion;
    
    private boolean retornoEntradas;
    private boolean retornoPorcentajeGanancias;
    /**
     * The full constructor starts it at 0, and Colaboracion.eliminacion lowers it by the amount of
     * the removed contribution.
     */
    private float montoRecaudado;

    /**
     * Owning side of Proponente.propuestas, stored in the id_proponente column. Proponente
     * cascades every operation to its proposals through this link.
     */
    @ManyToOne
    @JoinColumn(name = "id_proponente")
    private Proponente creador;
    
    /**
     * Inverse sides: edits to these lists alone are not written; Colaboracion.propuesta and
     * Comentario.propuesta hold the link.
     */
    @OneToMany(mappedBy = "propuesta")
    private List<Colaboracion> Colaboracion = new ArrayList<>();
    
    @OneToMany(mappedBy = "propuesta")
    private List<Comentario> Comentario = new ArrayList<>();
    
    /**
     * Owning side of Categoria.propuestas, which is mapped by this field. Changing it moves the
     * proposal to another category.
     */
    @ManyToOne
    private Categoria tipoEspectaculo;
    
    /**
     * Colaboracion does not override equals, so this tests for the same instance, not for a
     * contribution with equal values.
     */
    private boolean hascol(Colaboracion col){
        return Colaboracion.contains(col);
    }

    public Estado getEstado() {
        return estado;
    }

    public void setEstado(Estado estado) {
        this.estado = estado;
    }

    public Propuesta() {
    }

    /**
     * Besides copying the arguments, this sets fechaPublicacion to now and montoRecaudado to 0. It
     * fetches the INGRESADA Estado and adds the proposal to that state's list so both sides agree.
     * The object is not persisted here: Proponente.altaPropuesta builds it inside its own
     * transaction and adds it to the proponent's list. Building one therefore needs a reachable
     * facade.
     */
    public Propuesta(String titulo, String descripcion, byte[] imagen, String lugar, Fecha fechaP, float precioEntrada,
            float montoNecesario, boolean entradas, boolean porcganancias, Categoria tipoEspectaculo, Proponente owner) {

        this.titulo = titulo;
        this.descripcion = descripcion;
        this.imagen = imagen;
        this.lugar = lugar;
        this.fechaPrevista = fechaP;
        this.precioEntrada = precioEntrada;
        this.montoNecesario = montoNecesario;
        this.retornoEntradas = entradas;
        this.retornoPorcentajeGanancias = porcganancias;

        this.tipoEspectaculo = tipoEspectaculo;
        this.creador = owner;
        this.fechaPublicacion = new Date();
        this.montoRecaudado = 0;
        // The facade is obtained again for each proposal built. If getEstado returns null for
        // INGRESADA, the addpropuesta call below throws a NullPointerException.
        ISistema sys=Factory.getInstance();
        Estado e=sys.getEstado(Enum_Estado.INGRESADA);
        this.estado=e;
        e.addpropuesta(this);
        
    }

    /**
     * Colaboracion.eliminacion calls this after taking off the amount. Because indexOf matches by
     * instance, the exact object must be in the list; otherwise indexOf gives -1 and remove(-1)
     * throws IndexOutOfBoundsException. The list is an inverse side, so only memory changes.
     */
    public void EliminarColaboracion(Colaboracion Col) {
        if (Colaboracion != null) {
            int i = Colaboracion.indexOf(Col);
            Colaboracion.remove(i);
        }
    }
    
    /**
     * Works like EliminarColaboracion, with the same rule that the exact instance must be in the
     * list, but for comments. Comentario.eliminacion calls it.
     */
    public void EliminarComentario(Comentario Col) {
        if (Comentario!= null) {
            int i = Comentario.indexOf(Col);
            Comentario.remove(i);
        }
    }

    public Fecha getFechaPrevista() {
        return fechaPrevista;
    }

    public Date getFechaPublicacion() {
        return fechaPublicacion;
    }

    public void setFechaPrevista(Fecha fechaPrevista) {
        this.fechaPrevista = fechaPrevista;
    }

    public void setFechaPublicacion(Date fechaPublicacion) {
        this.fechaPublicacion = fechaPublicacion;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public byte[] getImagen() {
        return imagen;
    }

    public void setImagen(byte[] imagen) {
        this.imagen = imagen;
    }

    public String getLugar() {
        return lugar;
    }

    public void setLugar(String lugar) {
        this.lugar = lugar;
    }

    public float getPrecioEntrada() {
        return precioEntrada;
    }

    public void setPrecioEntrada(float precioEntrada) {
        this.precioEntrada = precioEntrada;
    }

    public float getMontoNecesario() {
        return montoNecesario;
    }

    public void setMontoNecesario(float montoNecesario) {
        this.montoNecesario = montoNecesario;
    }

    public boolean isRetornoEntradas() {
        return retornoEntradas;
    }

    public void setRetornoEntradas(boolean retornoEntradas) {
        this.retornoEntradas = retornoEntradas;
    }

    public boolean isRetornoPorcentajeGanancias() {
        return retornoPorcentajeGanancias;
    }

    public void setRetornoPorcentajeGanancias(boolean retornoPorcentajeGanancias) {
        this.retornoPorcentajeGanancias = retornoPorcentajeGanancias;
    }

    public Proponente getCreador() {
        return creador;
    }

    public void setCreador(Proponente creador) {
        this.creador = creador;
    }

    public List<Colaboracion> getColaboracion() {
        return Colaboracion;
    }

    /**
     * Replaces the whole list reference. A null set here is what the null checks in
     * EliminarColaboracion guard against.
     */
    public void setColaboracion(List<Colaboracion> Colaboracion) {
        this.Colaboracion = Colaboracion;
    }

    public List<Comentario> getComentario() {
        return Comentario;
    }

    /**
     * Replaces the whole comment list. EliminarComentario skips its work when this is null.
     */
    public void setComentario(List<Comentario> Comentario) {
        this.Comentario = Comentario;
    }

    public Categoria getTipoEspectaculo() {
        return tipoEspectaculo;
    }

    public void setTipoEspectaculo(Categoria tipoEspectaculo) {
        this.tipoEspectaculo = tipoEspectaculo;
    }

    public float getMontoRecaudado() {
        return montoRecaudado;
    }

    public void setMontoRecaudado(float montoRecaudado) {
        this.montoRecaudado = montoRecaudado;
    }
    
}
