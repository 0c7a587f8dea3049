package Logica.datatype;

// Tipo de respuesta
public enum Enum_Respuesta{
     /**
      * Constants are lowercase, so valueOf only accepts lowercase text.
      */
     exitoso,
     fallido,
     error
}
