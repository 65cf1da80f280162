/*
 * Value holder pairing a required identification number with an optional CuitBc. It follows Kotlin
 * data-class conventions: equality on both fields, a hash combining them and a readable toString.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class OriginCustomerId {
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }

        if ((other instanceof OriginCustomerId)) {
            OriginCustomerId that = (OriginCustomerId)other;
            // Intrinsics.areEqual treats two nulls as equal, so two instances with the same number
            // and null cuit match.
            if (Intrinsics.areEqual(identificationNumber, that.identificationNumber) && Intrinsics.areEqual(cuit, that.cuit)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // This relies on the @NotNull identificationNumber, while a null cuit adds 0. For example,
        // the hash is h(number) * 31 + 0 when cuit is null.
        int result = identificationNumber.hashCode();
        CuitBc cuitValue = cuit;
        int cuitHash;
        if (cuitValue == null) {
            cuitHash = 0;
        } else {
            cuitHash = cuitValue.hashCode();
        }

        return result * 31 + cuitHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "OriginCustomerId(identificationNumber=" + identificationNumber + ", cuit=" + cuit + ')';
    }

    @NotNull
    public String identificationNumber;
    @Nullable
    public CuitBc cuit;
}
