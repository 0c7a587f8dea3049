/*
 * JPA static metamodel for Propuesta, with one typed attribute per persistent field. Criteria
 * queries can use them to filter or sort proposals by state, category, creator, amounts or dates
 * without string names. The two list attributes keep the capitalised entity field names
 * Colaboracion and Comentario.
 */
package Logica;

import Logica.datatype.Fecha;

import java.util.Date;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Propuesta.class)
public class Propuesta_ {

	public static volatile SingularAttribute<Propuesta, String> descripcion;
	public static volatile SingularAttribute<Propuesta, Estado> estado;
	public static volatile ListAttribute<Propuesta, Colaboracion> Colaboracion;
	public static volatile SingularAttribute<Propuesta, String> lugar;
	public static volatile SingularAttribute<Propuesta, Float> montoNecesario;
	public static volatile SingularAttribute<Propuesta, String> titulo;
	public static volatile SingularAttribute<Propuesta, byte[]> imagen;
	/**
	 * Typed by the Fecha entity, which is reached through the Fecha_id join column, not stored as
	 * a plain date value like fechaPublicacion.
	 */
	public static volatile SingularAttribute<Propuesta, Fecha> fechaPrevista;
	public static volatile SingularAttribute<Propuesta, Categoria> tipoEspectaculo;
	public static volatile SingularAttribute<Propuesta, Float> precioEntrada;
	public static volatile SingularAttribute<Propuesta, Proponente> creador;
	public static volatile SingularAttribute<Propuesta, Boolean> retornoEntradas;
	public static volatile SingularAttribute<Propuesta, Boolean> retornoPorcentajeGanancias;
	public static volatile SingularAttribute<Propuesta, Float> montoRecaudado;
	public static volatile SingularAttribute<Propuesta, Date> fechaPublicacion;
	public static volatile ListAttribute<Propuesta, Comentario> Comentario;

}
