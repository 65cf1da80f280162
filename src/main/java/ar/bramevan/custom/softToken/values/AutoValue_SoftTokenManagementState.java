/*
 * Adds Android Parcel support to the value class. writeToParcel flattens the six fields in a fixed
 * order, and CREATOR rebuilds an instance by reading them back in that same order. Nested objects
 * travel as Parcelables, the nullable Boolean and enums as a presence flag followed by the value,
 * and isBack as a bare int.
 */
package ar.bramevan.custom.softToken.values;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.custom.challenge.sms.results.SingleSelectCustomerStatusContactsRes;
import ar.bramevan.custom.login.UserData;

import javax.annotation.Nullable;

import unnamed.SmsType;
import unnamed.ContactMethod;

public final class AutoValue_SoftTokenManagementState extends $AutoValue_SoftTokenManagementState {
    public static final Parcelable.Creator<AutoValue_SoftTokenManagementState> CREATOR = new Parcelable.Creator<AutoValue_SoftTokenManagementState>() {
        @Override
        public AutoValue_SoftTokenManagementState createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads follow the write order exactly.
            // A flag of 0 means a value follows. Enum names go through valueOf, which throws
            // IllegalArgumentException for a name the enum lacks. A null read back for userData
            // makes the constructor throw.
            return new AutoValue_SoftTokenManagementState((UserData) parcel.readParcelable(SoftTokenManagementState.class.getClassLoader()), (SingleSelectCustomerStatusContactsRes.Success) parcel.readParcelable(SoftTokenManagementState.class.getClassLoader()), parcel.readInt() == 0 ? Boolean.valueOf(parcel.readInt() == 1) : null, parcel.readInt() == 0 ? SmsType.valueOf(parcel.readString()) : null, parcel.readInt() == 0 ? ContactMethod.valueOf(parcel.readString()) : null, parcel.readInt() == 1);
        }

        @Override
        public AutoValue_SoftTokenManagementState[] newArray(int i) {
            return new AutoValue_SoftTokenManagementState[i];
        }
    };

    public AutoValue_SoftTokenManagementState(UserData userData, @Nullable SingleSelectCustomerStatusContactsRes.Success customerStatusContact, @Nullable Boolean fromWallet, @Nullable SmsType smType, @Nullable ContactMethod softTokenTypeValidatios, Boolean isBack) {
        super(userData, customerStatusContact, fromWallet, smType, softTokenTypeValidatios, isBack);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.userData, i);
        parcel.writeParcelable(this.customerStatusContact, i);
        // Flag 1 marks null and 0 marks a present value, the reverse of the Boolean bits. For
        // example, fromWallet=false writes 0 then 0, while null writes only 1.
        if (this.fromWallet == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(this.fromWallet.booleanValue() ? 1 : 0);
        }
        if (this.smType == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.smType.name());
        }
        if (this.softTokenTypeValidatios == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.softTokenTypeValidatios.name());
        }
        parcel.writeInt(this.isBack.booleanValue() ? 1 : 0);
    }
}
