/*
 * Lists the proposal states, each with a display text that toString returns instead of the
 * constant name; for example, EN_FINANCIACION prints as "En financiacion".
 */
package datatype;

public enum Enum_Estado {
    INGRESADA("Ingresada"),
    PUBLICADA("Publicada"),
    EN_FINANCIACION("En financiacion"),
    FINANCIADA("Financiada"),
    NO_FINANCIADA("No financiada"),
    CANCELADA("Cancelada");
    private final String texto;

    Enum_Estado(String text){
        this.texto = text;
    }

    @Override
    public String toString ()
    {
        return this.texto;
    }
}
