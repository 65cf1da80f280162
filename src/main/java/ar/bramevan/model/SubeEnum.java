/*
 * Extends the base enum item with a name and an id that go into an Android Parcel after the base
 * item's own data. toString shows the inherited short description.
 */
package ar.bramevan.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SubeEnum extends EnumItem implements Parcelable {
	
	@Override
	public String toString() {
		return shortDesc;
	}
	
	public String name;

	public String id;

	@Override
	public String getEnumType() {
		return "enum";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The base item is written first and the two strings after it. The Parcel constructor reads in
	 * that same order, so the two methods must change together.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.name);
        dest.writeString(this.id);
	}

	public SubeEnum() {
	}

    public SubeEnum(Parcel in) {
		super(in);
        this.name = in.readString();
        this.id = in.readString();
    }

	public static final Creator<SubeEnum> CREATOR = new Creator<SubeEnum>() {
        @Override
        public SubeEnum createFromParcel(Parcel source) {
            return new SubeEnum(source);
        }

        @Override
        public SubeEnum[] newArray(int size) {
            return new SubeEnum[size];
        }
    };

}
