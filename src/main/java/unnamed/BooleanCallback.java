package unnamed;

/**
 * Interfaz para recibir devolucion de datos tipo booleano.
 *
 * Interface for receiving boolean data.
 */
public interface BooleanCallback {
    /**
     * Called once with the outcome; what true means is set by the caller.
     */
    void onResult(boolean success);
}
