/*
 * JPA metamodel for Colaborador. It adds the contributions list to the attributes inherited
 * through Usuario_.
 */
package Logica;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Colaborador.class)
public class Colaborador_ extends Usuario_ {

	public static volatile ListAttribute<Colaborador, Colaboracion> Colaboraciones;

}
