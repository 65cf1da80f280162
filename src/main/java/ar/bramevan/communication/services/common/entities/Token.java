package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;
import unnamed.JsonUtils;

public class Token extends JsonBuilderBase implements Parcelable {

    public static final String VALUE_PATH = "token.value";
    public static final String ATT_NAME         = "name";
    public static final String ATT_NAME_PATH    = "/token";

    public String value;

    public Token(final JsonObject json) {

        if (null != json) {
            // The given object becomes this token's JSON as is, and value is read from its
            // "token.value", so parceling keeps it.
            this.json = json;
            this.value = JsonUtils.getString(VALUE_PATH, json);
        }
    }

    @Override
    public void buildJson() {
        // A null or empty value writes nothing, so this method leaves any JSON already held
        // unchanged.
        if (!TextUtils.isEmpty(value) ) {
            putValue (VALUE_PATH, value );
        }
    }

    public Token(final String value) {
        // Writes the value straight into the JSON at "token.value", without calling buildJson, and
        // keeps it in value, where buildJson and the requests that wrap a token read it.
        this.value = value;
        putValue (VALUE_PATH, value );
    }

    public Token(final Parcel in) {
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(value);
    }

    public static final Creator<Token> CREATOR = new Creator<Token>() {
        @Override
        public Token createFromParcel(final Parcel in) {
            return new Token(in);
        }
        @Override
        public Token[] newArray(final int size) {
            return new Token[size];
        }
    };
}
