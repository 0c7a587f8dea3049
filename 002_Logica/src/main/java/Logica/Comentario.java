/*
 * Stores one comment, with a date and text, and lazy links to the Colaborador who wrote it and the
 * Propuesta it is about. The provider generates the id on persist. eliminacion detaches the
 * comment from the proposal's comment list. GetDtComentario copies only the date and text into a
 * transfer object.
 */
package Logica;

import Logica.datatype.DtComentario;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity(name = "Comentario")
public class Comentario implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private int id;

    @Temporal(TemporalType.DATE)
    private Date fecha;
    private String texto;

    @ManyToOne(fetch = FetchType.LAZY)
    private Colaborador Colaborador;

    @ManyToOne(fetch = FetchType.LAZY)
    private Propuesta propuesta;

    public Colaborador getColaborador() {
        return Colaborador;
    }

    public Propuesta getPropuesta() {
        return propuesta;
    }

    public Comentario() {
    }

    public Comentario(Date fecha, String texto, Propuesta propuesta, Colaborador colaborador) {
        this.fecha = fecha;
        this.texto = texto;
        this.propuesta = propuesta;
        this.Colaborador = colaborador;
    }

    /**
     * Does nothing when no proposal is linked. The proposal's comment list is an inverse side, so
     * this changes memory only and does not delete the comment's row.
     */
    public void eliminacion() {
        if (propuesta != null) {
            propuesta.EliminarComentario(this);
        }
    }

    public DtComentario GetDtComentario() {

        return new DtComentario(fecha, texto);

    }

    public int getId() {
        return id;
    }

    public Date getFecha() {
        return fecha;
    }

    public String getTexto() {
        return texto;
    }

}
