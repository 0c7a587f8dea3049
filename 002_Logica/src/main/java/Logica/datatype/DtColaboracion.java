/*
 * Immutable record of one collaboration: its date, amount and chosen return, set once in the
 * constructor and only read afterwards.
 */
package Logica.datatype;

import java.util.Date;

public class DtColaboracion {
 
    private final Date fechaRealizada;
    private final float monto;
    private final String retorno;

    public DtColaboracion(Date fechaRealizada, float monto, String retorno) {
        // The Date reference is stored as given, so later changes to that object show through
        // getFechaRealizada.
        this.fechaRealizada = fechaRealizada;
        this.monto = monto;
        this.retorno = retorno;
        
    }

    public Date getFechaRealizada() {
        return fechaRealizada;
    }

    public float getMonto() {
        return monto;
    }

    public String getRetorno() {
        return retorno;
    }

}
