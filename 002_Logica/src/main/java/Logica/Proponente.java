package Logica;

import Logica.datatype.DtPropuesta;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.OneToMany;
import javax.persistence.Persistence;

@Entity
@DiscriminatorValue("Proponente")
public class Proponente extends Usuario {

    private String Direccion;
    private String Link;

    /**
     * Cascade ALL: persisting or merging this Proponente carries its Propuestas along; the creador
     * column on Propuesta holds the link.
     */
    @OneToMany(mappedBy = "creador", cascade = CascadeType.ALL)
    private List<Propuesta> propuestas = new ArrayList<>();

    /**
     * TEXT column so the biography is not bound by the default string length.
     */
    @Column(columnDefinition = "TEXT")
    private String Biografia;

    public Proponente(String Nombre, String Apellido, String Nick, String Email, byte[] Img, String pass, String Direccion, String Link, String Biografia) {
        super(Nombre, Apellido, Nick, Email, Img, pass);
        this.Direccion = Direccion;
        this.Link = Link;
        this.Biografia = Biografia;
    }

    public List<Propuesta> getPropuestas() {
        return propuestas;
    }

    public Proponente() {
    }

    public String getDireccion() {
        return Direccion;
    }

    public void setDireccion(String Direccion) {
        this.Direccion = Direccion;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String Link) {
        this.Link = Link;
    }

    public String getBiografia() {
        return Biografia;
    }

    public void setBiografia(String Biografia) {
        this.Biografia = Biografia;
    }

    /**
     * A null or empty categoria, or a null dtP, returns with no change. An unknown categoria falls
     * back to "principal", which is created if absent.
     */
    public void altaPropuesta(String categoria, DtPropuesta dtP) {
        if (categoria == null || categoria.equals("") || dtP == null) {
            return;
        }
        //se obtiene la categoria que tiene como identificador el parametro categoria
        //cada dt propuesta crea una propuesta con el resto de parametros
        //a la Propuesta se le asigna la categoria obtenida y el proponente this
        //si la categoria no existe se usa "principal", creandola si hace falta

        EntityManagerFactory emf = Persistence.createEntityManagerFactory("BData");
        EntityManager em = emf.createEntityManager();

        // This lookup runs before the try, so a failure here is not caught below.
        Categoria c = em.find(Categoria.class, categoria);
        try {
            em.getTransaction().begin(); //inicio la transaccion contra la DB
            if (c==null){
                c= em.find(Categoria.class, "principal");
                if (c==null){
                    c= new Categoria("principal");
                    em.persist(c);
                }
            }
            // The Propuesta constructor also links itself to the INGRESADA Estado through the
            // system.
            Propuesta p = new Propuesta(dtP.getTitulo(), dtP.getDescripcion(), dtP.getImagen(), dtP.getLugar(),
                    dtP.getFechaPrevista(), dtP.getPrecioEntrada(), dtP.getMontoNecesario(), dtP.isRetornoEntradas(), dtP.isRetornoPorcentajeGanancias(), c, this);
            propuestas.add(p);
            em.getTransaction().commit();
        } catch (Exception e) { //si salta un error la transaccion no se hace
            if (em.getTransaction().isActive())
                em.getTransaction().rollback();
            throw e;
        } finally {
            em.close();
            emf.close();
        }
    }

}
