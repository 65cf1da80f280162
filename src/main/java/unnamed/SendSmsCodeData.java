/*
 * Value object for an SMS-code sending event that carries the respondent user, a number and an
 * optional SMS type. Equality, hashing and text form cover all three fields. The constructor
 * requires user and number to be non-null, so later methods use them freely. smType alone may be
 * null and gets separate handling.
 */
package unnamed;

import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.values.RespondentUser;

public final class SendSmsCodeData extends UserEvent.Expired {
    public final RespondentUser respondentUser;
    public final String number;
    public final SmsType smType;

    /**
     * The user is checked first, so when both are null the message is "Null respondentUser".
     * Either failure throws before the object is usable.
     */
    public SendSmsCodeData(RespondentUser respondentUser, String number, @Nullable SmsType smType) {
        if (respondentUser != null) {
            this.respondentUser = respondentUser;
            if (number != null) {
                this.number = number;
                this.smType = smType;
                return;
            }
            throw new NullPointerException("Null number");
        }
        throw new NullPointerException("Null respondentUser");
    }

    @Override
    public String toString() {
        // With no type the text reads, for example, "SendSMSCode{respondentUser=..., number=...,
        // smType=null}".
        StringBuilder sb = CommonHelpers.newBuilderWithString("SendSMSCode{respondentUser=");
        sb.append(this.respondentUser);
        sb.append(", number=");
        sb.append(this.number);
        sb.append(", smType=");
        sb.append(this.smType);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserEvent.Expired) {
            SendSmsCodeData that = (SendSmsCodeData) ((UserEvent.Expired) o);
            if (this.respondentUser.equals(that.respondentUser) && this.number.equals(that.number)) {
                SmsType smType = this.smType;
                // Two null types compare equal, and a null type never equals a non-null one.
                if (smType == null) {
                    if (that.smType == null) {
                        return true;
                    }
                } else if (smType.equals(that.smType)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step XORs and multiplies by 1000003: ((userHash ^ 1000003) * 1000003 ^ numberHash)
        // * 1000003 ^ typeHash. A null type contributes 0.
        int h = (((this.respondentUser.hashCode() ^ 1000003) * 1000003) ^ this.number.hashCode()) * 1000003;
        return h ^ (this.smType == null ? 0 : this.smType.hashCode());
    }
}
