/*
 * JPA static metamodel for the Fecha entity; the persistence provider fills these attribute fields
 * when the persistence unit starts, so criteria queries can refer to id, dia, mes and anio through
 * typed paths.
 */
package Logica.datatype;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Fecha.class)
public class Fecha_ { 
	   
        public static volatile SingularAttribute<Fecha, String> mes;
        public static volatile SingularAttribute<Fecha, Long> id;
        public static volatile SingularAttribute<Fecha, String> dia;
        public static volatile SingularAttribute<Fecha, String> anio;
}
