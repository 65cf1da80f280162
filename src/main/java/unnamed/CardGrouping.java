/*
 * Maps each card brand to a grouping of its number's digits. The groupings are built once in the
 * static block, and a brand lookup falls back to the Other grouping. Each grouping stores boundary
 * positions rather than raw group sizes, and equality compares those lists element by element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class CardGrouping {

    /**
     * Filled once in the static initializer; a brand with no entry resolves to Other through
     * forCardType.
     */
    public static final HashMap<CardBrand, CardGrouping> groupingsByCardType = new HashMap<>();
    /**
     * Holds the positions computed by the constructor, not the raw group sizes passed in.
     */
    public final ArrayList groupSizes;

    // Stores the cumulative end position of each group, followed by a final bound of 100.
    public CardGrouping(Integer... groups) {
        this.groupSizes = new ArrayList();
        int aggGroupSize = 0;

        for (Integer group : groups) {
            int groupSize = group.intValue();
            aggGroupSize += groupSize;
            this.groupSizes.add(aggGroupSize);
            // Skips one position after each group, as if a separator follows it, so {4, 4, 4}
            // yields 4, 9, 14 and then 100, and {4, 6} yields 4, 11, 100.
            ++aggGroupSize;
        }

        this.groupSizes.add(100);
    }

    static {
        groupingsByCardType.put(CardBrand.Other, new CardGrouping(new Integer[]{4, 4, 4}));
        groupingsByCardType.put(CardBrand.Visa, new CardGrouping(new Integer[]{4, 4, 4}));
        groupingsByCardType.put(CardBrand.AmericanExpress, new CardGrouping(new Integer[]{4, 6}));
        groupingsByCardType.put(CardBrand.ChinaUnionPay, new CardGrouping(new Integer[]{4, 4, 4}));
        groupingsByCardType.put(CardBrand.Mastercard, new CardGrouping(new Integer[]{4, 4, 4}));
        groupingsByCardType.put(CardBrand.Maestro, new CardGrouping(new Integer[]{4, 4}));
        groupingsByCardType.put(CardBrand.Diners, new CardGrouping(new Integer[]{4, 4, 4}));
        groupingsByCardType.put(CardBrand.DiscoverCard, new CardGrouping(new Integer[]{4, 4, 4}));
        groupingsByCardType.put(CardBrand.Jcb, new CardGrouping(new Integer[]{4, 4, 4}));
    }

    /**
     * Returns the brand's grouping, or Other's grouping for any brand with no entry, including a
     * null brand, because the map holds no null key.
     */
    public static CardGrouping forCardType(CardBrand cardType) {
        if (groupingsByCardType.containsKey(cardType)) {
            return groupingsByCardType.get(cardType);
        } else {
            HashMap groupings = groupingsByCardType;
            return (CardGrouping) groupings.get(CardBrand.Other);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && Intrinsics.areEqual(this.getClass(), obj.getClass())) {
            CardGrouping other = (CardGrouping) obj;
            // Lists of different lengths cannot match, and this size check keeps the loop below
            // within the bounds of both lists.
            if (other.groupSizes.size() != this.groupSizes.size()) {
                return false;
            } else {
                int index = 0;
                int size = this.groupSizes.size();

                while (index < size) {
                    Integer otherSize = (Integer) other.groupSizes.get(index);
                    Object ownSize = this.groupSizes.get(index);
                    // Intrinsics.areEqual compares by equals, not by reference, so boxed positions
                    // such as 100 still match across instances.
                    if (!Intrinsics.areEqual((Object) otherSize, (Integer) ownSize)) {
                        return false;
                    }
                    ++index;
                }
                return true;
            }
        } else {
            return false;
        }
    }
}
