package unnamed;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * <p>This class is used to parse and format numbers using a set format</p>
 * <p>The specific format is to use the '.' as group separator, ',' as a decimal separator and, by default, 2 decimals</p>
 */
public class NumberFormatter {

    /**
     * This is the string that gets returned when there is no amount to display
     */
    public static final String NO_AMOUNT = "-";

    /**
     * This is the default formatting pattern
     */
    public static final String DEFAULT_FORMAT = "0.00";

    public static String formatDefault(double value) {
        return formatWithPattern(value, DEFAULT_FORMAT);
    }

    public static String formatWithPattern(double value, String pattern) {
        // Fixed symbols make the output independent of the device locale, e.g. 1234.5 becomes
        // "1.234,50".
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        DecimalFormat formatter = new DecimalFormat(pattern);
        formatter.setDecimalFormatSymbols(symbols);
        formatter.setGroupingSize(3);
        formatter.setGroupingUsed(true);
        // This only changes patterns without decimals: with "0", 12 becomes "12,".
        formatter.setDecimalSeparatorAlwaysShown(true);
        // DecimalFormat rounds HALF_EVEN unless another rounding mode is set.
        return formatter.format(value);
    }

    /**
     * Format a string that contains a number by using {@link NumberFormatter#formatDefault(double)}
     *
     * @param value The string value to parse and format
     * @return If a valid number is parsed using {@link Double#parseDouble(String)} then the number is formatted using the default pattern
     * else we return a '-' char
     */
    public static String formatParsed(String value) {
        // Null, empty or unparseable input all give NO_AMOUNT; "1,5" fails to parse, because
        // parseDouble expects '.' as the decimal point.
        if (!TextUtils.isEmpty(value)) {
            try {
                double amount = Double.parseDouble(value);
                return formatWithPattern(amount, DEFAULT_FORMAT);
            } catch (NumberFormatException ignored) {
            }
        }
        return NO_AMOUNT;
    }

    public static String formatTrimmed(double value) {
        // Only a zero fraction is dropped: 12 gives "12", while 12.5 stays "12,50".
        return formatDefault(value).replace(",00", "");
    }

    /**
     * Collects the mask's literal characters first and then appends the characters of ctx
     * taken for each '#' of the mask, read from the end of ctx when reverse is set.
     */
    public static String applyMask(String ctx, String mask, boolean reverse) {
        int i = reverse ? ctx.length() - 1 : 0;
        StringBuilder resBuilder = new StringBuilder();
        StringBuilder numBuilder = new StringBuilder();
        for (int j = 0; j < mask.length(); j++) {
            char charAt = mask.charAt(j);
            if (charAt == '#') {
                // ctx must hold at least as many characters as the mask has '#', or charAt throws
                // StringIndexOutOfBoundsException.
                numBuilder.append(ctx.charAt(i));
                if (reverse) {
                    i--;
                } else {
                    i++;
                }
            } else {
                resBuilder.append(charAt);
            }
        }
        // With ctx "123456" and mask "##-##", reverse collects "6543" and flips it, giving
        // "-3456". Without reverse the result is "-1234".
        return resBuilder.append(reverse ? numBuilder.reverse() : numBuilder).toString();
    }
}
