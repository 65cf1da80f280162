package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Repository of the account detail's QR tab (AccountViewModel.repository). Holds a non-null Context
 * that is fixed at construction.
 */
public final class ContextHolder3 {
    @NotNull
    public final Context ctx;

    public ContextHolder3(@NotNull Context ctx) {
        this.ctx = ctx;
    }
}
