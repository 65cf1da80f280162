/*
 * Holds one non-null Context. The Kotlin intrinsic check throws at construction when ctx is null.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ContextHolder {

    @NotNull
    public final Context ctx;

    public ContextHolder(@NotNull Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.ctx = ctx;
    }

}
