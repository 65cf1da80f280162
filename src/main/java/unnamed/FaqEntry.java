/*
 * Pairs a view with an optional FAQ id. The constructor rejects a null view through Intrinsics,
 * while the id may be null.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class FaqEntry {
    @NotNull
    public final View view;
    @Nullable
    public final String idFaq;

    public FaqEntry(@NotNull View view, @Nullable String idFaq) {
        super();
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.idFaq = idFaq;
    }
}
