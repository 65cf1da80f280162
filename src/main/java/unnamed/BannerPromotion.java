package unnamed;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * One entry of the promotions answer for the wallet carousel; it wraps the banner promotion.
 */
public final class BannerPromotion {
    @Nullable
    public Promotion promotion;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof BannerPromotion)) return false;
        return Intrinsics.areEqual(this.promotion, ((BannerPromotion) other).promotion);
    }

    @Override
    public int hashCode() {
        return this.promotion == null ? 0 : this.promotion.hashCode();
    }

    @Override
    public String toString() {
        return "Promotion(promotion=" + this.promotion + ')';
    }
}
