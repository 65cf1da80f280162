/*
 * Makes the user session value parcelable. writeToParcel flattens seventeen fields into a fixed
 * sequence of strings, two lists, and ints that stand for booleans and null markers. CREATOR's
 * createFromParcel reads them back in the same sequence and passes them by position to the
 * constructor, which forwards them to the superclass. A parcel carries no field names, so any
 * field that is added or moved must change both sides in step.
 */
package ar.bramevan.communication.services.common.values;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class AutoValue_UserSession extends $AutoValue_UserSession {

    public static final Parcelable.Creator<AutoValue_UserSession> CREATOR = new Parcelable.Creator<AutoValue_UserSession>() {

        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_UserSession createFromParcel(Parcel in) {
            // Both lists are rebuilt with UserSession's class loader so that their elements'
            // classes can be found. Booleans come back true only for an int of 1. Gender and alias
            // first read a marker int, and only a 0 marker is followed by a string; any other
            // marker gives null.
            return new AutoValue_UserSession(
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readArrayList(UserSession.class.getClassLoader()),
                in.readArrayList(UserSession.class.getClassLoader()),
                in.readInt() == 1,
                in.readString(),
                in.readString(),
                in.readString(),
                in.readInt() == 1,
                in.readString(),
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null);

        }

        @Override
        public AutoValue_UserSession[] newArray(int size) {
            return new AutoValue_UserSession[size];
        }

    };

    public AutoValue_UserSession(
            String firstName,
            String lastName,
            String userId,
            String idType,
            String idTypeOriginalCodes,
            String idNumber,
            String systemUserCuit,
            ArrayList<SUAuthentication> authentications,
            ArrayList<ar.bramevan.communication.services.common.entities.SecurityItem> securityItems,
            boolean hasSoftToken,
            String emailAddressComplete,
            String phoneNumber,
            String institutionId,
            boolean hasSessionModoActive,
            String entityMIS,
            @Nullable String gender,
            @Nullable String alias) {
        super(
                firstName,
                lastName,
                userId,
                idType,
                idTypeOriginalCodes,
                idNumber,
                systemUserCuit,
                authentications,
                securityItems,
                hasSoftToken,
                emailAddressComplete,
                phoneNumber,
                institutionId,
                hasSessionModoActive,
                entityMIS,
                gender,
                alias);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(userId);
        dest.writeString(idType);
        dest.writeString(idTypeOriginalCodes);
        dest.writeString(idNumber);
        dest.writeString(systemUserCuit);
        // writeList stores each element together with its type, which is what readArrayList needs
        // to rebuild it on the other side.
        dest.writeList(authentications);
        dest.writeList(securityItems);
        // Booleans are stored as ints, 1 for true and 0 for false, matching the == 1 test on read.
        dest.writeInt(hasSoftToken ? 1 : 0);
        dest.writeString(emailAddressComplete);
        dest.writeString(phoneNumber);
        dest.writeString(institutionId);
        dest.writeInt(hasSessionMODOActive ? 1 : 0);
        dest.writeString(entityMIS);

        // Nullable fields use a marker: 1 alone means null, and 0 is followed by the value. For
        // example, a null gender writes just 1, while gender "F" writes 0 and then "F".
        if (gender == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(gender);
        }

        if (alias == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(alias);
        }

    }
    

    @Override
    public int describeContents() {
        return 0;
    }

}
