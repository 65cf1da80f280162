/*
 * Moves an EmitCheckParams across Android Parcels: the form data, a Beneficiary, and the
 * customerIdNumber, customerName and softToken strings. writeToParcel writes the two nested
 * Parcelables first and then the three strings. CREATOR reads them in that same order and passes
 * them positionally to the constructor, so adding or reordering a property means changing all
 * three places together.
 */
package ar.bramevan.custom.echeck.ui.emit_check;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.communication.services.common.entities.Beneficiary;

/**
 * Implementación autogenerada {@link EmitCheckParams}.
 */
@SuppressWarnings("ConstantConditions")
public final class AutoValue_EmitCheckParams extends $AutoValue_EmitCheckParams {

    /**
     * Parcelable finds this public static field by its name to recreate instances.
     */
    public static final Parcelable.Creator<AutoValue_EmitCheckParams> CREATOR =
            new Parcelable.Creator<AutoValue_EmitCheckParams>() {
                @Override
                public AutoValue_EmitCheckParams createFromParcel(Parcel in) {
                    // The nested form data is rebuilt by the CREATOR of the class recorded in the
                    // parcel, which is found through the class loader given here.
                    return new AutoValue_EmitCheckParams(
                            in.<EmitCheckFormData>readParcelable(EmitCheckParams.class.getClassLoader()),
                            in.<Beneficiary>readParcelable(EmitCheckParams.class.getClassLoader()),
                            in.readString(),
                            in.readString(),
                            in.readString()
                    );
                }

                @Override
                public AutoValue_EmitCheckParams[] newArray(int size) {
                    return new AutoValue_EmitCheckParams[size];
                }
            };

    public AutoValue_EmitCheckParams(
            EmitCheckFormData formData,
            Beneficiary beneficiary,
            String customerIdNumber,
            String customerName,
            String softToken) {
        super(formData,
                beneficiary,
                customerIdNumber,
                customerName,
                softToken);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the order that CREATOR reads back; formData is written with its full
        // eleven-value layout nested inside.
        dest.writeParcelable(formData, flags);
        dest.writeParcelable(beneficiary, flags);
        dest.writeString(customerIdNumber);
        dest.writeString(customerName);
        dest.writeString(softToken);
    }
}
