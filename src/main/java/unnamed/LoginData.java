/*
 * Holds the SMS challenge's login data as an immutable value. The constructor rejects the required
 * fields when they are null, so equals and hashCode can read respondentUser, phone and email
 * directly, and only smType needs null-aware handling.
 */
package unnamed;

import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.values.RespondentUser;

/**
 * Login effect of the SMS challenge: verify the customer's contacts for this phone, then log in.
 */
public final class LoginData extends UserEvent.Login {
    public final RespondentUser respondentUser;
    public final String phone;
    public final boolean mustModifyCustomer;
    public final boolean phoneVerified;
    public final boolean isSelfEnrollment;
    /**
     * This is the only reference field that may be null, and toString prints it as "null" in that
     * case.
     */
    public final SmsType smType;
    public final String email;

    /**
     * Rejects a null respondentUser, phone or email, checked in that order. smType may be null.
     */
    public LoginData(RespondentUser respondentUser, String phone, boolean mustModifyCustomer, boolean phoneVerified,
                     boolean isSelfEnrollment, @Nullable SmsType smType, String email) {
        if (respondentUser == null) {
            throw new NullPointerException("Null respondentUser");
        }
        if (phone == null) {
            throw new NullPointerException("Null phone");
        }
        if (email == null) {
            throw new NullPointerException("Null email");
        }
        this.respondentUser = respondentUser;
        this.phone = phone;
        this.mustModifyCustomer = mustModifyCustomer;
        this.phoneVerified = phoneVerified;
        this.isSelfEnrollment = isSelfEnrollment;
        this.smType = smType;
        this.email = email;
    }

    @Override
    public String toString() {
        return "Login{respondentUser=" + this.respondentUser + ", phone=" + this.phone + ", mustModifyCustomer="
                + this.mustModifyCustomer + ", phoneVerified=" + this.phoneVerified + ", isSelfEnrollment="
                + this.isSelfEnrollment + ", smType=" + this.smType + ", email=" + this.email + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LoginData)) {
            return false;
        }
        LoginData that = (LoginData) obj;
        // Fields are compared in declaration order, booleans by value and objects with equals, so
        // two distinct instances with equal contents are equal.
        return this.respondentUser.equals(that.respondentUser) && this.phone.equals(that.phone)
                && this.mustModifyCustomer == that.mustModifyCustomer && this.phoneVerified == that.phoneVerified
                && this.isSelfEnrollment == that.isSelfEnrollment
                && (this.smType == null ? that.smType == null : this.smType.equals(that.smType))
                && this.email.equals(that.email);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 1000003, wrapping on int overflow, and then
        // XORs in the next field. Fields are taken in the same order as equals, so equal objects
        // give equal hashes.
        int h = 1000003 ^ this.respondentUser.hashCode();
        h = h * 1000003 ^ this.phone.hashCode();
        // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode gives. For
        // example, a true mustModifyCustomer XORs 1231 into h * 1000003.
        h = h * 1000003 ^ (this.mustModifyCustomer ? 1231 : 1237);
        h = h * 1000003 ^ (this.phoneVerified ? 1231 : 1237);
        h = h * 1000003 ^ (this.isSelfEnrollment ? 1231 : 1237);
        // A null smType contributes 0, which matches equals treating two null smType values as
        // equal.
        h = h * 1000003 ^ (this.smType == null ? 0 : this.smType.hashCode());
        return h * 1000003 ^ this.email.hashCode();
    }
}
