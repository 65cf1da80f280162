/*
 * The entry is compared by its single trace step. equals uses the null-tolerant
 * Intrinsics.areEqual, and hashCode returns the step's own hash, so equal entries hash alike.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * One entry of a shipment's trace list: wraps the trace step the service sends under
 * "tracePartsShipping".
 */
public final class TracePartShipping {
    @NotNull
    public TracePartsShipping tracePartsShipping;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof TracePartShipping)) return false;
        return Intrinsics.areEqual(this.tracePartsShipping, ((TracePartShipping) other).tracePartsShipping);
    }

    @Override
    public int hashCode() {
        return this.tracePartsShipping.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // The text shows the wrapped step through its own toString.
        return "TracePartShipping(tracePartsShipping=" + this.tracePartsShipping + ')';
    }
}
