/*
 * Immutable pair of a comment's date and text, set in the constructor and exposed through getters
 * only.
 */
package Logica.datatype;

import java.util.Date;

public class DtComentario {
 
    private final Date fecha;
    private final String texto;

    public DtComentario(Date fecha, String texto) {
        this.fecha = fecha;
        this.texto = texto;
    }

    public Date getFecha() {
        return fecha;
    }

    public String getTexto() {
        return texto;
    }

}
