package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Holds one non-null Context that is fixed at construction.
 */
public final class ContextHolder {

    @NotNull
    public final Context ctx;

    public ContextHolder(@NotNull Context ctx) {
        this.ctx = ctx;
    }

}
