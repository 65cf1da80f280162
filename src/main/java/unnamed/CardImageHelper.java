/*
 * Chooses a round brand image for a card and sets it on an ImageView. For a wallet card, the
 * static setCardImage forwards to Companion, which reads the brand mnemonic and product type from
 * the card. The three-argument overload takes a brand string and a debit flag directly. Both paths
 * lower-case the mnemonic with Locale.ROOT, compare it against the CardBrandType brand strings,
 * and fall back to the Amex image.
 */
package unnamed;

import android.widget.ImageView;

import ar.bramevan.virtualWallet.R;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CardImageHelper {
   @NotNull
   public static final CardImageHelper.CardImageCompanion Companion = new CardImageHelper.CardImageCompanion(null);

   /** Static entry point for Kotlin callers; delegates to Companion. */
   public static void setCardImage(@NotNull ImageView imageCard, @NotNull WalletCard card) {
      Companion.setCardImage(imageCard, card);
   }

   /**
    * The brand image for a brand mnemonic (any case); a Visa debit card gets its own image and an
    * unknown or missing brand shows the Amex one, as for wallet cards.
    */
   public static void setCardImage(@NotNull ImageView imageCard, String brandMnemonic, boolean isDebit) {
      String brand = brandMnemonic == null ? "" : brandMnemonic.toLowerCase(Locale.ROOT);
      if (CardBrandType.VISA.brand.equals(brand)) {
         imageCard.setImageResource(isDebit ? R.drawable.circle_visa_debito : R.drawable.circle_visa);
      } else if (CardBrandType.MASTER.brand.equals(brand)) {
         imageCard.setImageResource(R.drawable.circle_master);
      } else {
         imageCard.setImageResource(R.drawable.circle_amex);
      }
   }

   public static final class CardImageCompanion {
      public CardImageCompanion(DefaultConstructorMarker marker) {
      }
      public final void setCardImage( @NotNull ImageView imageCard,  @NotNull WalletCard card) {
         Intrinsics.checkNotNullParameter(imageCard, "imageCard");
         Intrinsics.checkNotNullParameter(card, "card");
         WalletCardBrand cardBrand = card.cardBrand;

         String mnemonic;
         // A missing brand or mnemonic becomes the empty string, which matches no brand and so
         // ends on the Amex image.
         if(cardBrand == null || (mnemonic = cardBrand.mnemonic) == null) {
            mnemonic = "";
         }

         // Locale.ROOT keeps the lower-casing the same under every device locale. A mnemonic like
         // "VISA" therefore still becomes "visa", even where locale-specific rules would change
         // the letter I.
         Locale locale = Locale.ROOT;
         Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
         String brand = mnemonic.toLowerCase(locale);
         Intrinsics.checkNotNullExpressionValue(brand, "this as java.lang.String).toLowerCase(locale)");
         if(Intrinsics.areEqual(brand, CardBrandType.VISA.brand)) {
            // A Visa card counts as debit only when its product type mnemonic equals the
            // DEBIT_CARD enum name exactly. card.productType is read only on this branch.
            if(Intrinsics.areEqual(BanelcoSessionHelper.ProductType2.DEBIT_CARD.name(), card.productType.mnemonic)) {
               imageCard.setImageResource( R.drawable.circle_visa_debito);
            } else {
               imageCard.setImageResource( R.drawable.circle_visa);
            }
         } else if(Intrinsics.areEqual(brand, CardBrandType.MASTER.brand)) {
            imageCard.setImageResource( R.drawable.circle_master);
         } else if(Intrinsics.areEqual(brand, CardBrandType.AMEX.brand)) {
            imageCard.setImageResource( R.drawable.circle_amex);
         } else {
            imageCard.setImageResource( R.drawable.circle_amex);
         }
      }

   }
}
