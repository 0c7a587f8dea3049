/*
 * Proposal states, each paired with a display text that toString returns instead of the constant
 * name; other classes compare state names against these texts.
 */
package Logica.datatype;

// Defino los estado posibles de una propuesta
public enum Enum_Estado {
    INGRESADA("Ingresada"),
    PUBLICADA("Publicada"),
    EN_FINANCIACION("En financiacion"),
    FINANCIADA("Financiada"),
    NO_FINANCIADA("No financiada"),
    CANCELADA("Cancelada");
    private final String texto;
    Enum_Estado(String text) {
        this.texto = text;
    }
    @Override
    public String toString() {
        return texto;
    }
    
}
