/*
 * User data of the kind "Proponente": adds address, link and biography to DtUsuario and keeps
 * proposals in six lists, one per Enum_Estado value. The getters return the lists themselves, so
 * callers fill them by adding to what they get back. No method here moves a proposal between lists
 * or checks that its state matches the list it sits in.
 */
package datatype;

import java.util.ArrayList;
import java.util.List;

public class DtProponente extends DtUsuario {
    private String type="Proponente";

    private String direccion;
    private String link;
    private String Biografia;

    /**
     * Each list starts empty in every constructor, because these initializers run right after the
     * super call and before the rest of the constructor body.
     */
    private List<DtPropuesta> INGRESADA = new ArrayList<DtPropuesta>();
    private List<DtPropuesta> PUBLICADA = new ArrayList<DtPropuesta>();
    private List<DtPropuesta> EN_FINANCIACION = new ArrayList<DtPropuesta>();
    private List<DtPropuesta> FINANCIADA = new ArrayList<DtPropuesta>();
    private List<DtPropuesta> CANCELADA = new ArrayList<DtPropuesta>();
    private List<DtPropuesta> NO_FINANCIADA = new ArrayList<DtPropuesta>();

    public List<DtPropuesta> getINGRESADA() {return INGRESADA;}

    public List<DtPropuesta> getPUBLICADA() {
        return PUBLICADA;
    }

    public List<DtPropuesta> getEN_FINANCIACION() {
        return EN_FINANCIACION;
    }


    public List<DtPropuesta> getFINANCIADA() {
        return FINANCIADA;
    }



    public List<DtPropuesta> getCANCELADA() {
        return CANCELADA;
    }

    public List<DtPropuesta> getNO_FINANCIADA() {
        return NO_FINANCIADA;
    }


    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getBiografia() {
        return Biografia;
    }

    public void setBiografia(String biografia) {
        Biografia = biografia;
    }




    @Override
    public String getType() {
        return type;
    }

    /**
     * Watch the parameter order: address, link and biography come before the image and the day,
     * month and year strings of the birth date.
     */
    public DtProponente(String nick, String nombre, String apellido, String email,String direccion, String link, String biografia, byte[] img, String d ,String m,String a) {
        super(nick, nombre, apellido, email, img,d,m,a);
        this.link=link;
        this.Biografia = biografia;
        this.direccion = direccion;
    }

    public DtProponente(String nick, String nombre, String apellido, String email,String direccion, String link, String biografia, byte[] img, String d ,String m,String a, String url) {
        super(nick, nombre, apellido, email, img,d,m,a,url);
        this.link=link;
        this.Biografia = biografia;
        this.direccion = direccion;
    }

    /**
     * Empty proposer: empty strings for its own text fields plus the DtUsuario defaults, which set
     * the birth date to the current time.
     */
    public DtProponente(){
        super();
        link="";
        Biografia="";
        direccion="";
    }
}
