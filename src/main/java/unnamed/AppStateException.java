/*
 * IllegalStateException subtype that carries an optional message, which may be null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class AppStateException
extends IllegalStateException {
    public AppStateException(@Nullable String msg) {
        super(msg);
    }
}
