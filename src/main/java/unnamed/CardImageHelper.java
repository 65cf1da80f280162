package unnamed;

import android.widget.ImageView;

import ar.bramevan.virtualWallet.R;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class CardImageHelper {
   @NotNull
   public static final CardImageHelper.CardImageCompanion Companion = new CardImageHelper.CardImageCompanion(null);

   /**
    * Static-style access goes through the Companion instance.
    */
   public static final class CardImageCompanion {
      public CardImageCompanion(ts8 marker) {
      }
      public final void setCardImage( @NotNull ImageView imageCard,  @NotNull WalletCard card) {
         ys8.g(imageCard, "imageCard");
         ys8.g(card, "card");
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
         ys8.f(locale, "ROOT");
         String brand = mnemonic.toLowerCase(locale);
         ys8.f(brand, "this as java.lang.String).toLowerCase(locale)");
         if(ys8.b(brand, CardBrandType.VISA.brand)) {
            // Only the Visa branch reads productType, and it must be non-null there. The enum name
            // is compared to the mnemonic case-sensitively.
            if(ys8.b(ProductType.DEBIT_CARD.name(), card.productType.mnemonic)) {
               imageCard.setImageResource( R.drawable.circle_visa_debito);
            } else {
               imageCard.setImageResource( R.drawable.circle_visa);
            }
         } else if(ys8.b(brand, CardBrandType.MASTER.brand)) {
            imageCard.setImageResource( R.drawable.circle_master);
         } else if(ys8.b(brand, CardBrandType.AMEX.brand)) {
            imageCard.setImageResource( R.drawable.circle_amex);
         } else {
            imageCard.setImageResource( R.drawable.circle_amex);
         }
      }

   }
}
