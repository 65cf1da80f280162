/*
 * Mutable Gson model that binds each field to its JSON key through SerializedName, so renaming a
 * Java field does not change the key it reads. It moves through Parcels as three strings and an
 * int, read back in the same order through the four-argument constructor. equals and hashCode
 * cover all four fields.
 */
package ar.bramevan.virtualWallet.p2m.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A wallet payment method's product type (e.g. CREDIT_CARD, DEBIT_CARD) with its descriptions and
 * the sequence the methods are listed in. Gson fills it from the service JSON.
 */
public final class ProductType implements Parcelable {

    @SerializedName("mnemonic")
    public String mnemonic;
    @SerializedName("shortDesc")
    public String shortDesc;
    @SerializedName("longDesc")
    public String longDesc;
    @SerializedName("sequenceProduct")
    public int sequenceProduct;

    /**
     * The class has no no-arg constructor, so Gson builds instances without running this one.
     * Fields missing from the JSON stay null, or 0 for sequenceProduct.
     */
    public ProductType(String mnemonic, String shortDesc, String longDesc, int sequenceProduct) {
        this.mnemonic = mnemonic;
        this.shortDesc = shortDesc;
        this.longDesc = longDesc;
        this.sequenceProduct = sequenceProduct;
    }

    public static final Creator<ProductType> CREATOR = new Creator<ProductType>() {
        @Override
        public ProductType createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right: mnemonic, shortDesc and longDesc are
            // read first and the int last. That matches the order writeToParcel writes them in.
            return new ProductType(in.readString(), in.readString(), in.readString(), in.readInt());
        }

        @Override
        public ProductType[] newArray(int size) {
            return new ProductType[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mnemonic);
        dest.writeString(shortDesc);
        dest.writeString(longDesc);
        dest.writeInt(sequenceProduct);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductType)) {
            return false;
        }
        ProductType that = (ProductType) o;
        return sequenceProduct == that.sequenceProduct
                && Objects.equals(mnemonic, that.mnemonic)
                && Objects.equals(shortDesc, that.shortDesc)
                && Objects.equals(longDesc, that.longDesc);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal product types hash alike.
        return Objects.hash(mnemonic, shortDesc, longDesc, sequenceProduct);
    }

    @Override
    public String toString() {
        // Lists all four fields, in declaration order.
        return "ProductType(mnemonic=" + mnemonic + ", shortDesc=" + shortDesc + ", longDesc=" + longDesc
                + ", sequenceProduct=" + sequenceProduct + ")";
    }
}
