/*
 * The parcelable EnumJsonStructure for the productType root path, with no fields of its own; the
 * parent constructor does all JSON reading, and Product nests one of these.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

public class ProductType extends EnumJsonStructure implements Parcelable {

    public ProductType() {
        super();
    }

    public ProductType(Parcel in) {
        super(in);
    }

    public static final Creator<ProductType> CREATOR = new Creator<ProductType>() {
        @Override
        public ProductType createFromParcel(Parcel in) {
            return new ProductType(in);
        }

        @Override
        public ProductType[] newArray(int size) {
            return new ProductType[size];
        }
    };

    public ProductType(JsonObject jsonObject) {
        super(jsonObject);
    }

    @NonNull
    @Override
    public String getRootPath() {
        return "productType";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The four inherited strings are the whole Parcel payload, and their order has to match what
     * super(in) reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mnemonic);
        dest.writeString(shortDesc);
        dest.writeString(longDesc);
        dest.writeString(originalCodes);
    }
}
