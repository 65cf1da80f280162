/*
 * Wraps a single SystemUser as the signer of a request. The user is either parsed from the
 * "systemUser" member of a JsonObject or passed in directly, then merged into the JSON under
 * "signatory.systemUser" and parceled as a nested Parcelable.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class Signatory extends JsonBuilderBase implements Parcelable {

    public static final String ROOT_PATH   = "signatory";

    public SystemUser systemUser;

    /**
     * Only the "systemUser" member is read and handed to SystemUser, which leaves its own fields
     * unset when given null.
     */
    public Signatory(final JsonObject json) {
        systemUser = new SystemUser(json.optJsonObject("systemUser"));
    }

    public Signatory(final SystemUser systemUser) {
        this.systemUser = systemUser;
    }

    @Override
    public void buildJson() {
        mergeFrom (ROOT_PATH + ".systemUser", systemUser);
    }

    /**
     * Uses SystemUser's class loader so that the nested CREATOR can be found when unparceling.
     */
    public Signatory(final Parcel in) {
        systemUser = in.readParcelable(SystemUser.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(systemUser, flags);
    }

    public static final Creator<Signatory> CREATOR = new Creator<Signatory>() {
        @Override
        public Signatory createFromParcel(final Parcel in) {
            return new Signatory(in);
        }
        @Override
        public Signatory[] newArray(final int size) {
            return new Signatory[size];
        }
    };
}
