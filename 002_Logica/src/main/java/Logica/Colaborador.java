/*
 * A Usuario subtype stored under the discriminator Colaborador. It keeps its contributions as the
 * inverse side of Colaboracion's Colaborador link. Lookups by proposal title scan that list in
 * order and stop at the first match. NuevaColaboracion and EliminarColaboracion change only this
 * in-memory list, so the database link is held by the Colaboracion itself.
 */
package Logica;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.OneToMany;

@Entity
@DiscriminatorValue("Colaborador")
public class Colaborador extends Usuario implements Serializable{
    
    @OneToMany(mappedBy="Colaborador")
    private List<Colaboracion> Colaboraciones=new ArrayList<>();

    public List<Colaboracion> getColaboraciones() {
        return Colaboraciones;
    }
    
    /**
     * Returns the first contribution whose proposal title equals the given one. Returns null for a
     * null title or when nothing matches.
     */
    public Colaboracion getColaboracion(String propuesta) {
        if(propuesta!=null){
            for (Colaboracion Co : Colaboraciones) {
                if (Co.getPropuesta().getTitulo().equals(propuesta)) {
                    return Co;
                }
            }
        }
        return null;
    }

    public Colaborador(String Nombre, String Apellido, String Nick, String Email, byte[] Img, String pass) {
        super(Nombre, Apellido, Nick, Email, Img, pass);
    }

    public Colaborador() {
    }

    public void NuevaColaboracion(Colaboracion colaboracion) {
        this.Colaboraciones.add(colaboracion);

    }

    /**
     * Removes the first contribution to the titled proposal and returns its id, or 0 when none
     * matches. Returning right after the removal keeps the for-each loop from going on over a list
     * that has just changed.
     */
    public int EliminarColaboracion(String propuesta) {

        for (Colaboracion Co : Colaboraciones) {
            if (Co.getPropuesta() != null) {

                if (Co.getPropuesta().getTitulo().equals(propuesta)) {
                    int i = Colaboraciones.indexOf(Co);
                    Colaboraciones.remove(i);
                    return Co.getId();
                }

            }

        }
        return 0;
    }
    
    /**
     * Unlike getColaboracion, this checks every step for null. A null or empty title, a null or
     * empty list, or entries without a proposal or title all give false.
     */
    public boolean yaColaboroEnPropuesta(String tituloPropuesta){
        if(tituloPropuesta!=null && !tituloPropuesta.equals("") && this.Colaboraciones!=null && this.Colaboraciones.size()>0){
            for(Colaboracion c : this.Colaboraciones){
                if(c!=null && c.getPropuesta()!=null && c.getPropuesta().getTitulo()!=null && c.getPropuesta().getTitulo().equals(tituloPropuesta)){
                    return true;
                }
            }
        }
        return false;
    }
   
}
