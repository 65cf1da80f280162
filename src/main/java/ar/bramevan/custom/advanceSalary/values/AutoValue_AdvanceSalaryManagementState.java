/*
 * Concrete state class that adds Android Parcel support to the fields its parent holds.
 * writeToParcel writes the user data, then a null marker for the SMS type followed by its enum
 * name when present, then the contacts result. CREATOR reads them back in that same order and
 * passes them to the constructor.
 */
package ar.bramevan.custom.advanceSalary.values;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.custom.challenge.sms.results.SingleSelectCustomerStatusContactsRes;
import ar.bramevan.custom.login.UserData;

import javax.annotation.Nullable;

import unnamed.SmsType;

public final class AutoValue_AdvanceSalaryManagementState extends $AutoValue_AdvanceSalaryManagementState {

    public static final Parcelable.Creator<AutoValue_AdvanceSalaryManagementState> CREATOR
            = new Parcelable.Creator<AutoValue_AdvanceSalaryManagementState>() {
        @Override
        public AutoValue_AdvanceSalaryManagementState createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the three reads happen in the order
            // writeToParcel wrote them.
            return new AutoValue_AdvanceSalaryManagementState(
                    (UserData) in.readParcelable(AdvanceSalaryManagementState.class.getClassLoader()),
                    in.readInt() == 0 ? Enum.valueOf(SmsType.class, in.readString()) : null,
                    (SingleSelectCustomerStatusContactsRes.Success) in.readParcelable(AdvanceSalaryManagementState.class.getClassLoader())
            );
        }
        @Override
        public AutoValue_AdvanceSalaryManagementState[] newArray(int size) {
            return new AutoValue_AdvanceSalaryManagementState[size];
        }
    };

    public AutoValue_AdvanceSalaryManagementState(
            UserData userData,
            @Nullable SmsType smType,
            @Nullable SingleSelectCustomerStatusContactsRes.Success singleSelectCustomerStatusContacts) {
        super(
                userData,
                smType,
                singleSelectCustomerStatusContacts
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(userData, flags);
        // Null is written as 1 with no string; a constant named X is written as 0 followed by "X".
        if(smType == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(smType.name());
        }
        out.writeParcelable(singleSelectCustomerStatusContacts, flags);
    }

}
