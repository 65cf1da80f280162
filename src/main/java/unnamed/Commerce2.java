/*
 * Holds one nullable name and defines equality, hashing and text on it alone.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class Commerce2 {

    @Nullable
    public String name;

    public boolean equals(@Nullable Object object) {
        // Identity short-circuits to true; otherwise the other object must be a Commerce2 with a
        // matching name, and two null names count as equal.
        if (this != object) {
            if (!(object instanceof Commerce2)) {
                return false;
            }
            Commerce2 that = (Commerce2) object;

            if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return this.name == null ? 0 : this.name.hashCode();
    }

    @NotNull
    public String toString() {
        return "Commerce(name=" + this.name + ')';
    }
}
