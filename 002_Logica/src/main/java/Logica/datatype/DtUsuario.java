/*
 * Carries user data between layers, with no persistence. The birth date arrives either as day,
 * month and year text or as a ready Date. The two text constructors reach setFnac, because the
 * nine-argument one forwards to the ten-argument one with url null. Subclasses report their own
 * type through getType.
 */
package Logica.datatype;

import java.util.Date;

/**
 * Base user transfer object; subclasses shadow type with their own field and override getType.
 */
public class DtUsuario {
    private String nick;
    private String nombre;
    private String apellido;
    private String email;
    private String url;
    private byte[] img;
    private Date fnac;
    private String pass;
    /**
     * Stays "Usuario" for every instance of this class itself.
     */
    private String type="Usuario";


    public String getType() {
        return type;
    }

    public Date getFnac() {
        return fnac;
    }

    /**
     * Day, month (1 to 12) and year as text.
     */
    public void setFnac( String d ,String m,String a) {
        // The deprecated Date constructor takes year minus 1900 and a 0-based month, so
        // "15","6","1990" becomes Date(90, 5, 15), local midnight on 15 June 1990. Non-numeric or
        // null text throws NumberFormatException.
        this.fnac = new Date(Integer.parseInt(a) - 1900, Integer.parseInt(m) - 1, Integer.parseInt(d));
    }

    public String getUrl(){return url;}

    public DtUsuario(String nick, String nombre, String apellido, String email, byte[] img,String d ,String m,String a,String pass){
        this(nick, nombre, apellido, email, img, d, m, a, null, pass);
    }

    /**
     * urli comes between the year and pass, which is a different position from the nine-argument
     * form.
     */
    public DtUsuario(String nick, String nombre, String apellido, String email, byte[] img,String d ,String m,String a,String urli,String pass){
        this.nick =nick;
        this.nombre=nombre;
        this.apellido=apellido;
        this.email=email;
        this.img=img;
        this.url=urli;
        this.pass=pass;
        this.setFnac(d,m,a);
    }

    /**
     * Takes a finished Date, so no parsing happens. url stays null.
     */
    public DtUsuario(String nick, String nombre, String apellido, String email, byte[] img, Date fnac,String pass){
        this.nick =nick;
        this.nombre=nombre;
        this.apellido=apellido;
        this.email=email;
        this.img=img;
        this.fnac=fnac;
        this.pass=pass;
    }

    /**
     * Leaves every field null except type.
     */
    public DtUsuario(){
    }

    public String getNick() {
        return nick;
    }

    public String getNombre() {
        return nombre;
    }

    public String getApellido() {
        return apellido;
    }

    public String getEmail() {
        return email;
    }

    public byte[] getImg() {
        return img;
    }

    public String getPass() {
        return pass;
    }
}
