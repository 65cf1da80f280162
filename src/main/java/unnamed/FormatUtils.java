/*
 * Formatting helpers reached through a companion object. formatAmount renders a number with two
 * decimals, dots grouping the integer digits and a comma before the decimals. maskAccountNumber
 * shows four dots followed by the last four characters of an account number. The string constants
 * name masks and defaults, while both methods write their literals out directly.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FormatUtils {

    public static final String DEFAULT_FORMAT = "0.00";

    public static final String MASK_CARD_LAST_FOUR = "*####";

    public static final String MASK_OPERATION_ID = "....####";

    public static final String NO_AMOUNT = "-";

    /**
     * Companion instance through which callers reach the formatting methods.
     */
    public static final Formatter2 Companion = new Formatter2((DefaultConstructorMarker) null);

    public static final class Formatter2 {
        public Formatter2(DefaultConstructorMarker marker) {
        }

        @JvmStatic
        @NotNull
        public final String formatAmount(double amount) {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setGroupingSeparator('.');
            symbols.setDecimalSeparator(',');
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            decimalFormat.setDecimalFormatSymbols(symbols);
            decimalFormat.setGroupingSize(3);
            decimalFormat.setGroupingUsed(true);
            decimalFormat.setDecimalSeparatorAlwaysShown(true);
            // Example: 1234567.5 formats as "1.234.567,50"; the "0.00" pattern forces two decimals
            // and grouping adds a dot every three integer digits.
            String format = decimalFormat.format(amount);
            Intrinsics.checkNotNullExpressionValue(format, "decimalFormat.format(amount)");
            return format;
        }

        @NotNull
        public final String maskAccountNumber(@NotNull String accountNumber) {
            Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
            Intrinsics.checkNotNullParameter(accountNumber, "number");
            Intrinsics.checkNotNullParameter("....####", "mask");
            // Reads the account number backwards from its last index, one character per '#' in the
            // mask; with four '#', a number shorter than four characters makes charAt throw
            // StringIndexOutOfBoundsException.
            int length = accountNumber.length() - 1;
            StringBuilder maskedNumberSb = new StringBuilder();
            StringBuilder numberSb = new StringBuilder();
            int length2 = "....####".length();
            int i = 0;
            while (i < length2) {
                char maskChar = "....####".charAt(i);
                if (maskChar == '#') {
                    numberSb.append(accountNumber.charAt(length));
                    length--;
                } else {
                    maskedNumberSb.append(maskChar);
                }
                i++;
            }
            // Characters were collected right to left, so reversing restores their order; for
            // example "123456789" yields "...." plus "6789", giving "....6789".
            StringBuilder reverse = numberSb.reverse();
            Intrinsics.checkNotNullExpressionValue(reverse, "numberSb.reverse()");
            String maskedNumber = maskedNumberSb.append(reverse).toString();
            Intrinsics.checkNotNullExpressionValue(maskedNumber, "maskedNumberSb.append(numberSb).toString()");
            return maskedNumber;
        }
    }
}
