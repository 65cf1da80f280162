/*
 * Wraps a key/value pair read from a JSON object, keeping the JSON text too, and lets it travel
 * between Android components as a Parcelable; writeToParcel and the Parcel constructor must handle
 * the three strings in the same order.
 */
package ar.bramevan.custom.buyCurrency.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class StringEntry extends JsonBuilderBase implements Parcelable {

    public String jsonBody, value, key;

    @Override
    public void buildJson() {}
    public StringEntry() {
    }
    /**
     * Returns only the value, so anything that displays the object shows that text; after the
     * no-argument constructor it is null.
     */
    public String toString(){
        return value;
    }
    public static final Parcelable.Creator<StringEntry> CREATOR = new Parcelable.Creator<StringEntry>() {
        public StringEntry createFromParcel(Parcel in) {
            return new StringEntry(in);
        }

        public StringEntry[] newArray(int size) {
            return new StringEntry[size];
        }
    };

// el orden es importante
    @Override
    public void writeToParcel(Parcel out, int flags) {
    out.writeString(jsonBody);
    out.writeString(value);
    out.writeString(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public StringEntry(JsonObject json){
        jsonBody = json.toString();
        // A missing "value" or "key" becomes an empty string, not null.
        value = json.optString("value","");
        key = json.optString("key","");
    }
    // lee los campos en el mismo orden en que se escribieron
    public StringEntry(Parcel in) {
        jsonBody = in.readString();
        value  = in.readString();
        key = in.readString();
    }
}
