/*
 * Parcels an Input step of six properties. The summaries result and two UI messages go first as
 * nested parcelables, then submitting, email and the summary flag. CREATOR reads them back in
 * exactly that order to call the parent constructor.
 */
package ar.bramevan.custom.challenge.emailAddress;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.custom.challenge.emailAddress.results.GetSummariesRes;
import ar.bramevan.util.UIMessage;

public final class AutoValue_DatosEmailStep_Input extends $AutoValue_DatosEmailStep_Input {

    public static final Parcelable.Creator<AutoValue_DatosEmailStep_Input> CREATOR
            = new Parcelable.Creator<AutoValue_DatosEmailStep_Input>() {
        @Override
        public AutoValue_DatosEmailStep_Input createFromParcel(Parcel in) {
            // Both UIMessage reads use the same cast type. Swapping inputError and reinputError on
            // only one side would raise no error and would silently exchange the two messages.
            return new AutoValue_DatosEmailStep_Input(
                    (GetSummariesRes.Success) in.readParcelable(DatosEmailStep.Input.class.getClassLoader()),
                    (UIMessage) in.readParcelable(DatosEmailStep.Input.class.getClassLoader()),
                    (UIMessage) in.readParcelable(DatosEmailStep.Input.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readString(),
                    in.readInt() == 1
            );
        }

        @Override
        public AutoValue_DatosEmailStep_Input[] newArray(int size) {
            return new AutoValue_DatosEmailStep_Input[size];
        }
    };

    public AutoValue_DatosEmailStep_Input(
            GetSummariesRes.Success summariesRes,
            UIMessage inputError,
            UIMessage reinputError,
            boolean submitting,
            String email,
            boolean adherirResumen
    ) {
        super(summariesRes, inputError, reinputError, submitting, email, adherirResumen);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(summariesRes, flags);
        dest.writeParcelable(inputError, flags);
        dest.writeParcelable(reinputError, flags);
        // Booleans go as ints, 1 for true and 0 for false, and the reader treats only 1 as true.
        dest.writeInt(submitting ? 1 : 0);
        dest.writeString(email);
        // This last int is read back as the adherirResumen constructor argument.
        dest.writeInt(eResumen ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
