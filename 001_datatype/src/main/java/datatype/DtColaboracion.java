/*
 * Holds one contribution's date, amount and chosen return in final fields set by the constructor;
 * there are no setters, so the values are only read afterwards.
 */
package datatype;

import java.util.Date;

public class DtColaboracion {
    private final Date fechaRealizada;
    private final float monto;
    private final String retorno;

    public DtColaboracion(Date fechaRealizada, float monto, String retorno) {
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
