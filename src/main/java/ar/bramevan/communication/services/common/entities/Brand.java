/*
 * An enumeration-style value rooted at "brand". Its mnemonic, descriptions and codes live in the
 * inherited EnumJsonStructure fields and are filled by the parent constructors from JSON or a
 * Parcel.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

public class Brand extends EnumJsonStructure implements Parcelable {

    @NonNull
    @Override
    public String getRootPath() {
        return "brand";
    }

    public Brand() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four inherited strings in a fixed order; the parent Parcel constructor reached
     * through Brand(Parcel) has to read them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mnemonic);
        dest.writeString(this.shortDesc);
        dest.writeString(this.longDesc);
        dest.writeString(this.originalCodes);
    }

    /**
     * Main constructor
     *
     * @param jsonCard
     */
    public Brand(final JsonObject jsonCard) {
        super(jsonCard);
    }

    public Brand(Parcel in) {
        super(in);
    }

    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel in) {
            return new Brand(in);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };
}
