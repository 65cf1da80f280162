package unnamed;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * A credit card offered when the wallet is set up. It wraps the card as the onboarding reply lists it.
 */
public final class SecondaryCardItem {
    @Nullable
    public CreditCardPermissions card;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof SecondaryCardItem)) return false;
        return Intrinsics.areEqual(this.card, ((SecondaryCardItem) other).card);
    }

    @Override
    public int hashCode() {
        return this.card == null ? 0 : this.card.hashCode();
    }
}
