/*
 * Value type compared, hashed and printed by its mnemonic alone.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The payment method a promotion applies to, named by its mnemonic.
 */
public final class SupportedPaymentMethod {
    @NotNull
    public String mnemonic;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof SupportedPaymentMethod)) return false;
        return Intrinsics.areEqual(this.mnemonic, ((SupportedPaymentMethod) other).mnemonic);
    }

    @Override
    public int hashCode() {
        // Unlike equals, this dereferences mnemonic, so mnemonic must be set before the object is
        // hashed, for example as a set or map key.
        return this.mnemonic.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "SupportedPaymentMethod(mnemonic=" + this.mnemonic + ')';
    }
}
