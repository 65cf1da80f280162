/*
 * An enum item whose type key is typeAllowableAmount. It adds no fields, so parcelling is left
 * entirely to the base item.
 */
package ar.bramevan.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TypeAllowableAmount extends EnumItem implements Parcelable {
	
	/**
	 * Returned by getEnumType as the type key for this kind of item.
	 */
	public static final String ROOT = "typeAllowableAmount";
	@Override
	public String getEnumType() {
		return ROOT;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}

    /**
     * This is the only constructor declared, so instances of this class come from a Parcel.
     */
    public TypeAllowableAmount(Parcel in) {
		super(in);
    }

	public static final Creator<TypeAllowableAmount> CREATOR = new Creator<TypeAllowableAmount>() {
        @Override
        public TypeAllowableAmount createFromParcel(Parcel source) {
            return new TypeAllowableAmount(source);
        }

        @Override
        public TypeAllowableAmount[] newArray(int size) {
            return new TypeAllowableAmount[size];
        }
    };

}
