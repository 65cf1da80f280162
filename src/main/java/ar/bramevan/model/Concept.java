/*
 * An enumeration entry that adds a terms-and-conditions flag, stored as text, to the six EnumItem
 * strings. In both the JSON and Parcel paths the base class handles its fields first and the flag
 * follows; toString shows the long description.
 */
package ar.bramevan.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import unnamed.JsonObject;

public class Concept extends EnumItem implements Parcelable {
    public String termsAndConditionsRequired;

    /**
     * The base constructor loads the shared fields before the flag is read here.
     */
    public Concept(JsonObject json) {
        super(json);

        this.termsAndConditionsRequired = json.getString(
                "termsAndConditionsRequired", "");
    }

    /**
     * True only when the text equals "true" ignoring case: "TRUE" gives true, while "yes", "1" or
     * an empty value give false.
     */
    public boolean isTermsAndConditionsRequired() {
        return !TextUtils.isEmpty(this.termsAndConditionsRequired)
                && Boolean.parseBoolean(this.termsAndConditionsRequired);
    }

    @Override
    public String toString() {
        return longDesc;
    }

    @Override
    public String getEnumType() {
        return "concept";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(termsAndConditionsRequired);
    }

    /**
     * Reads the base fields through super, then the flag, mirroring writeToParcel.
     */
    public Concept(Parcel in) {
        super(in);
        this.termsAndConditionsRequired = in.readString();
    }

    public static final Creator<Concept> CREATOR = new Creator<Concept>() {
        @Override
        public Concept createFromParcel(Parcel in) {
            return new Concept(in);
        }

        @Override
        public Concept[] newArray(int size) {
            return new Concept[size];
        }
    };
}
