/*
 * Implements ISistema over one JPA EntityManager, opened from the "BData" persistence unit in the
 * constructor and shared by every method. Methods look entities up by primary key (nick, title,
 * category name, state name) with em.find, or by JPQL. They return the results as DT objects, "a |
 * b" display strings or Swing list and tree models. Writes wrap persist or remove in begin/commit
 * on the same manager, and many catch blocks roll back and return an empty list, null, false or a
 * message instead of throwing. State rows are seeded lazily by cargarEstados, and the category
 * hierarchy hangs from the category named "principal".
 */
package Logica;

import Logica.datatype.DtColaboracion;
import Logica.datatype.DtColaborador;
import Logica.datatype.DtProponente;
import Logica.datatype.DtPropuesta;
import Logica.datatype.DtUsuario;
import Logica.datatype.Enum_Estado;
import Logica.datatype.Enum_Respuesta;
import Logica.datatype.Fecha;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.DefaultListModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class Sistema implements ISistema {
    /**
     * Every method reads and writes through this one manager, so entities found by one call stay
     * managed and are seen again by later calls on the same Sistema.
     */
    private EntityManager em = null;

    public Sistema() {
        // "BData" must match a persistence unit name in persistence.xml; only the manager is kept,
        // not the factory.
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("BData");
        em = emf.createEntityManager();
    }

    /**
     * Seeds one Estado per listed Enum_Estado value, named by its toString, but only when the
     * table has no rows at all, so a table that already holds some states is left as it is. A
     * failure is rolled back and not reported.
     */
    public void cargarEstados() {
        try {
            em.getTransaction().begin();
            List estados = em.createQuery("SELECT a FROM Estado a ").getResultList();
            em.getTransaction().commit();
            if (estados == null || estados.isEmpty()) {
                Estado e1 = new Estado(Enum_Estado.CANCELADA.toString());
                Estado e2 = new Estado(Enum_Estado.EN_FINANCIACION.toString());
                Estado e3 = new Estado(Enum_Estado.FINANCIADA.toString());
                Estado e4 = new Estado(Enum_Estado.INGRESADA.toString());
                Estado e5 = new Estado(Enum_Estado.NO_FINANCIADA.toString());
                Estado e6 = new Estado(Enum_Estado.PUBLICADA.toString());
                // All six states go in one transaction, so they commit together or not at all.
                em.getTransaction().begin();
                em.persist(e1);
                em.persist(e2);
                em.persist(e3);
                em.persist(e4);
                em.persist(e5);
                em.persist(e6);
                em.getTransaction().commit();
            }
        } catch (Exception e) {
            em.getTransaction().rollback();
        }
    }

    /**
     * Returns fallido when the nick already exists, exitoso after persisting a new Proponente or
     * Colaborador copied field by field from the DT, and error on any exception, for example a
     * ClassCastException when getType does not match the DT's class.
     */
    @Override
    public Enum_Respuesta crearUsuario(DtUsuario gen) {
        try {
            if (!existeUser(gen.getNick())) {
                DtProponente user;
                DtColaborador userC;
                switch (gen.getType()) {
                    // Only the proponente branch copies biography, address and link; the
                    // colaborador branch copies the common fields alone.
                    case "Proponente": {
                        user = (DtProponente) gen;
                        Proponente p = new Proponente();
                        p.setNick(user.getNick());
                        p.setNombre(user.getNombre());
                        p.setApellido(user.getApellido());
                        p.setEmail(user.getEmail());
                        p.setBiografia(user.getBiografia());
                        p.setDireccion(user.getDireccion());
                        p.setLink(user.getLink());
                        p.setFnac(user.getFnac());
                        p.setImg(user.getImg());
                        p.setPass(user.getPass());
                        em.getTransaction().begin();
                        em.persist(p);
                        em.getTransaction().commit();
                        break;
                    }
                    case "Colaborador": {
                        userC = (DtColaborador) gen;
                        Colaborador c = new Colaborador();
                        c.setNick(userC.getNick());
                        c.setNombre(userC.getNombre());
                        c.setApellido(userC.getApellido());
                        c.setEmail(userC.getEmail());
                        c.setFnac(userC.getFnac());
                        c.setImg(userC.getImg());
                        c.setPass(userC.getPass());                        
                        em.getTransaction().begin();
                        em.persist(c);
                        em.getTransaction().commit();
                        break;
                    }
                }
                return Enum_Respuesta.exitoso;
            }
            return Enum_Respuesta.fallido;
        } catch (Exception e) {
            return Enum_Respuesta.error;
        }
    }
    
        /**
         * True when the JPQL query over Usuario returns at least one row with that Nick; on an
         * exception the transaction is rolled back and false is returned.
         */
        @Override
    public boolean existeUser(String nick) {                
        boolean ret = false;
        try {
            em.getTransaction().begin();
            // Nick is written with a capital N because that is the attribute name Usuario
            // declares, as the Usuario_ metamodel shows.
            List user = em.createQuery("SELECT a FROM Logica.Usuario a "
                    + "WHERE a.Nick = :nick").setParameter("nick", nick).getResultList();
            Iterator iterator = user.iterator();
            if (iterator.hasNext()) { iterator.next(); ret = true; }            
            em.getTransaction().commit();
            return ret;
        } catch (Exception e) {
             em.getTransaction().rollback();
        }
        return ret;
    }

    /**
     * Colaborador.EliminarColaboracion returns an int that is used as the Colaboracion's primary
     * key. The proposal is read from that Colaboracion before eliminacion() and remove(), so it
     * can still be persisted afterwards. Any failure, including an unknown nick, is rolled back
     * and not reported.
     */
    @Override
    public void eliminarColaboacion(String nickColaborador, String propuesta) {
        try {
            em.getTransaction().begin();
            Colaborador C = em.find(Colaborador.class, nickColaborador);
            int i = C.EliminarColaboracion(propuesta);
            Colaboracion Colab = em.find(Colaboracion.class, i);
            Propuesta p = Colab.getPropuesta();
            Colab.eliminacion();
            em.remove(Colab);
            em.persist(C);
            em.persist(p);
            em.getTransaction().commit();
        } catch (Exception e) {
            em.getTransaction().rollback();
        }
    }
    
    /**
     * Builds a Swing list model with one "colaboradorNick | tituloPropuesta" entry per
     * Colaboracion. If the query fails, Col stays the empty list and an empty model is returned.
     */
    @Override
    public DefaultListModel listarColaboraciones() {
        List Col = new ArrayList<>();
        try {
            em.getTransaction().begin();
            Col = em.createQuery("SELECT a FROM Colaboracion a ").getResultList();
            em.getTransaction().commit();
        } catch (Exception e) {
            em.getTransaction().rollback();
        }

        List<String> list = new ArrayList<>();
        for (Object object : Col) {
            Colaboracion C = (Colaboracion) object;
            list.add(C.getColaborador().getNick() + " | " + C.getPropuesta().getTitulo());
        }
        DefaultListModel retorno = new DefaultListModel();
        for (String o : list)retorno.addElement(o);
        return retorno;
    }

    /**
     * Each entry reads "Nombre Apellido | nick", e.g. "Ana Perez | ana"; a failed query yields an
     * empty list.
     */
    @Override
    public List<String> listarProponentes() {
        List prop = new ArrayList<>();
        try {
            em.getTransaction().begin();
            prop = em.createQuery("SELECT a FROM Proponente a ").getResultList();
            em.getTransaction().commit();
        } catch (Exception e) {
            em.getTransaction().rollback();
        }

        List<String> retorno = new ArrayList<>();
        for (Object object : prop) {
            Proponente p = (Proponente) object;
            retorno.add(p.getNombre() + " " + p.getApellido() + " | " + p.getNick());
        }
        return retorno;
    }

    /**
     * The state name is the key, so a state whose name is null, empty or already stored is ignored
     * and nothing is written.
     */
    @Override
    public void setEstado(Estado en) {
        try {
            if (en != null && en.getNombre() != null
                    && en.getNombre() != "" && em.find(Estado.class, en.getNombre()) == null) {
                em.getTransaction().begin();
                em.persist(en);
                em.getTransaction().commit();
            }
        } catch (Exception e) {
            em.getTransaction().rollback();
        }
    }

    /**
     * Seeds the states first, then finds the one named by the enum's toString. If it is still
     * missing, it is created inside the same transaction. Returns null when anything fails.
     */
    @Override
    public Estado getEstado(Enum_Estado en) {
        try {
            cargarEstados();
            em.getTransaction().begin();
            Estado p = em.find(Estado.class, en.toString());
            if (p == null) {
                p = new Estado(en.toString());
                em.persist(p);
            }
            em.getTransaction().commit();
            return p;
        } catch (Exception e) {
            em.getTransaction().rollback();
            return null;
        }
    }

    /**
     * One entry per Colaboracion, naming its colaborador, so a colaborador with three
     * collaborations appears three times.
     */
    @Override
    public List<String> listarColaboraacion() {
        List colaboraciones = new ArrayList<>();
        try {
            em.getTransaction().begin();
            colaboraciones = em.createQuery("SELECT a FROM Colaboracion a").getResultList();
            em.getTransaction().commit();
        } catch (Exception e) {
            em.getTransaction().rollback();
        }
        List<String> retorno = new ArrayList<>();
        for (Object object : colaboraciones) {
            Colaborador p = ((Colaboracion) object).getColaborador();
            retorno.add(p.getNombre() + " " + p.getApellido() + " | " + p.getNick());
        }
        return retorno;
    }

    /**
     * Unlike listarColaboraacion, this lists each Colaborador once, whether or not they have
     * collaborated.
     */
    @Override
    public List<String> listarColaboradores() {
        List colaboradores = new ArrayList<>();
        try {
            em.getTransaction().begin();
            colaboradores = em.createQuery("SELECT a FROM Colaborador a").getResultList();
            em.getTransaction().commit();
        } catch (Exception e) {
            em.getTransaction().rollback();
        }

        List<String> retorno = new ArrayList<>();
        for (Object object : colaboradores) {
            Colaborador p = (Colaborador) object;
            retorno.add(p.getNombre() + " " + p.getApellido() + " | " + p.getNick());
        }
        return retorno;
    }

    /**
     * The join keeps users whose seguidos list contains the given nick, so the result is that
     * user's followers. For example, if ana and beto both follow carla, then
     * listarSeguidores("carla") lists ana and beto.
     */
    @Override
    public List<String> listarSeguidores(String nick) {
        List seguidores = new ArrayList<>();
        try {
            em.getTransaction().begin();
            seguidores = em.createQuery("SELECT a FROM Usuario a JOIN a.seguidos s WHERE s.Nick = :nick")
                    .setParameter("nick", nick).getResultList();
            em.getTransaction().commit();
        } catch (Exception e) {
            em.getTransaction().rollback();
        }

        List<String> retorno = new ArrayList<>();
        for (Object object : seguidores) {
            Usuario p = (Usuario) object;
            retorno.add(p.getNombre() + " " + p.getApellido() + " | " + p.getNick());
        }
        return retorno;
    }

    /**
     * Only the exact lowercase value "proponente" selects Proponente; any other non-empty tabla
     * selects Colaborador. Null or empty arguments, and any exception, including one from the DT
     * constructor, give null.
     */
    @Override
    public DtUsuario verUsuario(String nick, String tabla) {
        if (nick == null || tabla == null || "".equals(tabla) || "".equals(nick)) {
            return null;
        }
        try {
            if (tabla.equals("proponente")) {
                Proponente objeto = em.find(Proponente.class, nick);
                return new DtProponente(objeto);
            } else {
                Colaborador objeto = em.find(Colaborador.class, nick);
                return new DtColaborador(objeto);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the proposal through Proponente.altaPropuesta and then persists only the proponente.
     * It silently does nothing when the arguments are empty or the proponente is not found.
     */
    @Override
    public void altaPropuesta(String nickUsr, String categoria, DtPropuesta datosPropuesta) {
        if (nickUsr == null || categoria == null || datosPropuesta == null || nickUsr.equals("") || categoria.equals("")){
            return;
        }
        try {
            Proponente p = em.find(Proponente.class, nickUsr);
            if (p != null){
                p.altaPropuesta(categoria, datosPropuesta);
                em.getTransaction().begin();
                em.persist(p);
                em.getTransaction().commit();
            }
        } catch (Exception e) {
            // The failure may come from p.altaPropuesta before begin(), when no transaction is
            // open, hence the isActive check.
            if (em.getTransaction().isActive())
                em.getTransaction().rollback();
        }
    }

    /**
     * The proposal is found by its title, which is its key, so the title itself cannot be changed
     * here. Every other field is overwritten from the DT, and a failure such as an unknown title
     * is swallowed.
     */
    @Override
    public void modificarPropuesta(DtPropuesta datosPropuesta) {
        try {
            Propuesta p = em.find(Propuesta.class, datosPropuesta.getTitulo());
            p.setDescripcion(datosPropuesta.getDescripcion());
            // A null image in the DT means keep the stored one; all other fields are copied even
            // when null.
            if (datosPropuesta.getImagen() != null)
                p.setImagen(datosPropuesta.getImagen());
            p.setLugar(datosPropuesta.getLugar());
            p.setFechaPrevista(datosPropuesta.getFechaPrevista());
            p.setPrecioEntrada(datosPropuesta.getPrecioEntrada());
            p.setMontoNecesario(datosPropuesta.getMontoNecesario());
            p.setRetornoEntradas(datosPropuesta.isRetornoEntradas());
            p.setRetornoPorcentajeGanancias(datosPropuesta.isRetornoPorcentajeGanancias());
            em.getTransaction().begin();
            em.persist(p);
            em.getTransaction().commit();
        } catch (Exception e) {
            if (em.getTransaction().isActive())
                em.getTransaction().rollback();
        }
    }

    /**
     * Looks up by title; any exception, including one from the DT constructor, gives null.
     */
    @Override
    public DtPropuesta consultarPropuesta(String idPropuesta) {
        try {
            Propuesta p = em.find(Propuesta.class, idPropuesta);
            return new DtPropuesta(p);
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * One DtPropuesta per stored proposal, with null rows skipped; on failure, whatever was added
     * before it is returned.
     */
    @Override
    public List<DtPropuesta> listarPropuestas(){
        List<DtPropuesta> retorno = new ArrayList<>();
        try {
            em.getTransaction().begin();
            List prop = em.createQuery("SELECT p FROM Logica.Propuesta p").getResultList();
            em.getTransaction().commit();
            if (prop != null && prop.size() > 0)
                prop.forEach((object) -> {
                    if (object != null)
                        retorno.add(new DtPropuesta((Propuesta) object));
            });
        } catch (Exception e) {
            em.getTransaction().rollback();
        }
        return retorno;
    }

    /**
     * Entries read "titulo | nickCreador"; proposals without a creator are left out.
     */
    @Override
    public List<String> listarPropuestasConProponente(){
        List<String> retorno = new ArrayList<>();
        try {
            em.getTransaction().begin();
            List prop = em.createQuery("SELECT p FROM Logica.Propuesta p").getResultList();
            em.getTransaction().commit();
            if (prop != null && prop.size() > 0){
                for (Object object: prop){
                    Propuesta p = (Propuesta) object;
                    if (p.getCreador() != null){
                        String nickProp = p.getCreador().getNick();
                        retorno.add(p.getTitulo() + " | " + nickProp);
                    }
                }                
            }
        } catch (Exception e) {
            em.getTransaction().rollback();
        }
        return retorno;
    }
    
    /**
     * Runs no query and opens no transaction. It walks the propuestas list of the Estado found by
     * name, so an unknown or empty name gives an empty list.
     */
    @Override
    public List<DtPropuesta> listarPropuestasPorEstado(String e) {
        List<DtPropuesta> retorno = new ArrayList<>();
        if (e == null || e.equals("")) {
            return retorno;
        }
        Estado es = em.find(Estado.class, e);
        if (es != null) {
            List<Propuesta> prop = es.getPropuestas();
            if (prop != null && prop.size() > 0)
                for (Propuesta p: prop) {
                    if (p != null)
                        retorno.add(new DtPropuesta(p));
                }
        }
        return retorno;
    }
    
    /**
     * Matches only the proposal's own category name, so proposals filed under a subcategory are
     * not included when a parent is asked for.
     */
    @Override
    public List<DtPropuesta> listarPropuestasPorCategoria(String categoria) {
        List<DtPropuesta> retorno = new ArrayList<>();
        try {
            em.getTransaction().begin();
            List prop = em.createQuery("SELECT p FROM Logica.Propuesta p WHERE p.tipoEspectaculo.nombre = :nombre").setParameter("nombre", categoria).getResultList();
            em.getTransaction().commit();
            if (prop != null && prop.size() > 0)
                prop.forEach((object) -> {
                    if (object != null)
                        retorno.add(new DtPropuesta((Propuesta) object));
            });
        } catch (Exception ex) {
            em.getTransaction().rollback();
        }
        return retorno;
    }

    /**
     * Lists category names in pre-order from "principal": each category comes before its children.
     * For example, principal with children A (child A1) and B gives [principal, A, A1, B]. A
     * missing root gives an empty list, and an exception gives null.
     */
    @Override
    public List<String> listarCatergorias() {
        try {
            return reclistarCatergorias(new ArrayList<>(), em.find(Categoria.class, "principal"));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Fills and returns the same list it receives; a null category adds nothing.
     */
    public List<String> reclistarCatergorias(List<String> lista, Categoria cat) {
        if (cat != null) {
            lista.add(cat.getNombre());
            List<Categoria> hijos = cat.getHijos();
            if (hijos != null) {
                for (Categoria hijo : hijos) {
                    reclistarCatergorias(lista, hijo);
                }
            }
        }
        return lista;
    }

    /**
     * Seeds the states first, so the result is never empty after a successful seed; returns null
     * on failure.
     */
    @Override
    public List<String> listarEstados() {
        cargarEstados();
        try {
            em.getTransaction().begin();
            List estados = em.createQuery("SELECT e FROM Logica.Estado e").getResultList();
            em.getTransaction().commit();

            List<String> retorno = new ArrayList<>();
            for (Object object : estados) {
                Estado e = (Estado) object;
                retorno.add(e.getNombre());
            }
            return retorno;
        } catch (Exception e) {
            em.getTransaction().rollback();
            return null;
        }
    }

    /**
     * Returns false for empty arguments, an unknown parent, or a name already used anywhere, since
     * category names are keys. Otherwise it attaches the new category to the parent and returns
     * true.
     */
    @Override
    public boolean crearCategorias(String padre, String nombre) {
        try {
            if (padre == null || padre.equals("") || nombre == null ||nombre.equals("")) {
                return false;
            }
            Categoria CatPadre = em.find(Categoria.class, padre);
            if (CatPadre == null) {
                return false;
            }
            Categoria newCat = em.find(Categoria.class, nombre);
            if (newCat != null) {
                return false;
            }
            newCat = new Categoria(nombre);
            CatPadre.add(newCat);
            em.getTransaction().begin();
            // Only the parent is passed to persist; the new child is reached through the parent's
            // children.
            em.persist(CatPadre);
            em.getTransaction().commit();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Links a new Colaboracion to both the colaborador and the proposal and adds its amount to the
     * amount raised. It silently returns on empty arguments or when either entity is missing.
     */
    @Override
    public void registrarColaboracionAPropuesta(String usr, String titulo, DtColaboracion DT) {
        if (usr == null || titulo == null || DT == null || usr.equals("") || titulo.equals("")) {
                return;
        }
        Colaborador u = em.find(Colaborador.class, usr);
        Propuesta p = em.find(Propuesta.class, titulo);
        if (u == null || p == null) {
            return;
        }

        Colaboracion C = new Colaboracion(DT.getFechaRealizada(), DT.getMonto(), DT.getRetorno(), p, u);
        u.NuevaColaboracion(C);
        p.getColaboracion().add(C);
        // For example, a proposal that has raised 1000 and receives a 250 collaboration now shows
        // 1250.
        p.setMontoRecaudado(p.getMontoRecaudado() + DT.getMonto());
        try {
            em.getTransaction().begin();
            em.persist(u);
            em.persist(C);
            em.persist(p);
            em.getTransaction().commit();
        } catch (Exception e) {
            em.getTransaction().rollback();
        }
    }

    /**
     * Null when the colaborador is unknown or has no collaboration for that proposal.
     */
    @Override
    public DtColaboracion consultaColaboracionPropuesta(String usr, String propuesta) {
        Colaborador u = em.find(Colaborador.class, usr);
        Colaboracion Co = u != null ? u.getColaboracion(propuesta) : null;
        return Co != null ? Co.GetDTColaboracion() : null;
    }
    
    /**
     * Always returns two strings: a message first, then "Exitoso" or "Error" as the status. For
     * example, ["ana ya sigue a beto", "Error"] when the follow already exists.
     */
    @Override
    public List<String> seguirUsuario(String nickUsu, String nickUsuSeguir) {
        List<String> resp = new ArrayList<>();
        try {
            if (nickUsu != null && nickUsuSeguir != null && nickUsu != "" && nickUsuSeguir != "") {

                Usuario u = em.find(Usuario.class, nickUsu);
                Usuario us = em.find(Usuario.class, nickUsuSeguir);

                if (u != null && us != null) {
                    if (!u.comprobarSeguidos(us)) {
                        u.seguirUsuario(us);
                        em.getTransaction().begin();
                        em.persist(u);
                        em.getTransaction().commit();
                        resp.add("La operacion se ha realizado con exito");
                        resp.add("Exitoso");
                    } else {
                        resp.add(u.getNick() + " ya sigue a " + us.getNick());
                        resp.add("Error");
                    }
                } else {
                    // When both users are missing, only nickUsu is reported.
                    if (u == null) {
                        resp.add("El usuario " + nickUsu + " no existe en el sistema");
                    } else {
                        resp.add("El usuario " + nickUsuSeguir + " no existe en el sistema");
                    }
                    resp.add("Error");
                }
            } else {
                resp.add("Los usuarios no existen");
                resp.add("Error");
            }
        } catch (Exception e) {
            resp.add(e.getMessage());
            resp.add("Error");
        }
        return resp;
    }

    /**
     * Mirrors seguirUsuario, but requires that the follow already exists, and returns the same
     * two-string shape.
     */
    @Override
    public List<String> dejarDeSeguirUsuario(String nickUsu, String nickUsuDejarSeguir) {
        List<String> resp = new ArrayList<>();
        try {
            if (nickUsu != null && nickUsu != "" && nickUsuDejarSeguir != null && nickUsuDejarSeguir != "") {

                Usuario u = em.find(Usuario.class, nickUsu);
                Usuario us = em.find(Usuario.class, nickUsuDejarSeguir);

                if (u != null && us != null) {
                    if (u.comprobarSeguidos(us)) {
                        u.dejarSeguirUsuario(us);
                        em.getTransaction().begin();
                        em.persist(u);
                        em.getTransaction().commit();
                        resp.add("La operacion se ha realizado con exito");
                        resp.add("Exitoso");
                    } else {
                        resp.add(u.getNick() + " no sigue a " + us.getNick());
                        resp.add("Error");
                    }
                } else {
                    if (u == null) {
                        resp.add("El usuario " + nickUsu + " no existe en el sistema");
                    } else {
                        resp.add("El usuario " + nickUsuDejarSeguir + " no existe en el sistema");
                    }
                    resp.add("Error");
                }
            } else {
                resp.add("Los usuarios no existen");
                resp.add("Error");
            }
        } catch (Exception e) {
            resp.add(e.getMessage());
            resp.add("Error");
        }
        return resp;
    }
    
    /**
     * Checks, in order, that the user exists, that the proposal exists and that it is not already
     * a favorite, returning the first failing message. It returns "Exito" once the favorite is
     * committed.
     */
    @Override
    public String marcarFavorita(String nick, String titulo) {
        Usuario u = em.find(Usuario.class, nick);
        Propuesta p = em.find(Propuesta.class, titulo);
        if (u == null)
            return "El usuario " + nick + " no existe en el sistema";
        if (p == null)
            return "Error propuesta nho encontrada";
        if (u.esFavorita(p))
            return nick + " ya tiene como favorita a " + titulo;
        try {
            u.marcarFavorita(p);
            em.getTransaction().begin();
            em.persist(u);
            em.getTransaction().commit();
            return "Exito";
        } catch (Exception e) {
            em.getTransaction().rollback();
            return "Error al guardar la favorita";
        }
    }

    /**
     * Builds a Swing tree rooted at a node labelled "principal". If that category does not exist,
     * it is created and a root-only tree is returned.
     */
    @Override
    public DefaultTreeModel getCategoriasTree(){
        Categoria u = em.find(Categoria.class, "principal");        
        
        if (u == null){
            Categoria u2 = new Categoria("principal");
            try {
                em.getTransaction().begin();
                em.persist(u2);
                em.getTransaction().commit();
            } catch (Exception e) {
                em.getTransaction().rollback();
            }
            return new DefaultTreeModel(new DefaultMutableTreeNode("principal"));
        }
        DefaultMutableTreeNode principal = new DefaultMutableTreeNode("principal");
        DefaultTreeModel modelo = new DefaultTreeModel(principal);
        return getCategoriasHijosTree(u,principal,modelo);
    }
    /**
     * Inserts each child at index i under rama, then recurses into it before the next sibling, so
     * the tree mirrors the stored hierarchy and its order.
     */
    public DefaultTreeModel getCategoriasHijosTree(Categoria u, DefaultMutableTreeNode rama, DefaultTreeModel tree){
        List<Categoria> hijos = u.getHijos();
        for (int i = 0; i < hijos.size(); i++){
            DefaultMutableTreeNode nodo = new DefaultMutableTreeNode(hijos.get(i).getNombre());
            tree.insertNodeInto(nodo, rama, i);
            tree = getCategoriasHijosTree(hijos.get(i), nodo, tree);
        }
        return tree;
    }

    /**
     * Creates "principal" when it is missing; otherwise it lists the whole hierarchy in
     * post-order.
     */
    @Override
    public DefaultListModel getCategorias(){
        DefaultListModel model = new DefaultListModel();
        Categoria u = em.find(Categoria.class, "principal");        
        
        if (u == null){
            u = new Categoria("principal");
            em.getTransaction().begin();
            em.persist(u);
            em.getTransaction().commit();
            model.addElement("principal");
        }else getCategoriasHijos(u).forEach((object) -> {
            model.addElement(object);
        });
        
        return model;
    }
    /**
     * Children come before their parent. For example, principal with children A (child A1) and B
     * gives [A1, A, B, principal].
     */
    public List getCategoriasHijos(Categoria u){
        List model = new ArrayList();
        u.getHijos().forEach((object) -> {
            model.addAll(getCategoriasHijos(object));
        });
        model.add(u.getNombre());
        return model;
    }

    /**
     * False for empty arguments or an unknown colaborador; otherwise the Colaborador decides by
     * title.
     */
    @Override
    public boolean colaboradorYaColaboroEnPropuesta(String nickColaborador, String tituloPropuesta) {
        if (nickColaborador != null && tituloPropuesta != null && !nickColaborador.equals("") && !tituloPropuesta.equals("")) {
            Colaborador c = em.find(Colaborador.class, nickColaborador);
            if (c != null)
                return c.yaColaboroEnPropuesta(tituloPropuesta);
        }

        return false;
    }
    
    /**
     * The title is the proposal's key, so this is a plain primary-key lookup.
     */
    @Override
    public boolean propuestaYaExistente(String titulo) {        
        return em.find(Propuesta.class, titulo) != null;
    }

    /**
     * Only the creator may extend. It adds one month to the proposal's Fecha in place, or starts
     * from a fresh Fecha set by actualizarFecha when there is none, then persists.
     */
    @Override
    public String ExtenderFinanciación(String propuestaId, String user) {
        Propuesta p = em.find(Propuesta.class, propuestaId);
        if (p != null){
            if (p.getCreador() == null || !p.getCreador().getNick().equals(user))
                return "Error solo el creador puede extender la propuesta";
            Fecha f = p.getFechaPrevista();
            if (f != null){
                f.setMes(f.getMes()+1);
            }else{
                f = new Fecha();
                f.actualizarFecha();
                f.setMes(f.getMes()+1);
            }
            p.setFechaPrevista(f);
            em.getTransaction().begin();
            em.persist(p);
            em.getTransaction().commit();
            return "Exito";
        }
        return "Error propuesta nho encontrada";
    }

    /**
     * Only the creator may cancel. If the proposal has a state, it is removed from that state's
     * list and given the CANCELADA state. CANCELADA gets the proposal added in every case and is
     * created when it is missing.
     */
    @Override
    public String CancelarPropuesta(String propuestaId, String user) {  
        Propuesta p = em.find(Propuesta.class, propuestaId);  
        Estado c = em.find(Estado.class, Enum_Estado.CANCELADA.toString());
        if (c == null)
            c = new Estado(Enum_Estado.CANCELADA.toString());
        
        if (p != null){            
            if (p.getCreador() == null || !p.getCreador().getNick().equals(user))
                return "Error solo el creador puede cancelar la propuesta";
            Estado e = p.getEstado();
            if (e != null){
                e.removepropuesta(p);
                p.setEstado(c);
            }
            c.addpropuesta(p);            
            em.getTransaction().begin();
            em.persist(p);
            em.persist(c);
            em.getTransaction().commit();
            return "Exito";
        }
        return "Error propuesta nho encontrada";
    }

    /**
     * Only a Colaborador can comment; the comment is stamped with the current time and linked to
     * both the proposal and the author.
     */
    @Override
    public String Comentario(String propuestaId, String user, String text) {
        Propuesta p = em.find(Propuesta.class, propuestaId);
        Colaborador c = em.find(Colaborador.class, user);
        if (p == null)
            return "Error propuesta nho encontrada";
        if (c == null)
            return "Error colaborador nho encontrado";
        try {
            em.getTransaction().begin();
            em.persist(new Comentario(new Date(), text, p, c));
            em.getTransaction().commit();
            return "Exito";
        } catch (Exception e) {
            em.getTransaction().rollback();
            return "Error al guardar el comentario";
        }
    }

    /**
     * Parses the amount as a float, e.g. "250.5" gives 250.5, while "abc" gives "Error monto no
     * valido". Fails early when the user has already collaborated on the proposal.
     */
    @Override
    public String colaboracion(String propuestaId, String user, String retorno, String monto) {
        if (colaboradorYaColaboroEnPropuesta(user, propuestaId))
            return "ya coloboro en la porpuesta";
        else{
            try {
                DtColaboracion d = new DtColaboracion(new Date(), Float.parseFloat(monto), retorno);
                registrarColaboracionAPropuesta(user, propuestaId, d);                         
            } catch (NumberFormatException e) {
                return "Error monto no valido";
            }
            // registrarColaboracionAPropuesta returns nothing and silently skips unknown users or
            // proposals, so checking again tells whether the collaboration was stored.
            if (!colaboradorYaColaboroEnPropuesta(user, propuestaId))
                return "Error colaborador o propuesta nho encontrados";
            return "Exito";
        }
    }

}
