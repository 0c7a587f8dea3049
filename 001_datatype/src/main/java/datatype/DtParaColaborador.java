/*
 * Pairs a contributor's nick with a collected amount and a proposal state, plus one contribution's
 * return, amount and date. There is no constructor beyond the default one, so every field is set
 * through a setter, and unset numbers read as 0 and unset references as null.
 */
package datatype;

import java.util.Date;

public class DtParaColaborador {
    //atributos propios dado un colaborador en referencia a una propuesta

    private String nick; //nick de colaborador
    private float recaudado;
    private Enum_Estado estado;

    //atributos propios de una propuesta
    private String Retorno;
    /**
     * The amount of this single contribution, kept apart from recaudado above.
     */
    private float monto;
    private Date fecha;


    public Date getFecha() {
        return fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    public void setMonto(float monto) {
        this.monto = monto;
    }

    public float getMonto() {
        return monto;
    }

    public String getRetorno() {
        return Retorno;
    }

    public void setRetorno(String retorno) {
        Retorno = retorno;
    }


    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public float getRecaudado() {
        return recaudado;
    }

    public void setRecaudado(float recaudado) {
        this.recaudado = recaudado;
    }



    public Enum_Estado getEstado() {
        return estado;
    }

    public void setEstado(Enum_Estado estado) {
        this.estado = estado;
    }
}
