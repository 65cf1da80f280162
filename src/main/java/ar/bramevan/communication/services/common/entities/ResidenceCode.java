/*
 * Enum-like residence code under the root path "residenceCode", which can also be built directly
 * from four strings instead of from JSON.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ResidenceCode extends EnumJsonStructure implements Parcelable {

    @Override
    public void buildJson() {
        super.buildJson();
    }

    @NonNull
    @Override
    public String getRootPath() {
        return "residenceCode";
    }

    /**
     * The order here must match what the superclass reads in ResidenceCode(Parcel).
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mnemonic);
        parcel.writeString(shortDesc);
        parcel.writeString(longDesc);
        parcel.writeString(originalCodes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ResidenceCode() {}

    /**
     * Maps its arguments onto the inherited fields by position rather than by name: code to
     * mnemonic, description to shortDesc, additionalInformation to longDesc and commission to
     * originalCodes. For example, a commission string ends up in originalCodes and is parceled
     * fourth.
     */
    public ResidenceCode(final String code,
                  final String description,
                  final String additionalInformation,
                  final String commission) {
        setMnemonic(code);
        setShortDesc(description);
        setLongDesc(additionalInformation);
        setOriginalCodes(commission);
    }

    public ResidenceCode(Parcel parcel) {
        super(parcel);
    }


    public static final Creator<ResidenceCode > CREATOR = new Creator<ResidenceCode >() {
        @Override
        public ResidenceCode  createFromParcel(Parcel in) {
            return new ResidenceCode (in);
        }

        @Override
        public ResidenceCode [] newArray(int size) {
            return new ResidenceCode [size];
        }
    };
}
