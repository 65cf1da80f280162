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

   /**
    * Static-style access goes through the Companion instance.
    */
   public static final class CardImageCompanion {
      public CardImageCompanion(DefaultConstructorMarker marker) {
      }
      public final void setCardImage( @NotNull ImageView imageCard,  @NotNull WalletCard card) {
         Intrinsics.checkNotNullParameter(imageCard, "imageCard");
         Intrinsics.checkNotNullParameter(card, "card");
         WalletCardBrand cardBrand = card.cardBrand;

         String mnemonic;
         // A missing brand or mnemonic becomes an empty string, so lowercasing needs no null
         // check.
         if(cardBrand == null || (mnemonic = cardBrand.mnemonic) == null) {
            mnemonic = "";
         }

         // Locale.ROOT keeps lowercasing independent of the device locale, for example the Turkish
         // dotted and dotless i.
         Locale locale = Locale.ROOT;
         Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
         String brand = mnemonic.toLowerCase(locale);
         Intrinsics.checkNotNullExpressionValue(brand, "this as java.lang.String).toLowerCase(locale)");
         if(Intrinsics.areEqual(brand, CardBrandType.VISA.brand)) {
            // Only the Visa branch reads productType, and it must be non-null there. The enum name
            // is compared to the mnemonic case-sensitively.
            if(Intrinsics.areEqual(ProductType.DEBIT_CARD.name(), card.productType.mnemonic)) {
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
