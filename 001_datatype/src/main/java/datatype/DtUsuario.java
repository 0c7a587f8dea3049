/*
 * Base user data extended by DtColaborador and DtProponente: identity texts, image, optional url,
 * a text date field and a birth date held as a Date. The birth date can be given as a Date or as
 * day, month and year, which the setFnac overloads turn into a Date. getType returns "Usuario"
 * here, and the subclasses override it with their own kind.
 */
package datatype;

import java.util.Date;

public class DtUsuario {
    private String nick;
    private String nombre;
    private String apellido;
    private String email;
    private String url;
    private byte[] img;


    /**
     * A text date kept apart from fnac; no constructor sets it, so it stays null until setFecha is
     * called.
     */
    private String fecha;
    private Date fnac;
    private String type="Usuario";


    public String getType() {
        return type;
    }

    public Date getFnac() {
        return fnac;
    }

    public void setFnac(Date fnac) {
        this.fnac = fnac;
    }

    /**
     * Day, month (1 to 12) and year, as numbers or as text.
     */
    public void setFnac(int d ,int m,int a) {
        // The deprecated Date constructor takes years since 1900 and months counted from 0; for
        // example, 5, 3, 1990 becomes year 90 and month 2, which is March 5, 1990.
        this.fnac = new Date(a - 1900, m - 1, d);
    }

    public void setFnac( String d ,String m,String a) {
        // Integer.parseInt throws NumberFormatException on text that is not a whole number, and
        // that aborts the constructors that call this method.
        this.fnac = new Date(Integer.parseInt(a) - 1900, Integer.parseInt(m) - 1, Integer.parseInt(d));
    }

    public String getUrl(){return url;}
    public void setUrl(String urli){url=urli;}


    public DtUsuario(String nick, String nombre, String apellido, String email, byte[] img,String d ,String m,String a){
        this.nick =nick;
        this.nombre=nombre;
        this.apellido=apellido;
        this.email=email;
        this.img=img;
        this.setFnac(d,m,a);
    }

    public DtUsuario(String nick, String nombre, String apellido, String email, byte[] img,String d ,String m,String a,String urli){
        this.nick =nick;
        this.nombre=nombre;
        this.apellido=apellido;
        this.email=email;
        this.img=img;
        this.url=urli;
        this.setFnac(d,m,a);
    }

    public DtUsuario(String nick, String nombre, String apellido, String email, byte[] img, Date fnac){
        this.nick =nick;
        this.nombre=nombre;
        this.apellido=apellido;
        this.email=email;
        this.img=img;
        this.setFnac(fnac);
    }

    public DtUsuario(){
        nick="";
        nombre="";
        apellido="";
        email="";
        img=null;
        this.fnac=new Date();
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getApellido() {
        return apellido;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public byte[] getImg() {
        return img;
    }

    public void setImg(byte[] img) {
        this.img = img;
    }


    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    /**
     * Returns this same object, not a copy.
     */
    public DtUsuario getUser(){return this;}
}
