/*
 * Carries a filled-in EmitCheckFormData across Android Parcels. writeToParcel writes the eleven
 * properties in constructor order. CREATOR.createFromParcel reads them back in exactly that order
 * and passes them positionally to the constructor, so the write sequence, the read sequence and
 * the constructor signature must change together. Nested Parcelables and the reference list are
 * read with the class loader of EmitCheckFormData. The two @Nullable strings travel behind an int
 * marker so that a null can be told apart when read back.
 */
package ar.bramevan.custom.echeck.ui.emit_check;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.entities.Reference;
import ar.bramevan.communication.services.common.values.ECheckAccount;

import java.util.List;

/**
 * Implementación Parcelable de {@link EmitCheckFormData}.
 */
@SuppressWarnings("ConstantConditions")
public final class AutoValue_EmitCheckFormData extends $AutoValue_EmitCheckFormData {
    /**
     * Android's Parcelable contract finds this field by name to rebuild instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<AutoValue_EmitCheckFormData> CREATOR =
            new Parcelable.Creator<AutoValue_EmitCheckFormData>() {
                @Override
                public AutoValue_EmitCheckFormData createFromParcel(Parcel in) {
                    // Each read mirrors one write in writeToParcel. For example, the third value
                    // is beneficiaryIdNumber, read with readString to match the writeString that
                    // follows beneficiaryIdType.
                    return new AutoValue_EmitCheckFormData(
                            in.<ECheckAccount>readParcelable(EmitCheckFormData.class.getClassLoader()),
                            in.<BSEnum>readParcelable(EmitCheckFormData.class.getClassLoader()),
                            in.readString(),
                            in.<BSEnum>readParcelable(EmitCheckFormData.class.getClassLoader()),
                            in.<BSEnum>readParcelable(EmitCheckFormData.class.getClassLoader()),
                            in.readString(),
                            in.readString(),
                            in.<BSEnum>readParcelable(EmitCheckFormData.class.getClassLoader()),
                            (in.readInt() == 0) ? in.readString() : null,
                            in.readArrayList(EmitCheckFormData.class.getClassLoader()),
                            (in.readInt() == 0) ? in.readString() : null

                    );
                }

                @Override
                public AutoValue_EmitCheckFormData[] newArray(int size) {
                    return new AutoValue_EmitCheckFormData[size];
                }
            };

    public AutoValue_EmitCheckFormData(
            ECheckAccount cuenta,
            BSEnum beneficiaryIdType,
            String beneficiaryIdNumber,
            BSEnum tipoCheque,
            BSEnum caracter,
            String fechaDePago,
            String importe,
            BSEnum concepto,
            @Nullable String cantidadCheques,
            List<Reference> referencias,
            @Nullable String importeChequeElectronico) {
        super(cuenta,
                beneficiaryIdType,
                beneficiaryIdNumber,
                tipoCheque,
                caracter,
                fechaDePago,
                importe,
                concepto,
                cantidadCheques,
                referencias,
                importeChequeElectronico);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on to each nested Parcelable so they write under the same context.
        dest.writeParcelable(cuenta, flags);
        dest.writeParcelable(beneficiaryIdType, flags);
        dest.writeString(beneficiaryIdNumber);
        dest.writeParcelable(tipoCheque, flags);
        dest.writeParcelable(caracter, flags);
        dest.writeString(fechaDePago);
        dest.writeString(importe);
        dest.writeParcelable(concepto, flags);
        // Campos @Nullable: 1 marca un valor nulo, 0 va seguido del valor
        if (cantidadCheques == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(cantidadCheques);
        }
        // writeList writes the list size and then each element through writeValue, so each
        // Reference must be a type that Parcel can write, or writing fails.
        dest.writeList(referencias);
        if (importeChequeElectronico == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(importeChequeElectronico);
        }
    }
}
