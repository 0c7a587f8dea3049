/*
 * Transfer object for a collaborator user that adds a "Colaborador" type tag and a list of
 * per-collaboration summaries to the fields held by DtUsuario. The constructor taking a
 * Colaborador fills that list by turning each of the user's collaborations into a
 * DtParaColaborador; the other constructors leave it empty.
 */
package Logica.datatype;

import Logica.Colaboracion;
import Logica.Colaborador;

import java.util.ArrayList;
import java.util.List;

public class DtColaborador extends DtUsuario{

    private String type= "Colaborador";
    /**
     * Starts empty so constructors and callers can add to it without a null check; getColaboracion
     * hands out this same list, so changes a caller makes show in this object.
     */
    private List<DtParaColaborador> Colaboracion = new ArrayList<DtParaColaborador>();

    
    public List<DtParaColaborador> getColaboracion() {
        return Colaboracion;
    }

    public void setColaboracion(List<DtParaColaborador> Colaboracion) {
        this.Colaboracion = Colaboracion;
    }
    @Override
    public String getType() {
        return type;
    }

    
    public DtColaborador(String nick, String nombre, String apellido, String email, byte[] img, String d, String m, String a, String pass) {
        super(nick, nombre, apellido, email, img, d, m, a, pass);
    }
     public DtColaborador(String nick, String nombre, String apellido, String email, byte[] img, String d, String m, String a, String url, String pass) {
        super(nick, nombre, apellido, email, img, d, m, a, url, pass);
    }

    public DtColaborador(Colaborador user) {
        super(user.getNick(), user.getNombre(), user.getApellido(), user.getEmail(), user.getImg(), user.getFnac(),user.getPass());
        
        // A user with no collaboration collection yields an empty list rather than a failure.
        if(user.getColaboraciones() != null){
            for(Colaboracion en : user.getColaboraciones() ){
                this.Colaboracion.add(new DtParaColaborador(en));
            }
        }
        
    }

    public DtColaborador(DtUsuario user) {
        super(user.getNick(), user.getNombre(), user.getApellido(), user.getEmail(), user.getImg(), user.getFnac(),user.getPass());
    }
}
