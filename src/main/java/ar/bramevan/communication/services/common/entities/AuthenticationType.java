/*
 * Enumeration-style authentication type placed under the root path "authenticationType". The lint
 * check for a missing Parcelable CREATOR is suppressed on this class.
 */
package ar.bramevan.communication.services.common.entities;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

@SuppressLint("ParcelCreator")
public class AuthenticationType extends EnumJsonStructure {
    public static final String ROOT_PATH = "authenticationType";

    @Override
    public void buildJson() {
        // Adds nothing of its own and runs the inherited build unchanged.
        super.buildJson();
    }

    @NonNull
    @Override
    public String getRootPath() {
        return ROOT_PATH;
    }
}
