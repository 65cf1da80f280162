/*
 * Converts amounts between machine strings and a display form that groups thousands with '.' and
 * separates decimals with ','. normalizeAmount turns user text into a string Double can parse. The
 * format methods build a fresh DecimalFormat with those symbols on each call, and the string
 * variants parse first and fall back to NO_AMOUNT. applyMask places a value's characters into a
 * '#' pattern.
 */
package unnamed;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class MoneyFormat {
    public static final String NO_AMOUNT = "-";
    public final static String DEFAULT_FORMAT = "0.00";

    public static String normalizeAmount(String amount) {
        // TextUtils.isEmpty treats null as empty, so null and "" both give "0.0".
        if (!TextUtils.isEmpty(amount)) {
            String finalAmount = amount.replaceAll("\\s", ""); // remove spaces
            try {
                // A positive dot-decimal number such as "12.5" is returned unchanged. Text that
                // fails to parse, or parses to zero or less, is treated as display form instead:
                // "1.234,56" loses its dots to become "1234,56" and then "1234.56".
                if (Double.parseDouble(finalAmount) > 0)
                    return finalAmount;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return finalAmount
                .replaceAll("\\.", "") // remove dots
                .replaceAll(",", "."); // replace comma by dot
        } else {
            return "0.0";
        }
    }

    public static String formatAmount(double amount) {
        return formatAmountWithPattern(amount, DEFAULT_FORMAT);
    }

    public static String formatAmountWithPattern(double amount, final String pattern) {
        // New symbols and a new formatter on every call mean callers share no formatter state.
        final DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');

        final DecimalFormat formatter = new DecimalFormat(pattern);
        formatter.setDecimalFormatSymbols(symbols);
        // The "0.00" pattern has no grouping of its own, so grouping is switched on here: 1234.5
        // formats as "1.234,50".
        formatter.setGroupingSize(3);
        formatter.setGroupingUsed(true);
        // This only matters for patterns without fraction digits; with "0", the value 5 prints as
        // "5,".
        formatter.setDecimalSeparatorAlwaysShown(true);

        return formatter.format(amount);
    }

    public static String formatStringAmount(final String amount) {
        return formatStringAmountWithPattern(amount, DEFAULT_FORMAT);
    }

    public static String formatStringAmountWithPattern(final String amount, final String pattern) {
        if (!TextUtils.isEmpty(amount)) {
            try {
                // Double.parseDouble needs dot-decimal input such as normalizeAmount's output. A
                // display string like "1.234,56" gives NO_AMOUNT.
                return formatAmountWithPattern(Double.parseDouble(amount), pattern);
            } catch (NumberFormatException e) {
                return NO_AMOUNT;
            }
        } else {
            return NO_AMOUNT;
        }
    }

    public static String formatWholeAmount(double amount) {
        final DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');

        // The pattern has no fraction digits, so values round half-even to whole numbers:
        // 1234567.8 becomes "1.234.568".
        final DecimalFormat formatter = new DecimalFormat("#,###,###");
        formatter.setDecimalFormatSymbols(symbols);

        return formatter.format(amount);
    }

    /**
     * Takes one character of the value for each '#' of the mask and appends
     * them, in the value's order, after the mask's other characters.
     * @param value value to apply the mask
     * @param mask The mask
     * @param startFromEnd whether the value is read starting from its last character
     * @return The masked value
     */
    public static String applyMask(final String value, final String mask, boolean startFromEnd) {
        int valuePosition, maskPosition, increment;
        if (startFromEnd) {
            // Reading from the end takes the value's last characters, so a longer value keeps its
            // tail.
            valuePosition = value.length() - 1;
            increment = -1;
        } else {
            valuePosition = 0;
            increment = 1;
        }

        char maskChar;
        StringBuilder maskedString = new StringBuilder();
        StringBuilder result = new StringBuilder();

        for (maskPosition = 0; maskPosition < mask.length(); ++maskPosition) {
            maskChar = mask.charAt(maskPosition);
            if (maskChar == '#') {
                // The value needs at least as many characters as the mask has '#' signs, or charAt
                // throws StringIndexOutOfBoundsException.
                maskedString.append(value.charAt(valuePosition));
                valuePosition += increment;
            } else {
                result.append(maskChar);
            }
        }

        // Forward: value "1234" with mask "##-##" gives "-1234". From the end: value "123456" with
        // mask "##/##" collects "6543", which is reversed to "3456", giving "/3456".
        return result.append((startFromEnd) ? maskedString.reverse() : maskedString).toString();
    }
}
