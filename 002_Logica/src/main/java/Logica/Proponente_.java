/*
 * JPA static metamodel for Proponente. It extends Usuario_ with typed attributes for the proposals
 * list and for the Direccion, Link and Biografia fields, for use in criteria queries.
 */
package Logica;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Proponente.class)
public class Proponente_ extends Usuario_ {

	public static volatile ListAttribute<Proponente, Propuesta> propuestas;
	public static volatile SingularAttribute<Proponente, String> Direccion;
	public static volatile SingularAttribute<Proponente, String> Biografia;
	public static volatile SingularAttribute<Proponente, String> Link;

}
