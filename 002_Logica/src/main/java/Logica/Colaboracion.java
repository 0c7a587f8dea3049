/*
 * Stores one contribution: an amount, the date it was made and the chosen return, with lazy links
 * to the Colaborador who gave it and the Propuesta that received it. The provider generates the id
 * on persist, so it reads 0 before then. eliminacion undoes the contribution on the proposal side.
 * GetDTColaboracion copies only the date, amount and return into a transfer object and leaves both
 * links out.
 */
package Logica;

import Logica.datatype.DtColaboracion;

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

@Entity(name="Colaboracion")
public class Colaboracion implements Serializable{
    
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private int id;
      
    @Temporal(TemporalType.DATE)
    private Date fechaRealizada;
    private float monto;
    private String retorno;    
    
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

    public Colaboracion() {
    }

    public Colaboracion(Date fechaRealizada, float monto, String retorno, Propuesta propuesta, Colaborador colaborador) {
        this.fechaRealizada = fechaRealizada;
        this.monto = monto;
        this.retorno = retorno;
        this.propuesta = propuesta;
        this.Colaborador = colaborador;
    }
    
    /**
     * First takes this amount off the proposal's montoRecaudado, so 500 raised less a 200
     * contribution leaves 300. Then it detaches itself from the proposal's list. With no proposal
     * linked nothing changes, and the Colaborador's list is not touched here.
     */
    public void eliminacion(){
        if(propuesta!=null){
            propuesta.setMontoRecaudado(propuesta.getMontoRecaudado()-this.monto);
            propuesta.EliminarColaboracion(this);
        }       
    }
       
    public DtColaboracion GetDTColaboracion(){
        
         return new DtColaboracion(fechaRealizada, monto, retorno);
        
    }

    public int getId() {
        return id;
    }

    public Date getFechaRealizada() {
        return fechaRealizada;
    }

    public float getMonto() {
        return monto;
    }

    public String getRetorno() {
        return retorno;
    }
    
    
}
