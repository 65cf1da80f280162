package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The currency of a QR payment as the server sends it; short_desc is the symbol shown before
 * amounts.
 */
public final class Currency2 {
    @NotNull
    public final String short_desc;

    public Currency2(@NotNull String short_desc) {
        Intrinsics.checkNotNullParameter(short_desc, "short_desc");
        this.short_desc = short_desc;
    }

    /**
     * A currency with an empty description, for payments built before the server answers.
     */
    @NotNull
    public static Currency2 empty() {
        return new Currency2("");
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof Currency2 && Intrinsics.areEqual(this.short_desc, ((Currency2) other).short_desc));
    }

    @Override
    public int hashCode() {
        return this.short_desc.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "Currency(short_desc=" + this.short_desc + ')';
    }
}
