/*
 * Collects the subject-confirmation values of a security header for service calls and writes only
 * the non-empty ones into the request JSON, each as a key under SUBJECT_CONFIRMATION_PATH. The
 * five strings also travel through a Parcel, written and read in one fixed order. This lets a
 * header built in one component be rebuilt elsewhere before buildJson is called.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import unnamed.JsonBuilderBase;

/**
 * Bean con la información de seguridad para las llamadas al Servicio.<br>
 * Contiene los datos de un Header de seguridad genérico.
 */
public class SecurityHeader extends JsonBuilderBase implements Parcelable {

    /**
     * Ends with a dot so that appending a field name gives keys such as
     * "securityHeader.assertion.subjectConfirmation.KeyAlias". The first two keys start with a
     * capital K, while the other three start in lower case.
     */
    public static final String SUBJECT_CONFIRMATION_PATH = "securityHeader.assertion.subjectConfirmation.";

    public String keyAlias;
    public String keyValue;
    public String authenticationMethodSchema;
    public String authenticationMethodWeighting;
    public String method;

    public SecurityHeader() { }

    public SecurityHeader(Parcel in) {
        keyAlias = in.readString();
        keyValue = in.readString();
        authenticationMethodSchema = in.readString();
        authenticationMethodWeighting = in.readString();
        method = in.readString();
    }

    @Override
    public void buildJson() {
        // TextUtils.isEmpty treats null and "" alike, so an unset field adds no key at all. For
        // example, with only method set, the output gets just the "...subjectConfirmation.method"
        // key.
        if (!TextUtils.isEmpty(keyAlias)) {
            putValue(SUBJECT_CONFIRMATION_PATH + "KeyAlias", keyAlias);
        }
        if (!TextUtils.isEmpty(keyValue)) {
            putValue(SUBJECT_CONFIRMATION_PATH + "KeyValue", keyValue);
        }
        if (!TextUtils.isEmpty(authenticationMethodSchema)) {
            putValue(SUBJECT_CONFIRMATION_PATH + "authenticationMethodSchema", authenticationMethodSchema);
        }
        if (!TextUtils.isEmpty(authenticationMethodWeighting)) {
            putValue(SUBJECT_CONFIRMATION_PATH + "authenticationMethodWeighting", authenticationMethodWeighting);
        }
        if (!TextUtils.isEmpty(method)) {
            putValue(SUBJECT_CONFIRMATION_PATH + "method", method);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyAlias);
        dest.writeString(keyValue);
        dest.writeString(authenticationMethodSchema);
        dest.writeString(authenticationMethodWeighting);
        dest.writeString(method);
    }

    public static final Creator<SecurityHeader> CREATOR = new Creator<SecurityHeader>() {
        @Override
        public SecurityHeader createFromParcel(Parcel in) {
            return new SecurityHeader(in);
        }

        @Override
        public SecurityHeader[] newArray(int size) {
            return new SecurityHeader[size];
        }
    };

}
