/*
 * Makes the four-string authentication value parcelable: writeToParcel writes typeId, schemaId,
 * dynamicTypeId and dynamicWeighting in that order, and CREATOR reads four strings back in the
 * same order into the constructor, which hands them to the superclass.
 */
package ar.bramevan.communication.services.common.values;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_SUAuthentication extends $AutoValue_SUAuthentication {

    public static final Parcelable.Creator<AutoValue_SUAuthentication> CREATOR = new Parcelable.Creator<AutoValue_SUAuthentication>() {

        @Override
        public AutoValue_SUAuthentication createFromParcel(Parcel in) {
            // The read order must match writeToParcel exactly; because all four fields are
            // strings, swapping two reads would silently swap their values.
            return new AutoValue_SUAuthentication(
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString());

        }

        @Override
        public AutoValue_SUAuthentication[] newArray(int size) {
            return new AutoValue_SUAuthentication[size];
        }

    };

    public AutoValue_SUAuthentication(
            String typeId,
            String schemaId,
            String dynamicTypeId,
            String dynamicWeighting) {
        super(typeId, schemaId, dynamicTypeId, dynamicWeighting);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeId);
        dest.writeString(schemaId);
        dest.writeString(dynamicTypeId);
        dest.writeString(dynamicWeighting);
    }


    @Override
    public int describeContents() {
        return 0;
    }

}
