package Logica.datatype;

import java.io.Serializable;
import java.util.Calendar;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * A day, month and year kept as text; the month is 1 to 12.
 */
@Entity
public class Fecha implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;
    private String dia;
    private String mes;
    private String anio;

    public Fecha() {
    }

    public Fecha(String dia, String mes, String anio) {
        this.dia = dia;
        this.mes = mes;
        this.anio = anio;
    }

    /**
     * Sets the date to today.
     */
    public void actualizarFecha() {
        Calendar c = Calendar.getInstance();
        dia = Integer.toString(c.get(Calendar.DAY_OF_MONTH));
        mes = Integer.toString(c.get(Calendar.MONTH) + 1);
        anio = Integer.toString(c.get(Calendar.YEAR));
    }

    public int getMes() {
        return Integer.parseInt(mes);
    }

    /**
     * A month past December goes on into the next year, so setMes(13) gives January of anio + 1.
     */
    public void setMes(int mes) {
        int anios = (mes - 1) / 12;
        this.mes = Integer.toString(mes - anios * 12);
        this.anio = Integer.toString(Integer.parseInt(anio) + anios);
    }

    public String getDia() {
        return dia;
    }

    public String getAnio() {
        return anio;
    }

    @Override
    public String toString() {
        return dia + "/" + mes + "/" + anio;
    }
}
