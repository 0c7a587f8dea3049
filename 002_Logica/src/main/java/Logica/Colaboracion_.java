/*
 * JPA static metamodel for Colaboracion, with one typed attribute per persistent field so criteria
 * queries can use the amount, date, return, both links and the generated id. The Colaborador
 * attribute keeps the field's capitalised name.
 */
package Logica;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Colaboracion.class)
public class Colaboracion_ {

	public static volatile SingularAttribute<Colaboracion, Float> monto;
	public static volatile SingularAttribute<Colaboracion, String> retorno;
	public static volatile SingularAttribute<Colaboracion, Propuesta> propuesta;
	public static volatile SingularAttribute<Colaboracion, Integer> id;
	public static volatile SingularAttribute<Colaboracion, Date> fechaRealizada;
	public static volatile SingularAttribute<Colaboracion, Colaborador> Colaborador;

}
