/*
 * Three outcome values with no fields or behavior of their own.
 */
package datatype;

public enum Enum_Respuesta {
 exitoso   , fallido , error
}
