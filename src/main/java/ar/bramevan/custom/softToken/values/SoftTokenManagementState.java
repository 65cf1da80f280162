/*
 * Declares the abstract value type that carries soft-token management state, along with its
 * abstract builder. Both are implemented in $AutoValue_SoftTokenManagementState and made
 * Parcelable by AutoValue_SoftTokenManagementState. Callers start from builder(), set at least
 * userData and isBack, then call build. The getters marked @Nullable may return null for the four
 * optional fields.
 */
package ar.bramevan.custom.softToken.values;

import android.os.Parcelable;

import ar.bramevan.custom.challenge.sms.results.SingleSelectCustomerStatusContactsRes;
import ar.bramevan.custom.login.UserData;

import com.google.auto.value.AutoValue;

import javax.annotation.Nullable;

import unnamed.ContactMethod;
import unnamed.SmsType;

/**
 * AutoValue supplies the implementation. userData and isBack are required; a copy made through
 * toBuilder can only change isBack.
 */
@AutoValue
public abstract class SoftTokenManagementState implements Parcelable {

    @AutoValue.Builder
    public static abstract class SoftTokenManagementStateBuilder {
        public abstract SoftTokenManagementState build();

        public abstract SoftTokenManagementStateBuilder setUserData(UserData userData);

        public abstract SoftTokenManagementStateBuilder setCustomerStatusContact(SingleSelectCustomerStatusContactsRes.Success customerStatusContact);

        public abstract SoftTokenManagementStateBuilder setFromWallet(Boolean fromWallet);

        public abstract SoftTokenManagementStateBuilder setSmType(SmsType smType);

        public abstract SoftTokenManagementStateBuilder setSoftTokenTypeValidatios(ContactMethod softTokenTypeValidatios);

        public abstract SoftTokenManagementStateBuilder setIsBack(Boolean isBack);
    }

    /**
     * Returns an empty builder. Calling build before both setUserData and setIsBack throws
     * IllegalStateException.
     */
    public static SoftTokenManagementStateBuilder builder() {
        return new $AutoValue_SoftTokenManagementState.AutoValueSoftTokenManagementStateBuilder();
    }

    public abstract UserData getUserData();

    @Nullable
    public abstract SingleSelectCustomerStatusContactsRes.Success getCustomerStatusContact();

    @Nullable
    public abstract Boolean getFromWallet();

    @Nullable
    public abstract SmsType getSmType();

    @Nullable
    public abstract ContactMethod getSoftTokenTypeValidatios();

    /**
     * Never null on a built instance, because both the constructor and setIsBack reject null.
     */
    public abstract Boolean isBack();

    public abstract SoftTokenManagementStateBuilder toBuilder();
}
