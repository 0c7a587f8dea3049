/*
 * A JPA entity for a user, whose subclasses share a single table. Besides the profile fields, it
 * keeps two many-to-many lists, each stored in its own join table: the users this one follows and
 * the proposals it has marked as favourite. The add methods do not look for duplicates. A caller
 * that wants each entry only once checks first with comprobarSeguidos or esFavorita.
 */
package Logica;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinTable;
import javax.persistence.Lob;
import javax.persistence.ManyToMany;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * One table for proponentes and colaboradores, told apart by the subclasses' DiscriminatorValue.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "tipo")
public abstract class Usuario implements Serializable {

    /**
     * The nick is the primary key, so two stored users cannot share one.
     */
    @Id
    private String Nick;
    private String Nombre;
    private String Apellido;
    private String Email;
    /**
     * Stored as a large object. It stays null when no image is given.
     */
    @Lob
    private byte[] Img;
    private String pass;
    /**
     * Only the date part is persisted, so any time of day is dropped.
     */
    @Temporal(TemporalType.DATE)
    private Date fnac;

    /**
     * Holds the users this one follows. Followers of a user are the users whose lists contain it.
     */
    @ManyToMany
    @JoinTable(name = "Usuario_seguidos")
    private List<Usuario> seguidos = new ArrayList<>();

    @ManyToMany
    @JoinTable(name = "Usuario_favoritas")
    private List<Propuesta> favoritas = new ArrayList<>();

    /**
     * JPA needs a no-argument constructor to load rows.
     */
    public Usuario() {
    }

    /**
     * The nick is the third argument, after nombre and apellido. fnac is not set here and needs
     * setFnac.
     */
    public Usuario(String Nombre, String Apellido, String Nick, String Email, byte[] Img, String pass) {
        this.Nombre = Nombre;
        this.Apellido = Apellido;
        this.Nick = Nick;
        this.Email = Email;
        this.Img = Img;
        this.pass = pass;
    }

    /**
     * List.contains compares with equals, and Usuario declares no equals of its own.
     */
    public boolean comprobarSeguidos(Usuario u) {
        return seguidos.contains(u);
    }

    /**
     * Appends even if u is already present, so the same user can be recorded twice.
     */
    public void seguirUsuario(Usuario u) {
        seguidos.add(u);
    }

    /**
     * Removes only the first matching entry. If u is absent, nothing happens.
     */
    public void dejarSeguirUsuario(Usuario u) {
        seguidos.remove(u);
    }

    public boolean esFavorita(Propuesta p) {
        return favoritas.contains(p);
    }

    public void marcarFavorita(Propuesta p) {
        favoritas.add(p);
    }

    /**
     * Returns the live list, so changes made through it change the persisted relation.
     */
    public List<Usuario> getSeguidos() {
        return seguidos;
    }

    public String getNick() {
        return Nick;
    }

    public void setNick(String Nick) {
        this.Nick = Nick;
    }

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String Nombre) {
        this.Nombre = Nombre;
    }

    public String getApellido() {
        return Apellido;
    }

    public void setApellido(String Apellido) {
        this.Apellido = Apellido;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public byte[] getImg() {
        return Img;
    }

    public void setImg(byte[] Img) {
        this.Img = Img;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public Date getFnac() {
        return fnac;
    }

    public void setFnac(Date fnac) {
        this.fnac = fnac;
    }
}
