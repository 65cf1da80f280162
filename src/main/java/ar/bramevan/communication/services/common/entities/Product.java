/*
 * Extends EnumJsonStructure with a nested product family and product type. They are filled from a
 * JsonObject after the parent has read its own part, added to the parent's JSON by buildJson, and
 * carried through a Parcel after the inherited strings.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

public class Product extends EnumJsonStructure implements Parcelable {

    public ProductFamily productFamily;
    public ProductType productType;

    public static final String ROOT_PATH = "product";

    @Override
    public void buildJson() {
      // The parent builds its own fields first; the two nested objects are then merged under
      // product.productFamily and product.productType.
      super.buildJson();
      mergeFrom(ROOT_PATH + ".productFamily", productFamily);
      mergeFrom(ROOT_PATH + ".productType", productType);
    }

    /**
     * super(in) must consume exactly the four inherited strings that writeToParcel writes first,
     * or the two nested reads start at the wrong place.
     */
    public Product(Parcel in) {
        super(in);
        productFamily = in.readParcelable(ProductFamily.class.getClassLoader());
        productType = in.readParcelable(ProductType.class.getClassLoader());
    }


    /**
     * Leaves productFamily and productType null.
     */
    public Product() {

    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    public Product(JsonObject json) {
        super(json);
        if (json != null) {
            productFamily = new ProductFamily(json.v("productFamily"));
            productType = new ProductType(json.v("productType"));
        }
    }

    @NonNull
    @Override
    public String getRootPath() {
        return "product";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mnemonic);
        dest.writeString(shortDesc);
        dest.writeString(longDesc);
        dest.writeString(originalCodes);
        dest.writeParcelable(productFamily, flags);
        dest.writeParcelable(productType, flags);
    }
}
