/*
 * Result wrapper holding one nullable data value; it passes null to the TypedBaseCallback
 * constructor.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class DataResult<T> extends TypedBaseCallback<T> {

    @Nullable
    public final T
            data;

    public DataResult(@Nullable T data) {
        super(null);
        this.data = data;

    }
}
