/*
 * Immutable record of a submitted SMS code: the respondent, the four-digit step, the typed code,
 * the customer-change and ATM flags, and an optional SMS type. The constructor rejects nulls in
 * the three required fields, which lets equals and hashCode call them without checks; only smType
 * needs null handling. Both equals and hashCode cover all six fields.
 */
package unnamed;

import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.values.RespondentUser;

/**
 * Effect of the SMS challenge: verify the four-digit code typed for this step.
 */
public final class PendingData extends UserEvent.Pending {
    public final RespondentUser respondentUser;
    public final VerificationState.FourDigitInput step;
    public final String code;
    public final boolean mustModifyCustomer;
    public final SmsType smType;
    public final boolean checkWasForATM;

    /**
     * respondentUser, step and code are required; smType may be null.
     */
    public PendingData(RespondentUser respondentUser, VerificationState.FourDigitInput step, String code, boolean mustModifyCustomer,
            @Nullable SmsType smType, boolean checkWasForATM) {
        // Checked before any field is assigned, so a rejected call leaves no partly built object.
        if (respondentUser == null) {
            throw new NullPointerException("Null respondentUser");
        }
        if (step == null) {
            throw new NullPointerException("Null step");
        }
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.respondentUser = respondentUser;
        this.step = step;
        this.code = code;
        this.mustModifyCustomer = mustModifyCustomer;
        this.smType = smType;
        this.checkWasForATM = checkWasForATM;
    }

    @Override
    public String toString() {
        return "SubmitCode{respondentUser=" + respondentUser + ", step=" + step + ", code=" + code + ", mustModifyCustomer="
                + mustModifyCustomer + ", smType=" + smType + ", checkWasForATM=" + checkWasForATM + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PendingData)) {
            return false;
        }
        PendingData that = (PendingData) o;
        // Two null smType values count as equal; the two flags are compared by value.
        return respondentUser.equals(that.respondentUser) && step.equals(that.step) && code.equals(that.code)
                && mustModifyCustomer == that.mustModifyCustomer
                && (smType == null ? that.smType == null : smType.equals(that.smType))
                && checkWasForATM == that.checkWasForATM;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field's hash, with int overflow
        // wrapping around. Booleans add 1231 for true and 1237 for false, the same values
        // Boolean.hashCode uses, and a null smType adds 0.
        int h = 1000003 ^ respondentUser.hashCode();
        h = h * 1000003 ^ step.hashCode();
        h = h * 1000003 ^ code.hashCode();
        h = h * 1000003 ^ (mustModifyCustomer ? 1231 : 1237);
        h = h * 1000003 ^ (smType == null ? 0 : smType.hashCode());
        return h * 1000003 ^ (checkWasForATM ? 1231 : 1237);
    }
}
