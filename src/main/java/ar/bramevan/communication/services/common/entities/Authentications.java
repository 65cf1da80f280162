/*
 * Collects authentication values as a free-form JSON tree built only through setValue. It has no
 * fields of its own: buildJson does nothing, and the Parcel form writes and reads nothing.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;

public class Authentications extends JsonBuilderBase implements Parcelable  {

    public static final String ATT_NAME_PATH = "/authentication";

    public Authentications() {
    }

    public Authentications(Parcel in) {
    }

    @Override
    public void buildJson() {

    }

    /**
     * Writes value at a dotted path; the leading "/" of the attribute-style paths is dropped.
     */
    public void setValue(String path, String value) {
        // For example, "/authentication.type" is written at "authentication.type", while a path
        // without a leading "/" is used unchanged.
        putValue(path.startsWith("/") ? path.substring(1) : path, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<Authentications> CREATOR = new Creator<Authentications>() {
        @Override
        public Authentications createFromParcel(Parcel in) {
            return new Authentications(in);
        }

        @Override
        public Authentications[] newArray(int size) {
            return new Authentications[size];
        }
    };
}
