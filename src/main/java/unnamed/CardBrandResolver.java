/*
 * Maps a card item's free-text brand to one of three brand tags, each carrying a tag name and a
 * tag value. The brand is upper-cased with the root locale and matched against fixed aliases. The
 * companion holds the logic, and the static method on the outer class forwards to it so Java
 * callers need no companion reference.
 */
package unnamed;

import ar.bramevan.custom.common.CardItem;

import java.util.Locale;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CardBrandResolver {
    private static final String MASTER = "MASTER";
    private static final String MASTERCARD = "MASTERCARD";
    private static final String AMEX = "AMEX";
    private static final String AMERICAN = "AMERICAN";

    public enum CardBrand implements TagProvider {
        /**
         * All three constants share the same tag name and differ only in value; VISA also serves
         * as the fallback brand.
         */
        VISA("marca_tj", "VISA"), MASTER("marca_tj", "MASTER"), AMEX("marca_tj", "AMEX");
        @NotNull
        public final String tagName, tagValue;

        CardBrand(String tagName, String tagValue) {
            this.tagName = tagName;
            this.tagValue = tagValue;
        }

        @NotNull
        @Override
        public String getTagName() {
            return tagName;
        }

        @NotNull
        @Override
        public String getTagValue() {
            return tagValue;
        }
    }

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        @JvmStatic
        @NotNull
        public final CardBrand fromCardItem(@NotNull CardItem cardItem) {
            // A null item or a null brand throws here, before the switch is reached.
            Intrinsics.checkNotNullParameter(cardItem, "cardItem");
            String brand = cardItem.brand;
            Intrinsics.checkNotNullExpressionValue(brand, "cardItem.brand");
            // Locale.ROOT keeps upper-casing independent of the device language; under a Turkish
            // locale "american" would become "AMERİCAN" with a dotted İ and no longer match.
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            String upper = brand.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue((Object) upper, "this as java.lang.String).toUpperCase(locale)");
            // Only exact matches count: "amex" and "American" give AMEX, "master" and "MasterCard"
            // give MASTER, and anything else, such as "American Express" or an empty brand, falls
            // back to VISA.
            switch (upper) {
                case AMERICAN:
                case AMEX:
                    return CardBrand.AMEX;
                case MASTER:
                case MASTERCARD:
                    return CardBrand.MASTER;
                default:
                    return CardBrand.VISA;
            }
        }
    }

    /**
     * Static entry point that delegates to the companion instance.
     */
    @JvmStatic
    @NotNull
    public static CardBrand fromCardItem(@NotNull CardItem item) {
        return Companion.fromCardItem(item);
    }
}
