/*
 * Carries a user's alias, name, face key and a face-enabled flag. They are converted to and from
 * JSON under the key constants defined here, and to and from an Android Parcel. toString returns
 * the JSON form as text.
 */
package ar.bramevan.security.biometricFace;

import android.os.Parcel;

import unnamed.WrappedException2;
import unnamed.JsonObject;

public class BiometricFaceData implements android.os.Parcelable{

    /**
     * These keys are shared by toJson and both JSON constructors, so renaming one changes both
     * directions.
     */
    public static final String USER_ALIAS = "alias";

    public static final String USER_NAME = "userName";

    public static final String KEY_BIOMETRIC_FACE = "keyBiometricFace";

    public static final String IS_BIOMETRIC_FACE = "isBiometricFace";

    public String userAlias;

    public String userName;

    public String keyBiometricFace;

    public boolean isBiometricFace;

    public BiometricFaceData() { }

    /**
     * Builds a new object on every call. If a put throws the wrapped exception, the exception is
     * printed and the partly filled object is still returned.
     */
    public JsonObject toJson() {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.put(USER_ALIAS, userAlias);
            jsonObject.put(USER_NAME, userName);
            jsonObject.put(KEY_BIOMETRIC_FACE, keyBiometricFace);
            jsonObject.put(IS_BIOMETRIC_FACE, isBiometricFace ? Boolean.TRUE : Boolean.FALSE);
        } catch (WrappedException2 e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flag is stored as one byte, 1 or 0, and the Parcel constructor treats any nonzero byte
     * as true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userAlias);
        dest.writeString(this.userName);
        dest.writeString(this.keyBiometricFace);
        dest.writeByte(this.isBiometricFace ? (byte) 1 : (byte) 0);
    }

    /**
     * An empty string skips parsing, leaving the strings null and the flag false. A parse failure
     * is printed: fields set before it keep their values and the rest keep those defaults.
     */
    public BiometricFaceData(String biometricFaceDataJson) {
        if (!"".equals(biometricFaceDataJson)) {
            try {
                JsonObject jsonObject = new JsonObject(biometricFaceDataJson);
                this.userAlias = jsonObject.optString(USER_ALIAS, "");
                this.userName = jsonObject.optString(USER_NAME, "");
                this.keyBiometricFace = jsonObject.optString(KEY_BIOMETRIC_FACE, "");
                this.isBiometricFace = jsonObject.optBoolean(IS_BIOMETRIC_FACE, false);
            } catch (WrappedException2 e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the same keys with empty-string and false fallbacks, without catching any exception.
     */
    public BiometricFaceData(JsonObject jsonObject) {
        this.userAlias = jsonObject.optString(USER_ALIAS, "");
        this.userName = jsonObject.optString(USER_NAME, "");
        this.keyBiometricFace = jsonObject.optString(KEY_BIOMETRIC_FACE, "");
        this.isBiometricFace = jsonObject.optBoolean(IS_BIOMETRIC_FACE, false);
    }

    public BiometricFaceData(Parcel in) {
        this.userAlias = in.readString();
        this.userName = in.readString();
        this.keyBiometricFace = in.readString();
        this.isBiometricFace = in.readByte() != 0;
    }

    public static final Creator<BiometricFaceData> CREATOR = new Creator<BiometricFaceData>() {
        @Override
        public BiometricFaceData createFromParcel(Parcel source) {
            return new BiometricFaceData(source);
        }

        @Override
        public BiometricFaceData[] newArray(int size) {
            return new BiometricFaceData[size];
        }
    };
}
