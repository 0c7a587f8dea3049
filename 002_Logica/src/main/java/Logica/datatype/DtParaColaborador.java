/*
 * Summary of one collaboration seen from the collaborator's side, built from a Colaboracion and
 * the proposal it points to: the proposal creator's nick, the proposal state, the collaboration's
 * amount, date and return, plus two totals for the proposal. Setters let callers change any field
 * except montoRecaudado after construction.
 */
package Logica.datatype;

import Logica.Colaboracion;

import java.util.Date;

public class DtParaColaborador {

    private String nick;
    /**
     * Sum of the monto of every collaboration on the proposal, this one included, computed in the
     * constructor; collaborations of 100 and 250 give 350.
     */
    private float recaudado;
    private Enum_Estado estado;
    private String Retorno;
    private float monto;
    private Date fecha;
    /**
     * The proposal's own stored total, copied as is; it stays 0 when the collaboration has no
     * proposal and need not equal recaudado.
     */
    private float montoRecaudado;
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

    public void setRetorno(String Retorno) {
        this.Retorno = Retorno;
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
    public float getMontoRecaudado() {
		return montoRecaudado;
	}
    
    /**
     * estado is the proposal's state; INGRESADA when the proposal or its state is missing.
     */
    public DtParaColaborador(Colaboracion c){
		// When the proposal or its creator is missing, nick gets a fixed message instead of a user
		// nick.
		if (c.getPropuesta()!=null && c.getPropuesta().getCreador()!=null)
			this.nick= c.getPropuesta().getCreador().getNick();
		else
			this.nick="Error en carga de dato.";
	    this.estado= Enum_Estado.INGRESADA;
	    // States are matched by display text, so a proposal state named "En financiacion" selects
	    // EN_FINANCIACION.
	    if (c.getPropuesta()!=null && c.getPropuesta().getEstado()!=null)
	    	for (Enum_Estado e: Enum_Estado.values())
	    		if (e.toString().equals(c.getPropuesta().getEstado().getNombre()))
	    			this.estado= e;
	    this.Retorno=c.getRetorno();
	    // Reset before summing so the loop below adds onto zero.
	    this.recaudado=0;
	    this.monto= c.getMonto();
	    this.fecha= c.getFechaRealizada();
	    if (c.getPropuesta()!=null)
	    	this.montoRecaudado= c.getPropuesta().getMontoRecaudado();
	    
	    if (c.getPropuesta()!=null && c.getPropuesta().getColaboracion()!=null)
			for(Colaboracion cola: c.getPropuesta().getColaboracion())
				this.recaudado+= cola.getMonto();

	}
}
