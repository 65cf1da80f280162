/*
 * Formats amounts in the style 1.234,56, with '.' grouping every three digits and ',' as decimal
 * separator. It also masks account and card numbers so only their trailing characters stay
 * visible. All work is done by the Companion instance, and the string constants repeat the pattern
 * and masks its methods use.
 */
package unnamed;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MoneyFormatter {
   @NotNull
   public static final String DEFAULT_FORMAT = "0.00";
   @NotNull
   public static final String NO_AMOUNT = "-";
   @NotNull
   public static final String MASK_CARD_LAST_FOUR = "*####";
   @NotNull
   public static final String MASK_OPERATION_ID = "....####";
   @NotNull
   public static final MoneyFormatter.FormatHelper Companion = new MoneyFormatter.FormatHelper((DefaultConstructorMarker)null);

   public static final class FormatHelper {
      public FormatHelper(DefaultConstructorMarker marker) {
      }

      @JvmStatic
      @NotNull
      public final String formatAmountString(@Nullable String amount) {
         // Null, empty or unparsable input keeps the "-" placeholder; parsing uses
         // Double.parseDouble, so "1234.5" gives "1.234,50" while "1234,5" gives "-".
         String result = "-";
         if (amount != null && !TextUtils.isEmpty(amount)) {
            try {
               result = formatAmount(Double.parseDouble(amount));
            } catch (NumberFormatException e) {
               // unparsable amounts keep the "-" placeholder
            }
         }

         return result;
      }

      @JvmStatic
      @NotNull
      public final String formatAmount(double amount) {
         DecimalFormatSymbols symbols = new DecimalFormatSymbols();
         symbols.setGroupingSeparator('.');
         symbols.setDecimalSeparator(',');
         // Pattern "0.00" always shows two decimals with DecimalFormat's default half-even
         // rounding; with the grouping set below, 1234567.5 formats as "1.234.567,50" and -1234 as
         // "-1.234,00".
         DecimalFormat decimalFormat = new DecimalFormat("0.00");
         decimalFormat.setDecimalFormatSymbols(symbols);
         decimalFormat.setGroupingSize(3);
         decimalFormat.setGroupingUsed(true);
         decimalFormat.setDecimalSeparatorAlwaysShown(true);
         return decimalFormat.format(amount);
      }

      @NotNull
      public final String maskAccountNumber(@NotNull String accountNumber) {
         // Keeps the last four characters behind four dots.
         return this.applyMask(accountNumber, "....####", true);
      }

      @NotNull
      public final String maskCardNumber(@NotNull String accountNumber) {
         // With mask "*####", "4509123456781234" becomes "*1234".
         return this.applyMask(accountNumber, "*####", true);
      }

      // Each '#' in the mask takes the next character of number (from its end when fromEnd is set);
      // other mask characters are copied as they are and put in front of the taken characters.
      @NotNull
      public final String applyMask(@NotNull String number, @NotNull String mask, boolean fromEnd) {
         StringBuilder maskedNumberSb = new StringBuilder();
         StringBuilder numberSb = new StringBuilder();
         byte step;
         if (fromEnd) {
            step = -1;
         } else {
            step = 1;
         }

         int numberIndex;
         if (fromEnd) {
            numberIndex = number.length() - 1;
         } else {
            numberIndex = 0;
         }

         // Example: number "1234567890", mask "....####", fromEnd true; the four '#' take
         // '0','9','8','7', which are reversed to "7890", giving "....7890". A number shorter than
         // the count of '#' makes charAt throw StringIndexOutOfBoundsException.
         for(int i = 0, length = mask.length(); i < length; ++i) {
            char maskChar = mask.charAt(i);
            if (maskChar == '#') {
               numberSb.append(number.charAt(numberIndex));
               numberIndex += step;
            } else {
               maskedNumberSb.append(maskChar);
            }
         }

         if (fromEnd) {
            numberSb = numberSb.reverse();
         }

         maskedNumberSb.append(numberSb);
         return maskedNumberSb.toString();
      }
   }
}
