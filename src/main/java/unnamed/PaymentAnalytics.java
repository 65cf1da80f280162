package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Analytics names of the QR payment flow: the events it logs and the merchant tag sent with them.
 */
public final class PaymentAnalytics {

    private PaymentAnalytics() {
    }

    public enum Event implements StepKey {
        PAGO_EXITO("pago_exito");

        @NotNull
        public final String tag;

        Event(String tag) {
            this.tag = tag;
        }

        @NotNull
        @Override
        public String getTag() {
            return this.tag;
        }
    }

    /**
     * The merchant that was paid, sent under the tag name "comercio".
     */
    public static final class MerchantParam implements TagProvider {
        @NotNull
        public final String merchantName;

        public MerchantParam(@NotNull String merchantName) {
            this.merchantName = merchantName;
        }

        @NotNull
        @Override
        public String getTagName() {
            return "comercio";
        }

        @NotNull
        @Override
        public String getTagValue() {
            return this.merchantName;
        }
    }
}
