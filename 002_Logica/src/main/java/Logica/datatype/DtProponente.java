/*
 * Transfer object for a proposer user: adds address, link and biography to the DtUsuario fields,
 * plus the user's proposals grouped into one list per state. The constructor that takes a
 * Proponente converts each proposal to a DtPropuesta and files it by the name of its state; the
 * field-by-field constructors and the no-argument one leave all six lists empty. The getters
 * return the lists themselves, so callers that add to them change this object.
 */
package Logica.datatype;

import Logica.Proponente;
import Logica.Propuesta;

import java.util.ArrayList;
import java.util.List;

public class DtProponente extends DtUsuario {
    private String type="Proponente";
    private String direccion;
    private String link;
    private String Biografia;
    /**
     * One list per Enum_Estado constant, named after it; each starts empty so its getter never
     * returns null.
     */
    private List<DtPropuesta> INGRESADA= new ArrayList<>();
    private List<DtPropuesta> PUBLICADA= new ArrayList<>();
    private List<DtPropuesta> EN_FINANCIACION= new ArrayList<>();
    private List<DtPropuesta> FINANCIADA= new ArrayList<>();
    private List<DtPropuesta> CANCELADA= new ArrayList<>();
    private List<DtPropuesta> NO_FINANCIADA= new ArrayList<>();

    
    public List<DtPropuesta> getINGRESADA() {
		return INGRESADA;
	}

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

    public void setBiografia(String Biografia) {
        this.Biografia = Biografia;
    }
    @Override
    public String getType() {
        return type;
    }

    
    public DtProponente(String nick, String nombre, String apellido, String email, String direccion, String link, String biografia, byte[] img, String d, String m, String a,String pass) {
        super(nick, nombre, apellido, email, img, d, m, a,pass );
        this.link= link;
        this.Biografia= biografia;
        this.direccion= direccion;
        
    }
    /**
     * Same as the constructor above but forwards url to the DtUsuario constructor that accepts it.
     */
    public DtProponente(String nick, String nombre, String apellido, String email, String direccion, String link, String Biografia, byte[] img, String d, String m, String a,String url,String pass) {
        super(nick, nombre, apellido, email, img, d, m, a,url,pass);
        this.link= link;
        this.Biografia= Biografia;
        this.direccion= direccion;
    }
    public DtProponente(Proponente user) {
        super(user.getNick(), user.getNombre(), user.getApellido(), user.getEmail(), user.getImg(), user.getFnac(),user.getPass());
        this.link= user.getLink();
        this.Biografia= user.getBiografia();
        this.direccion= user.getDireccion();
        // A proposer with no proposal collection ends with all six lists empty.
        if(user.getPropuestas() != null){
            for(Propuesta p : user.getPropuestas()){
        	// Case labels are the same texts that Enum_Estado.toString returns, so a proposal
        	// whose state is named "No financiada" lands in NO_FINANCIADA.
        	switch (p.getEstado().getNombre()) {
        	case "Ingresada":
        		this.INGRESADA.add(new DtPropuesta(p));
        		break;
        	case "Publicada":
        		this.PUBLICADA.add(new DtPropuesta(p));
        		break;
        	case "Cancelada":
        		this.CANCELADA.add(new DtPropuesta(p));
        		break;
        	case "Financiada":
        		this.FINANCIADA.add(new DtPropuesta(p));
        		break;
        	case "No financiada":
        		this.NO_FINANCIADA.add(new DtPropuesta(p));
        		break;
        	case "En financiacion":
        		this.EN_FINANCIACION.add(new DtPropuesta(p));
        		break;	
        	// Any state name outside those six texts is filed under INGRESADA, so such proposals
        	// are kept rather than dropped.
        	default:
        		this.INGRESADA.add(new DtPropuesta(p));
        		break;
			}
            }
        }
    }
    
    /**
     * Calls DtUsuario's no-argument constructor implicitly; only the three proposer text fields
     * get values here, all non-null.
     */
    public DtProponente(){
        this.link= "";
        this.Biografia= "";
        this.direccion= "";
    }
}
