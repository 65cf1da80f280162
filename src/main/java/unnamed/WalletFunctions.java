/*
 * Immutable set of seven feature switches that answers, for each wallet button, whether its
 * feature is enabled. isContainedInFunc maps a button to its switch, and equals, hashCode and
 * toString each cover all seven fields. The nested Builder holds the same fields as nullable
 * Booleans so that unset differs from false, and build refuses to create an instance until every
 * field is set.
 */
package unnamed;

@SuppressWarnings({"ComplexCondition", "ExpressionComplexity", "SimplifiableIfStatement", "UnsignedBytes", "UnnecessaryParentheses"})
public final class WalletFunctions extends WalletFunctionalitiesBase {
    public final boolean sendMoney;
    public final boolean askMoney;
    public final boolean qrPayment;
    public final boolean payCoupon;
    public final boolean saeta;
    public final boolean commerceMap;
    public final boolean hubPromos;

    public WalletFunctions(
        boolean sendMoney,
        boolean askMoney,
        boolean qrPayment,
        boolean payCoupon,
        boolean saeta,
        boolean commerceMap,
        boolean hubPromos) {
        this.sendMoney = sendMoney;
        this.askMoney = askMoney;
        this.qrPayment = qrPayment;
        this.payCoupon = payCoupon;
        this.saeta = saeta;
        this.commerceMap = commerceMap;
        this.hubPromos = hubPromos;
    }

    /**
     * Registration has no switch of its own; NONE is no action.
     */
    @Override
    public boolean isContainedInFunc(ar.bramevan.custom.welcome.WelcomeActivity.WalletButton button) {
        // A switch on a null button throws NullPointerException; buttons with no case here return
        // false.
        switch (button) {
            case SEND_BTN: return sendMoney;
            case ASK_BTN: return askMoney;
            case QR_BTN: return qrPayment;
            case PAY_CUPON: return payCoupon;
            case SAETA_BTN: return saeta;
            case MAP_COMMERCE_BTN: return commerceMap;
            case HUB_PROMOS: return hubPromos;
            case REGISTRATION: return true;
            default: return false;
        }
    }

    @Override
    public String toString() {
        // Starts with the literal WalletFun rather than the class name, then lists every field.
        return "WalletFun" +
            "{" +
            "sendMoney=" + sendMoney + ", " +
            "askMoney=" + askMoney + ", " +
            "qrPayment=" + qrPayment + ", " +
            "payCoupon=" + payCoupon + ", " +
            "saeta=" + saeta + ", " +
            "commerceMap=" + commerceMap + ", " +
            "hubPromos=" + hubPromos +
            "}";
    }

    /**
     * Compares all properties with those of another instance.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // instanceof rejects null and other classes; the class is final, so equality stays
        // symmetric.
        if (o instanceof WalletFunctions) {
            WalletFunctions that = (WalletFunctions) o;

            return (this.sendMoney == that.sendMoney)
                && (this.askMoney == that.askMoney)
                && (this.qrPayment == that.qrPayment)
                && (this.payCoupon == that.payCoupon)
                && (this.saeta == that.saeta)
                && (this.commerceMap == that.commerceMap)
                && (this.hubPromos == that.hubPromos);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order: multiply by 1000003, then XOR 1231 for true or
        // 1237 for false. For example, the first step gives 1000003, and a false sendMoney turns
        // that into 1000003 ^ 1237 = 1001110. Later multiplications wrap in int arithmetic.
        // Instances that are equal get equal hashes.
        int h = 1;
        h *= 1000003;

        h ^= sendMoney ? 1231 : 1237;
        h *= 1000003;

        h ^= askMoney ? 1231 : 1237;
        h *= 1000003;

        h ^= qrPayment ? 1231 : 1237;
        h *= 1000003;

        h ^= payCoupon ? 1231 : 1237;
        h *= 1000003;

        h ^= saeta ? 1231 : 1237;
        h *= 1000003;

        h ^= commerceMap ? 1231 : 1237;
        h *= 1000003;

        h ^= hubPromos ? 1231 : 1237;
        return h;
    }

    @SuppressWarnings("unused")
    public static final class Builder extends WalletFunctionalitiesBase.WalletFunctionsBaseBuilder {
        /**
         * Boxed so that null means not yet set; the no-argument constructor leaves all seven null.
         */
        public Boolean sendMoney;
        public Boolean askMoney;
        public Boolean qrPayment;
        public Boolean payCoupon;
        public Boolean saeta;
        public Boolean commerceMap;
        public Boolean hubPromos;
        public Builder() {
        }
        /**
         * The cast throws ClassCastException if the source is a different
         * WalletFunctionalitiesBase subclass, and a null source throws NullPointerException.
         */
        public Builder(WalletFunctionalitiesBase source) {
            WalletFunctions sourceType = (WalletFunctions) source;
            this.sendMoney = sourceType.sendMoney;
            this.askMoney = sourceType.askMoney;
            this.qrPayment = sourceType.qrPayment;
            this.payCoupon = sourceType.payCoupon;
            this.saeta = sourceType.saeta;
            this.commerceMap = sourceType.commerceMap;
            this.hubPromos = sourceType.hubPromos;
        }
        @Override
        public WalletFunctionalitiesBase build() {
            // If any field is unset, each missing name is appended with a leading space and an
            // IllegalStateException is thrown; with only saeta and hubPromos unset, the message is
            // "Missing required properties: saeta hubPromos".
            if (!(sendMoney != null
                && askMoney != null
                && qrPayment != null
                && payCoupon != null
                && saeta != null
                && commerceMap != null
                && hubPromos != null)) {
                StringBuilder missing = new StringBuilder();
                if (sendMoney == null) {
                    missing.append(" sendMoney");
                }
                if (askMoney == null) {
                    missing.append(" askMoney");
                }
                if (qrPayment == null) {
                    missing.append(" qrPayment");
                }
                if (payCoupon == null) {
                    missing.append(" payCoupon");
                }
                if (saeta == null) {
                    missing.append(" saeta");
                }
                if (commerceMap == null) {
                    missing.append(" commerceMap");
                }
                if (hubPromos == null) {
                    missing.append(" hubPromos");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing cannot meet a null here because the check above has passed.
            return new WalletFunctions(
                this.sendMoney,
                this.askMoney,
                this.qrPayment,
                this.payCoupon,
                this.saeta,
                this.commerceMap,
                this.hubPromos);
        }
    }

}
