package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Interfaz para recibir devolucion de datos tipo texto.
 *
 * Interface for receiving text data.
 */
public interface StringCallback {
    void onResult(@NotNull String msg);
}
