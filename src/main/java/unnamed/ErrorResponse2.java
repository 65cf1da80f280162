/*
 * Value type for an error code and its description; equality and hashing both use the two fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponse2 {
    public int codigo;
    @NotNull
    public String description;

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ErrorResponse2)) {
            return false;
        } else {
            ErrorResponse2 other = (ErrorResponse2)o;
            if (this.codigo != other.codigo) {
                return false;
            } else {
                // Descriptions compare by content, and two nulls count as equal.
                return Intrinsics.areEqual(this.description, other.description);
            }
        }
    }

    @Override
    public int hashCode() {
        int code = this.codigo;
        // The description must not be null here. For codigo 2 the hash is 62 plus the
        // description's hash.
        return code * 31 + this.description.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "Error(codigo=" + this.codigo + ", description=" + this.description + ')';
    }
}
