/*
 * Transfer object for a proposal: its descriptive data, dates, prices, return options, creator
 * nick, category name and collaboration totals. One constructor takes the values directly and
 * stamps the publication date with the current time; the other copies them from a Propuesta entity
 * and derives the creator, category, contributor nicks and a sum of contributed amounts from the
 * entity's links. Setters exist only for the creator, category, contributors and the two totals.
 */
package Logica.datatype;

import Logica.Colaboracion;
import Logica.Propuesta;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DtPropuesta {
 
    private String titulo;
    private String descripcion;
    private byte[] imagen;
    private String lugar;
    private Fecha fechaPrevista;
    private float precioEntrada;
    private float montoNecesario;
    /**
     * Sum of the amounts of collaborations that have a collaborator with a nick, computed only by
     * the Propuesta constructor; it stays 0 otherwise.
     */
    private float recaudado;

    private Date fechaPublicacion;
    private boolean retornoEntradas;
    private boolean retornoPorcentajeGanancias;
    /**
     * Contributor nicks in collaboration order; a user who collaborated twice appears twice.
     */
    private List<String> colaboradores = new ArrayList<>();

    
    private String creador;
    private String categoria;
    /**
     * Total taken as stored on the source, kept apart from recaudado, so the two can differ.
     */
    private float montoRecaudado;
    
    public float getRecaudado() {
        return recaudado;
    }

    public void setRecaudado(float recaudado) {
        this.recaudado = recaudado;
    }

    public List<String> getColaboradores() {
        return colaboradores;
    }

    /**
     * Replaces the list with the given one instead of copying its elements.
     */
    public void setColaboradores(List colaboradores) {
        this.colaboradores = colaboradores;
    }

  
    public String getCreador() {
        return creador;
    }

    public void setCreador(String creador) {
        this.creador = creador;
    }

   
    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }


    /**
     * The publication date is the moment this object is created, not a passed-in value; creador,
     * recaudado and colaboradores keep their defaults of null, 0 and an empty list.
     */
    public DtPropuesta (String titulo, String descripcion, byte[] imagen, String lugar, Fecha fechaPrevista, 
                float precioEntrada, float montoNecesario, boolean retornoE, boolean retornoP, String cat,float montoRecaudado) {
        this.titulo = titulo;
        this.descripcion = descripcion;
        this.imagen = imagen;
        this.lugar = lugar;
        this.fechaPrevista = fechaPrevista;
        this.precioEntrada = precioEntrada;
        this.montoNecesario = montoNecesario;
        this.fechaPublicacion = new Date();
        this.retornoEntradas = retornoE;
        this.retornoPorcentajeGanancias = retornoP;
        this.categoria=cat;
        this.montoRecaudado= montoRecaudado;
    }

    public DtPropuesta(Propuesta p) {
        this.titulo = p.getTitulo();
        this.descripcion = p.getDescripcion();
        this.imagen = p.getImagen();
        this.lugar = p.getLugar();
        this.fechaPrevista = p.getFechaPrevista();
        this.precioEntrada = p.getPrecioEntrada();
        this.montoNecesario = p.getMontoNecesario();
        this.fechaPublicacion = p.getFechaPublicacion();
        this.retornoEntradas = p.isRetornoEntradas();
        this.retornoPorcentajeGanancias = p.isRetornoPorcentajeGanancias();
        this.montoRecaudado= p.getMontoRecaudado();
       
         // A missing creator or show type leaves creador or categoria null.
         if(p.getCreador() != null)
             this.creador = p.getCreador().getNick();
         if(p.getTipoEspectaculo() != null)
            this.categoria = p.getTipoEspectaculo().getNombre();
         if(p.getColaboracion()!= null){
             for(Colaboracion c : p.getColaboracion()){
                // Skipped collaborations count toward neither recaudado nor colaboradores; amounts
                // of 100 from a user with a nick and 50 with no collaborator give recaudado 100
                // and one nick.
                if(c.getColaborador() != null && c.getColaborador().getNick() != null){
                    this.recaudado += c.getMonto();
                    this.colaboradores.add(c.getColaborador().getNick());
                }
                
            }
        }
    }
    
    
    
    public String getTitulo() {
        return titulo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public byte[] getImagen() {
        return imagen;
    }

    public String getLugar() {
        return lugar;
    }

    public Fecha getFechaPrevista() {
        return fechaPrevista;
    }

    public float getPrecioEntrada() {
        return precioEntrada;
    }

    public float getMontoNecesario() {
        return montoNecesario;
    }

    public Date getFechaPublicacion() {
        return fechaPublicacion;
    }

    public boolean isRetornoEntradas() {
        return retornoEntradas;
    }

    public boolean isRetornoPorcentajeGanancias() {
        return retornoPorcentajeGanancias;
    }

	public float getMontoRecaudado() {
		return montoRecaudado;
	}

	public void setMontoRecaudado(float montoRecaudado) {
		this.montoRecaudado = montoRecaudado;
	}

    
}
