/*
 * The parcelable EnumJsonStructure for the productFamily root path, with no fields of its own; its
 * JsonObject constructor hands all reading to the parent, and Product holds one of these.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

public class ProductFamily extends EnumJsonStructure implements Parcelable {

    public ProductFamily() {
        super();
    }

    public ProductFamily(Parcel in) {
        super(in);
    }


    public static final Creator<ProductFamily> CREATOR = new Creator<ProductFamily>() {
        @Override
        public ProductFamily createFromParcel(Parcel in) {
            return new ProductFamily(in);
        }

        @Override
        public ProductFamily[] newArray(int size) {
            return new ProductFamily[size];
        }
    };

    public ProductFamily(JsonObject jsonObject) {
        super(jsonObject);
    }

    @NonNull
    @Override
    public String getRootPath() {
        return "productFamily";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the four inherited strings, in the order that super(in) in the Parcel
     * constructor has to read them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mnemonic);
        dest.writeString(shortDesc);
        dest.writeString(longDesc);
        dest.writeString(originalCodes);
    }
}
