/*
 * Stores a category under its name as the key and builds a tree of categories by keeping a list of
 * child categories. Children are attached through add, and the propuestas that use this category
 * as their tipoEspectaculo point back to it.
 */
package Logica;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;

@Entity
public class Categoria implements Serializable {

    @Id
    private String nombre;

    /**
     * Every operation on the parent cascades to its children, and a child taken out of this list
     * is deleted by orphan removal.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
    List<Categoria> hijos = new ArrayList<>();

    @OneToMany(cascade=CascadeType.ALL, mappedBy="tipoEspectaculo")
    private Collection<Propuesta> propuestas;
    public Categoria() {
    }

    public Categoria(String nombre) {
        this.nombre = nombre;
    }

    public void add(Categoria hijo) {
        this.hijos.add(hijo);
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nom) {
        this.nombre = nom;
    }

    public List<Categoria> getHijos() {
        return hijos;
    }
}
