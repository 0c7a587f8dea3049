/*
 * JPA static metamodel for Usuario: the persistence provider fills each static attribute, which
 * names a persistent field for typed Criteria queries. seguidos is the list of users this user
 * follows, the relation queried by listarSeguidores.
 */
package Logica;

import java.util.Date;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(value=Usuario.class)
public class Usuario_ {  
    public static volatile SingularAttribute<Usuario, String> Nombre;
    public static volatile SingularAttribute<Usuario, byte[]> Img;
    public static volatile SingularAttribute<Usuario, String> Email;
    public static volatile SingularAttribute<Usuario, String> pass;
    public static volatile SingularAttribute<Usuario, String> Nick;
    public static volatile SingularAttribute<Usuario, String> Apellido;
    public static volatile SingularAttribute<Usuario, Date> fnac;
    public static volatile ListAttribute<Usuario, Usuario> seguidos;
}
