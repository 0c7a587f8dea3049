package Logica;

/**
 * Gives the one ISistema of the process.
 */
public class Factory {

    private static ISistema sistema = null;

    public static synchronized ISistema getInstance() {
        if (sistema == null) {
            sistema = new Sistema();
        }
        return sistema;
    }
}
