/*
 * Represents a condition value from EnumJsonStructure. It can be created empty, parsed from a
 * JsonObject or rebuilt from a Parcel, and the superclass nests it under the literal "condition"
 * key. Its text form is just the long description. writeToParcel must keep the four inherited
 * fields in the order the superclass Parcel constructor reads them.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.CommonHelpers;
import unnamed.JsonObject;

/**
 * Condition component
 */
public class Condition extends EnumJsonStructure implements Parcelable  {

    public Condition() { }

    public Condition(JsonObject pJson){
        super(pJson);
    }

    public Condition(Parcel in) {
        super(in);
    }

    public static final Creator<Condition> CREATOR = new Creator<Condition>() {
        @Override
        public Condition createFromParcel(Parcel in) {
            return new Condition(in);
        }

        @Override
        public Condition[] newArray(int size) {
            return new Condition[size];
        }
    };

    @Override
    public String toString() {
        StringBuilder sb = CommonHelpers.newBuilderWithString("");
        // If longDesc is null, StringBuilder.append adds the four characters "null".
        sb.append(longDesc);
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as EnumJsonStructure(Parcel) reads them back.
        dest.writeString(mnemonic);
        dest.writeString(shortDesc);
        dest.writeString(longDesc);
        dest.writeString(originalCodes);
    }

    @NonNull
    @Override
    public String getRootPath() {
        // Unlike its siblings there is no ROOT_PATH constant here; the key is returned as a
        // literal.
        return "condition";
    }
}
