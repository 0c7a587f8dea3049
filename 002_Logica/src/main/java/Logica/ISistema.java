/*
 * Contract of the application facade that the presentation layer uses to reach users, proposals,
 * contributions, comments, categories and states. Factory.getInstance supplies the implementation,
 * as PlantillaLabs and Propuesta's constructor show. Entities are found by nickname or title, and
 * several operations answer with a String or an Enum_Respuesta. Some return Swing list and tree
 * models, which ties this contract to the Swing interface.
 */
package Logica;

import Logica.datatype.DtColaboracion;
import Logica.datatype.DtPropuesta;
import Logica.datatype.DtUsuario;
import Logica.datatype.Enum_Estado;
import Logica.datatype.Enum_Respuesta;

import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.tree.DefaultTreeModel;

public interface ISistema {

    String CancelarPropuesta(String titulo, String nick_proponente);

    String Comentario(String pro, String col, String texto);

    String colaboracion(String titulop, String nickColaborador, String retorno, String montostr);

    public Enum_Respuesta crearUsuario(DtUsuario usu);

    /**
     * Propuesta's constructor calls this with INGRESADA and then adds itself to the returned
     * Estado's list. For that value the result must not be null.
     */
    public Estado getEstado(Enum_Estado estado);

    public void setEstado(Estado estado);

    public List<String> listarProponentes();

    public List<String> listarColaboradores();

    public List<String> listarSeguidores(String nick);

    public List<String> listarColaboraacion();

    public DtUsuario verUsuario(String nick, String tabla);

    /**
     * Takes the proponent's nick, a category name and the proposal data. Proponente.altaPropuesta,
     * which has the same category and DtPropuesta parameters, files the proposal under "principal"
     * when the category name is not found.
     */
    public void altaPropuesta(String nick, String categoria, DtPropuesta DtP);

    public void modificarPropuesta(DtPropuesta dtP);

    public DtPropuesta consultarPropuesta(String titulo);

    List<String> listarEstados();

    List<DtPropuesta> listarPropuestas();

    public List<String> listarPropuestasConProponente();

    public List<DtPropuesta> listarPropuestasPorEstado(String estado);

    public List<DtPropuesta> listarPropuestasPorCategoria(String categoria);

    public boolean crearCategorias(String cat, String subCat);

    public void registrarColaboracionAPropuesta(String NickC, String TitProp, DtColaboracion DTC);

    public DtColaboracion consultaColaboracionPropuesta(String NickC, String TitProp);

    public List<String> seguirUsuario(String nickPrimario, String NickSecundario);

    public List<String> dejarDeSeguirUsuario(String nickPrimario, String NickSecundario);

    public String marcarFavorita(String nick, String titulo);

    public DefaultListModel listarColaboraciones();

    public DefaultListModel getCategorias();

    public DefaultTreeModel getCategoriasTree();

    public boolean existeUser(String User);

    public boolean colaboradorYaColaboroEnPropuesta(String nickC, String tituloP);

    public boolean propuestaYaExistente(String titulo);

    public void eliminarColaboacion(String colaborador, String propuesta);

    public List<String> listarCatergorias();

    public String ExtenderFinanciación(String NombreP, String ProponenteNick);
}
