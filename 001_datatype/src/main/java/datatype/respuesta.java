/*
 * Plain holder of a status text and a message, both public fields.
 */
package datatype;

public class respuesta {
    public String status;
    public String msj;
}
