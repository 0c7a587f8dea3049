/*
 * JPA static metamodel for Estado. It lets criteria queries refer to the nombre key and the
 * propuestas list by typed attribute.
 */
package Logica;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Estado.class)
public class Estado_ {

	public static volatile ListAttribute<Estado, Propuesta> propuestas;
	public static volatile SingularAttribute<Estado, String> nombre;

}
