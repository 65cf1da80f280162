/*
 * Adds Parcelable support to the InsertHashCode step value. writeToParcel emits its eleven fields
 * in declaration order, and CREATOR reads them back in the same order into the parent constructor,
 * which repeats its null checks on the required fields. The enum travels by name, booleans as 0/1
 * ints, and the optional message behind a presence marker.
 */
package ar.bramevan.custom.challenge.emailAddress;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.challenge.emailAddress.results.GetSummariesRes;
import ar.bramevan.util.UIMessage;

import unnamed.VerificationState2;

public final class AutoValue_DatosEmailStep_InsertHashCode extends $AutoValue_DatosEmailStep_InsertHashCode {

    public static final Parcelable.Creator<AutoValue_DatosEmailStep_InsertHashCode> CREATOR
            = new Parcelable.Creator<AutoValue_DatosEmailStep_InsertHashCode>() {
        @Override
        public AutoValue_DatosEmailStep_InsertHashCode createFromParcel(Parcel in) {
            return new AutoValue_DatosEmailStep_InsertHashCode(
                    (GetSummariesRes.Success) in.readParcelable(DatosEmailStep.InsertHashCode.class.getClassLoader()),
                    in.readString(),
                    in.readInt() == 1,
                    (UIMessage) in.readParcelable(DatosEmailStep.InsertHashCode.class.getClassLoader()),
                    in.readInt() == 1,
                    VerificationState2.valueOf(in.readString()),
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null,
                    (GetEnumRes.Success) in.readParcelable(DatosEmailStep.InsertHashCode.class.getClassLoader()),
                    (DatosEmailStep.Input) in.readParcelable(DatosEmailStep.InsertHashCode.class.getClassLoader()),
                    (DatosEmailStep) in.readParcelable(DatosEmailStep.InsertHashCode.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_DatosEmailStep_InsertHashCode[] newArray(int size) {
            return new AutoValue_DatosEmailStep_InsertHashCode[size];
        }
    };

    public AutoValue_DatosEmailStep_InsertHashCode(
            GetSummariesRes.Success summariesRes,
            String email,
            boolean adhesionResumen,
            UIMessage inputError,
            boolean submitting,
            VerificationState2 submitStatus,
            boolean maxFailAttempts,
            @Nullable String messageError,
            @Nullable GetEnumRes.Success enumRes,
            @Nullable DatosEmailStep.Input inputStep,
            @Nullable DatosEmailStep rollback
    ) {
        // The third parameter is passed on as the parent's adherirResumen field.
        super(summariesRes, email, adhesionResumen, inputError, submitting, submitStatus, maxFailAttempts, messageError, enumRes, inputStep, rollback);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(summariesRes, flags);
        dest.writeString(email);
        dest.writeInt(adherirResumen ? 1 : 0);
        dest.writeParcelable(inputError, flags);
        dest.writeInt(submitting ? 1 : 0);
        // submitStatus is non-null after construction, so name() is called without a check.
        dest.writeString(submitStatus.name());
        dest.writeInt(maxFailAttempts ? 1 : 0);
        if (messageError == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(messageError);
        }
        // Null nested steps or results are written as null parcelables and come back as null.
        dest.writeParcelable(enumRes, flags);
        dest.writeParcelable(inputStep, flags);
        dest.writeParcelable(rollback, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
