/*
 * Holds a subproduct together with its parent Product. It is built either from a JSON object or
 * from a Parcel, and is written back to a Parcel in a fixed field order.
 */
package ar.bramevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class Subproduct implements Parcelable {
	
	public Product product;

	public String bankCode;

	public String shortDesc;
	public String getOriginalCodes;

	public String mnemonic;


	@Override
	public int describeContents() {
		return 0;
	}
    /**
     * Field order here must match the Parcel constructor: product, bankCode, shortDesc, the
     * originalCodes value held in getOriginalCodes, then mnemonic.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.product, flags);
		dest.writeString(this.bankCode);
		dest.writeString(this.shortDesc);
		dest.writeString(this.getOriginalCodes);
		dest.writeString(this.mnemonic);
	}

	public Subproduct() {
	}

	/**
	 * A null object leaves every field null. Otherwise each string key is read with an empty
	 * string passed as the fallback, and the nested product object goes to the Product
	 * constructor.
	 */
	public Subproduct(final JsonObject jo) {
		if(jo != null) {
			this.product = new Product(jo.optJsonObject("product"));
			this.bankCode = jo.optString("bankCode", "");
			this.shortDesc = jo.optString("shortDesc", "");
			this.getOriginalCodes = jo.optString("originalCodes", "");
			this.mnemonic = jo.optString("mnemonic", "");
		}
	}

    public Subproduct(Parcel in) {
		this.product = in.readParcelable(Product.class.getClassLoader());
		this.bankCode = in.readString();
		this.shortDesc = in.readString();
		this.getOriginalCodes = in.readString();
		this.mnemonic = in.readString();
    }

	public static final Creator<Subproduct> CREATOR = new Creator<Subproduct>() {
        @Override
        public Subproduct createFromParcel(Parcel source) {
            return new Subproduct(source);
        }

        @Override
        public Subproduct[] newArray(int size) {
            return new Subproduct[size];
        }
    };

}
