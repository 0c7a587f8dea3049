/*
 * JPA static metamodel for Categoria. The provider fills these typed attributes so criteria
 * queries can refer to nombre, hijos and propuestas without string names.
 */
package Logica;

import javax.persistence.metamodel.CollectionAttribute;
import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Categoria.class)
public class Categoria_ {

	public static volatile CollectionAttribute<Categoria, Propuesta> propuestas;
	public static volatile ListAttribute<Categoria, Categoria> hijos;
	public static volatile SingularAttribute<Categoria, String> nombre;

}
