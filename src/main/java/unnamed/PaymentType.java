/*
 * Lists payment types, and each constant stores a text string spelled exactly like its own name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum PaymentType {
    COUPON("COUPON"),
    TRANSFER_SEND("TRANSFER_SEND"),
    CANCELLATION("CANCELLATION"),
    TRANSFER_RECEIVE("TRANSFER_RECEIVE"),
    PAYMENT("PAYMENT"),
    PAYMENT_WITH_TRANSFER("PAYMENT_WITH_TRANSFER"),
    CASHBACK("CASHBACK");

    /**
     * Matches name(), but is set explicitly for each constant.
     */
    @NotNull
    public final String text;

    PaymentType(String str) {
        this.text = str;
    }
}
