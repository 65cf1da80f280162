/*
 * A Gson-filled holder of a nullable promotion list, compared by that list.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The promotions answer of massiveSelectPromotionFromVirtualWallet, read with Gson: the banner
 * promotions of the requested slot.
 */
public final class PromotionsResponse {
    @Nullable
    public List<BannerPromotion> promotions;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof PromotionsResponse)) return false;
        // areEqual treats two null lists as equal, and the list's own equals compares the elements
        // in order.
        return Intrinsics.areEqual(this.promotions, ((PromotionsResponse) other).promotions);
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, which matches the null case of equals.
        return this.promotions == null ? 0 : this.promotions.hashCode();
    }

    @Override
    public String toString() {
        return "PromotionsResponse(promotions=" + this.promotions + ')';
    }
}
