package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Price with its promotions
 */
public abstract class PromotionalPrice {

    @Nullable
    public List<PromotionHolder> promotions;

    /**
     * True if the [promotions] list is neither null nor empty,
     * or if the discount text is not empty.
     */
    public final boolean hasDiscount() {
        Collection l = promotions;
        // Calls getDiscountText, so this also parses the amount and may build the percent list.
        return (l != null && !l.isEmpty()) || (getDiscountText().length() > 0);
    }

    /**
     * Get list of promotions whose value type mnemonic is PERCENT
     */
    public final ArrayList<PromotionHolder> getPercentPromotions() {
        Iterable l = promotions;

        if (l != null) {
            Collection<PromotionHolder> destination = new ArrayList();

            for(Object o : l) {
                PromotionHolder type = (PromotionHolder)o;
                if (Intrinsics.areEqual(type.promotion.promotionValueType.mnemonic, "PERCENT")) {
                    destination.add(type);
                }
            }

            List<PromotionHolder> concept = (List<PromotionHolder>)destination;
            // Returns a fresh list on each call, so callers can modify it without affecting
            // promotions.
            return new ArrayList(concept);

        }
        // Null promotions give an empty list, never null.
        return new ArrayList();

    }

    /**
     * If the amount is positive, returns it formatted with a '$' prefix and
     * without ',00'. Otherwise, if there is more than one percent promotion,
     * returns the value of the second one followed by '%'. Else returns "".
     */
    @NotNull
    public final String getDiscountText() {
        String amountText = getAmount();
        Double parsed;
        double amount;
        // A null or unparseable amount counts as 0.0, which falls through to the percent-promotion
        // branch.
        if (amountText != null && (parsed = StringsKt.toDoubleOrNull(amountText)) != null) {
            amount = parsed;
        } else {
            amount = 0.0;
        }
        // getAmount() is called again for formatting, and getPercentPromotions() is rebuilt for
        // the size check and again for the lookup.
        return amount > 0.0
                ? CommonHelpers.newBuilderWithChar('$').append(NumberFormatter.formatParsed(getAmount()).replace(",00", "")).toString()
                : (getPercentPromotions().size() > 1)
                    ? CommonHelpers.appendStringCharAndGet(new StringBuilder(), getPercentPromotions().get(1).promotion.promotionValue, '%')
                      : "";
    }


    @Nullable
    public abstract String getAmount();

    @NotNull
    public abstract String getCurrencyCode();

    @NotNull
    public abstract String getDescription();

    public abstract int getQuantity();

    public abstract boolean isActive();

    public abstract boolean isRecurring();

    public abstract void setAmount(@Nullable String amount);
}
