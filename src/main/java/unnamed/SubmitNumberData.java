/*
 * An immutable value that holds a respondent user, a number, a flag for modifying the customer, an
 * optional SMS type and an email. The constructor rejects a null respondentUser, number or email
 * with a NullPointerException that names the field. smType may be null. equals, hashCode and
 * toString cover all five fields, and a null smType equals only another null.
 */
package unnamed;

import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.values.RespondentUser;

public final class SubmitNumberData extends UserEvent.Timeout {
    public final RespondentUser respondentUser;
    public final String number;
    public final boolean mustModifyCustomer;
    public final SmsType smType;
    public final String email;

    public SubmitNumberData(RespondentUser respondentUser, String number, boolean mustModifyCustomer, @Nullable SmsType smType, String email) {
        // The checks run in order user, number, email. Example: a valid user with a null number
        // throws "Null number" before the email is examined.
        if (respondentUser != null) {
            this.respondentUser = respondentUser;
            if (number != null) {
                this.number = number;
                this.mustModifyCustomer = mustModifyCustomer;
                this.smType = smType;
                if (email != null) {
                    this.email = email;
                    return;
                }
                throw new NullPointerException("Null email");
            }
            throw new NullPointerException("Null number");
        }
        throw new NullPointerException("Null respondentUser");
    }

    @Override
    public String toString() {
        return "SubmitNumber{respondentUser=" + this.respondentUser + ", number=" + this.number + ", mustModifyCustomer=" + this.mustModifyCustomer + ", smType=" + this.smType + ", email=" + this.email + "}";
    }

    @Override
    public boolean equals(Object obj) {
        SmsType smsType;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SubmitNumberData)) {
            return false;
        }
        SubmitNumberData submitNumberData = (SubmitNumberData) obj;
        // The user, number and email are compared without null checks because the constructor
        // guarantees them; smType needs its own null check.
        if (this.respondentUser.equals(submitNumberData.respondentUser) && this.number.equals(submitNumberData.number) && this.mustModifyCustomer == submitNumberData.mustModifyCustomer && ((smsType = this.smType) != null ? smsType.equals(submitNumberData.smType) : submitNumberData.smType == null) && this.email.equals(submitNumberData.email)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field's hash is XORed in and then multiplied by 1000003. The boolean contributes
        // 1231 for true and 1237 for false, as Boolean.hashCode does.
        int hashCode = (((((this.respondentUser.hashCode() ^ 1000003) * 1000003) ^ this.number.hashCode()) * 1000003) ^ (this.mustModifyCustomer ? 1231 : 1237)) * 1000003;
        // A null smType contributes 0, which keeps hashCode consistent with equals, where two
        // nulls match.
        return ((hashCode ^ (this.smType == null ? 0 : this.smType.hashCode())) * 1000003) ^ this.email.hashCode();
    }
}
