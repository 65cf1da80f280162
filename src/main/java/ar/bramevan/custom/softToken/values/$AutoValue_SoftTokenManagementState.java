/*
 * Holds the six fields of a SoftTokenManagementState and gives it value behaviour: field-by-field
 * equality, a matching hash, a readable toString and a mutable builder.
 * AutoValue_SoftTokenManagementState extends it to add Parcel support. The constructor and the
 * builder both reject a null userData or isBack, while the other four fields may be null.
 * toBuilder copies all six current values into a builder, and build makes a new instance from
 * them, so edits made through a builder never change the instance they were copied from.
 */
package ar.bramevan.custom.softToken.values;

import ar.bramevan.custom.challenge.sms.results.SingleSelectCustomerStatusContactsRes;
import ar.bramevan.custom.login.UserData;

import javax.annotation.Nullable;

import unnamed.SmsType;
import unnamed.ContactMethod;

public abstract class $AutoValue_SoftTokenManagementState extends SoftTokenManagementState {

    /**
     * Required: both the constructor and setUserData throw NullPointerException on null, so equals
     * and hashCode can use it without a null check.
     */
    public final UserData userData;

    public final SingleSelectCustomerStatusContactsRes.Success customerStatusContact;

    public final Boolean fromWallet;

    public final SmsType smType;

    public final ContactMethod softTokenTypeValidatios;

    /**
     * Required like userData; the constructor and setIsBack reject null, which lets equals and
     * hashCode call it directly.
     */
    public final Boolean isBack;

    /**
     * userData is checked before isBack, so when both are null the message names userData. The
     * four nullable fields are stored without any check.
     */
    public $AutoValue_SoftTokenManagementState(UserData userData, @Nullable SingleSelectCustomerStatusContactsRes.Success customerStatusContact, @Nullable Boolean fromWallet, @Nullable SmsType smType, @Nullable ContactMethod softTokenTypeValidatios, Boolean isBack) {
        if (userData != null) {
            this.userData = userData;
            this.customerStatusContact = customerStatusContact;
            this.fromWallet = fromWallet;
            this.smType = smType;
            this.softTokenTypeValidatios = softTokenTypeValidatios;
            if (isBack != null) {
                this.isBack = isBack;
                return;
            }
            throw new NullPointerException("Null isBack");
        }
        throw new NullPointerException("Null userData");
    }

    @Override
    public UserData getUserData() {
        return this.userData;
    }

    @Override
    public SingleSelectCustomerStatusContactsRes.Success getCustomerStatusContact() {
        return this.customerStatusContact;
    }

    @Override
    public Boolean getFromWallet() {
        return this.fromWallet;
    }

    @Override
    public SmsType getSmType() {
        return this.smType;
    }

    @Override
    public ContactMethod getSoftTokenTypeValidatios() {
        return this.softTokenTypeValidatios;
    }

    @Override
    public Boolean isBack() {
        return this.isBack;
    }

    @Override
    public SoftTokenManagementState.SoftTokenManagementStateBuilder toBuilder() {
        // The builder starts with all six values of this instance; whatever is changed there
        // affects only the instance that build returns.
        return new AutoValueSoftTokenManagementStateBuilder(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SoftTokenManagementState)) {
            return false;
        }
        // The cast succeeds for instances made by the builder or by the Parcel creator, since both
        // create AutoValue_SoftTokenManagementState. Any other SoftTokenManagementState subclass
        // would fail here with ClassCastException.
        $AutoValue_SoftTokenManagementState softTokenManagementState = ($AutoValue_SoftTokenManagementState) obj;
        // userData is never null, so it is compared directly. Each nullable field below treats two
        // nulls as equal, and treats a null on one side with a value on the other as different.
        if (this.userData.equals(softTokenManagementState.userData)) {
            SingleSelectCustomerStatusContactsRes.Success customerStatusContact = this.customerStatusContact;
            if (customerStatusContact == null) {
                if (softTokenManagementState.customerStatusContact != null) {
                    return false;
                }
            } else if (!customerStatusContact.equals(softTokenManagementState.customerStatusContact)) {
                return false;
            }
            Boolean fromWallet = this.fromWallet;
            if (fromWallet == null) {
                if (softTokenManagementState.fromWallet != null) {
                    return false;
                }
            } else if (!fromWallet.equals(softTokenManagementState.fromWallet)) {
                return false;
            }
            SmsType smType = this.smType;
            if (smType == null) {
                if (softTokenManagementState.smType != null) {
                    return false;
                }
            } else if (!smType.equals(softTokenManagementState.smType)) {
                return false;
            }
            // The last nullable field and isBack are checked together. Both paths return true only
            // when isBack also matches, and a null on one side with a value on the other falls
            // through to false.
            ContactMethod softTokenTypeValidatios = this.softTokenTypeValidatios;
            if (softTokenTypeValidatios == null) {
                if (softTokenManagementState.softTokenTypeValidatios == null) {
                    if (this.isBack.equals(softTokenManagementState.isBack)) {
                        return true;
                    }
                    return false;
                }
            } else if (softTokenTypeValidatios.equals(softTokenManagementState.softTokenTypeValidatios) && this.isBack.equals(softTokenManagementState.isBack)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order. h starts as (userData hash ^ 1000003) * 1000003,
        // each nullable field then does h = (h ^ fieldHash) * 1000003 with null counted as 0, and
        // isBack is XORed in last without a multiply. Overflow wraps as plain int arithmetic. For
        // example, when softTokenTypeValidatios is null and isBack is true, the result is
        // (hashCode4 * 1000003) ^ 1231, since Boolean.TRUE hashes to 1231. Equal instances use the
        // same fields, so they get equal hashes.
        int hashCode = (this.userData.hashCode() ^ 1000003) * 1000003;
        SingleSelectCustomerStatusContactsRes.Success customerStatusContact = this.customerStatusContact;
        int i = 0;
        int hashCode2 = (hashCode ^ (customerStatusContact == null ? 0 : customerStatusContact.hashCode())) * 1000003;
        Boolean fromWallet = this.fromWallet;
        int hashCode3 = (hashCode2 ^ (fromWallet == null ? 0 : fromWallet.hashCode())) * 1000003;
        SmsType smType = this.smType;
        int hashCode4 = (hashCode3 ^ (smType == null ? 0 : smType.hashCode())) * 1000003;
        ContactMethod softTokenTypeValidatios = this.softTokenTypeValidatios;
        if (softTokenTypeValidatios != null) {
            i = softTokenTypeValidatios.hashCode();
        }
        return ((hashCode4 ^ i) * 1000003) ^ this.isBack.hashCode();
    }

    @Override
    public String toString() {
        // All six fields appear in declaration order, and null values print as null.
        return "SoftTokenManagementState{userData=" + this.userData + ", customerStatusContact=" + this.customerStatusContact + ", fromWallet=" + this.fromWallet + ", smType=" + this.smType + ", softTokenTypeValidatios=" + this.softTokenTypeValidatios + ", isBack=" + this.isBack + "}";
    }

    /**
     * Fields start null. Only userData and isBack have to be set before build, and the other four
     * may stay null.
     */
    public static class AutoValueSoftTokenManagementStateBuilder extends SoftTokenManagementState.SoftTokenManagementStateBuilder {

        public UserData userData;

        public SingleSelectCustomerStatusContactsRes.Success customerStatusContact;

        public Boolean fromWallet;

        public SmsType smType;

        public ContactMethod softTokenTypeValidatios;

        public Boolean isBack;

        public AutoValueSoftTokenManagementStateBuilder() {
        }

        /**
         * Copies every field from an existing state. The cast throws ClassCastException for a
         * SoftTokenManagementState that does not extend $AutoValue_SoftTokenManagementState.
         */
        public AutoValueSoftTokenManagementStateBuilder(SoftTokenManagementState softTokenManagementState) {
            $AutoValue_SoftTokenManagementState source = ($AutoValue_SoftTokenManagementState) softTokenManagementState;
            this.userData = source.userData;
            this.customerStatusContact = source.customerStatusContact;
            this.fromWallet = source.fromWallet;
            this.smType = source.smType;
            this.softTokenTypeValidatios = source.softTokenTypeValidatios;
            this.isBack = source.isBack;
        }

        @Override
        public SoftTokenManagementState build() {
            // Every missing required name is collected before failing. Leaving both unset gives
            // "Missing required properties: userData isBack", and leaving only isBack unset gives
            // "Missing required properties: isBack". A successful build passes all six values to
            // the Parcelable subclass.
            String missingProperties = "";
            if (this.userData == null) {
                missingProperties = missingProperties + " userData";
            }
            if (this.isBack == null) {
                missingProperties = missingProperties + " isBack";
            }
            if (missingProperties.isEmpty()) {
                return new AutoValue_SoftTokenManagementState(this.userData, this.customerStatusContact, this.fromWallet, this.smType, this.softTokenTypeValidatios, this.isBack);
            }
            throw new IllegalStateException("Missing required properties:" + missingProperties);
        }

        @Override
        public SoftTokenManagementState.SoftTokenManagementStateBuilder setUserData(UserData userData) {
            // Unlike the four nullable setters, this fails at the call site, so a null never waits
            // until build to be reported.
            if (userData != null) {
                this.userData = userData;
                return this;
            }
            throw new NullPointerException("Null userData");
        }

        @Override
        public SoftTokenManagementState.SoftTokenManagementStateBuilder setCustomerStatusContact(SingleSelectCustomerStatusContactsRes.Success customerStatusContact) {
            this.customerStatusContact = customerStatusContact;
            return this;
        }

        @Override
        public SoftTokenManagementState.SoftTokenManagementStateBuilder setFromWallet(Boolean fromWallet) {
            this.fromWallet = fromWallet;
            return this;
        }

        @Override
        public SoftTokenManagementState.SoftTokenManagementStateBuilder setSmType(SmsType smType) {
            this.smType = smType;
            return this;
        }

        @Override
        public SoftTokenManagementState.SoftTokenManagementStateBuilder setSoftTokenTypeValidatios(ContactMethod softTokenTypeValidatios) {
            this.softTokenTypeValidatios = softTokenTypeValidatios;
            return this;
        }

        @Override // ar.bramevan.custom.softToken.values.SoftTokenManagementState.SoftTokenManagementStateBuilder
        public SoftTokenManagementState.SoftTokenManagementStateBuilder setIsBack(Boolean isBack) {
            // Fails fast on null, like setUserData, so build only reports isBack as missing when
            // it was never set at all.
            if (isBack != null) {
                this.isBack = isBack;
                return this;
            }
            throw new NullPointerException("Null isBack");
        }
    }
}
