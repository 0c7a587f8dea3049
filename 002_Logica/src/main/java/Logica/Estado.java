/*
 * Stores a proposal state under its name as the key and keeps the propuestas that are currently in
 * it. addpropuesta and removepropuesta change the list and the proposal's estado field together so
 * the two sides stay in step.
 */
package Logica;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;

@Entity
public class Estado {
    @Id
    private String nombre;
    
    /**
     * Cascades every operation. With orphan removal, a proposal dropped from this list, as
     * removepropuesta does, is deleted when changes are flushed.
     */
    @OneToMany(mappedBy="Estado", cascade=CascadeType.ALL, orphanRemoval=true)
    private List<Propuesta> propuestas = new ArrayList<>();

    public void addpropuesta(Propuesta p) {
        this.propuestas.add(p);
        p.setEstado(this);
    }
    
    public void removepropuesta(Propuesta p) {
        this.propuestas.remove(p);
        p.setEstado(null);
    }


    public Estado() {
    }
    
    public Estado(String nombre) {
        this.nombre = nombre;
    }

    
    public String getNombre() {
        return nombre;
    }
    
    public List<Propuesta> getPropuestas() {
        return propuestas;
    }
}
