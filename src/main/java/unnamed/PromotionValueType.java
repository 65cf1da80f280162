/*
 * A value type that is equal by its mnemonic alone; its hash and text are built from the same
 * field.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * How a promotion's value reads: its mnemonic is PERCENT when promotionValue is a percentage.
 */
public final class PromotionValueType {
    @NotNull
    public String mnemonic;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof PromotionValueType)) return false;
        // areEqual compares the mnemonics as strings, so two instances read from separate replies
        // with the same mnemonic are equal.
        return Intrinsics.areEqual(this.mnemonic, ((PromotionValueType) other).mnemonic);
    }

    @Override
    public int hashCode() {
        return this.mnemonic.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "PromotionValueType(mnemonic=" + this.mnemonic + ')';
    }
}
