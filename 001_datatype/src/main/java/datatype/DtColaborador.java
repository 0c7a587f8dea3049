/*
 * User data of the kind "Colaborador": extends DtUsuario with a list of per-proposal contribution
 * entries and reports its kind through getType. Every constructor starts that list empty, so
 * callers add entries to what getColaboracion returns or replace the list with setColaboracion.
 */
package datatype;

import java.util.ArrayList;
import java.util.List;

public class DtColaborador extends DtUsuario {

    private String type="Colaborador";

    private List<DtParaColaborador> Colaboracion;

    public List<DtParaColaborador> getColaboracion() {
        return Colaboracion;
    }

    public void setColaboracion(List<DtParaColaborador> colaboracion) {
        this.Colaboracion = colaboracion;
    }

    @Override
    public String getType() {
        return type;
    }

    public DtColaborador(String nick, String nombre, String apellido, String email, byte[] img, String d ,String m,String a) {
        super(nick, nombre, apellido, email, img,d,m,a);
        Colaboracion =  new ArrayList<>();
    }

    public DtColaborador(String nick, String nombre, String apellido, String email, byte[] img, String d ,String m,String a, String url) {
        super(nick, nombre, apellido, email, img,d,m,a,url);
        Colaboracion =  new ArrayList<>();
    }

    /**
     * Copies an existing user's fields, including its birth date as a Date, but not its url or its
     * fecha text, which stay null.
     */
    public DtColaborador(DtUsuario user){
        super(user.getNick(), user.getNombre(), user.getApellido(), user.getEmail(), user.getImg(), user.getFnac());
        Colaboracion =  new ArrayList<>();
    }
}
