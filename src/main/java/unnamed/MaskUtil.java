/*
 * Masks operation IDs and phone numbers with fixed patterns through
 * MoneyFormatter.Companion.applyMask, and hides the middle of any string with '*'. maskOperationId
 * returns "" for empty input or on any exception; maskPhone returns "" for null input or input
 * under four characters.
 */
package unnamed;

import android.text.TextUtils;

public class MaskUtil {
    public static final String MASK_OPERATION_ID = "....####";
    public static final String MASK_OPERATION_ID_PIN = "....######";
    public static final String MASK_PHONE = "*****####";
    public static String TAG = "MaskUtil";

    public static String maskOperationId(String operationIdStr) {
        try {
            if (!TextUtils.isEmpty(operationIdStr)) {
                return MoneyFormatter.Companion.applyMask(operationIdStr, MASK_OPERATION_ID, true);
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    public static String maskPhone(String phoneStr) {
        if (phoneStr == null || phoneStr.length() < 4) {
            return "";
        }
        return MoneyFormatter.Companion.applyMask(phoneStr, MASK_PHONE, true);
    }

    // Replaces about half of the characters in the middle with '*', keeping both ends visible.
    public static String maskMiddle(String maskedString) {
        // Even lengths hide exactly half and odd lengths hide half rounded up, with the smaller
        // side kept in front: "ABCDEFG" hides 4, margin (7-4)/2 = 1, giving "A****FG".
        int maskedMargin = maskedString.length() % 2 == 0 ? Math.round((float) (maskedString.length() / 2)) : (int) Math.round((double) ((((float) maskedString.length()) / 2.0f) + 0.5f));
        int margin = (maskedString.length() - maskedMargin) / 2;
        return maskedString.substring(0, margin) + padWithStars("", maskedMargin) + maskedString.substring(margin + maskedMargin, maskedString.length());
    }

    public static String padWithStars(String maskedString, int length) {
        // Replacing spaces turns the left-justified padding into '*', and it also turns any space
        // already inside maskedString into '*'.
        return String.format(CommonHelpers.concatStringIntString("%1$-", length, "s"), maskedString).replace(' ', '*');
    }
}
