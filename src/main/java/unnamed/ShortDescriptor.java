/*
 * Wraps a required short description string and renders it with a leading dollar sign.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ShortDescriptor {

    @NotNull public final String shortDesc;

    public ShortDescriptor(@NotNull String shortDesc) {
        // A null argument fails here at construction, so shortDesc is never null afterwards.
        Intrinsics.checkNotNullParameter(shortDesc, "shortDesc");
        this.shortDesc = shortDesc;
    }

    @Override
    @NotNull
    public String toString() {
        // For example, shortDesc "12.50" gives "$12.50".
        StringBuilder sb = new StringBuilder().append('$');
        sb.append(this.shortDesc);
        return sb.toString();
    }
}
