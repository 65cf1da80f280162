package unnamed;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * The cards reply of the wallet onboarding, read with Gson: whether cards can be added, and the
 * debit (primary) and credit (secondary) cards the customer holds.
 */
public final class CardsOnboardingResponse {
    @Nullable
    public Boolean available;
    @Nullable
    public List<PrimaryCardItem> primaryCards;
    @Nullable
    public List<SecondaryCardItem> secondaryCards;
}
