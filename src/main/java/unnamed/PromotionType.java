/*
 * Value type identified only by shortDesc: equality, hash and text all derive from that one field.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionType {
    @NotNull
    public String shortDesc;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PromotionType)) {
            return false;
        }
        PromotionType promotionType = (PromotionType) other;
        // areEqual is null-safe, so two null shortDesc values count as equal.
        if (!Intrinsics.areEqual(this.shortDesc, promotionType.shortDesc)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.shortDesc.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // Builds "PromotionType(shortDesc=" plus the value plus ')', so "2x1" prints as
        // PromotionType(shortDesc=2x1).
        return CommonHelpers.appendStringChar(
                CommonHelpers.newBuilderWithString("PromotionType(shortDesc="),
                this.shortDesc, ')'
        );
    }
}
