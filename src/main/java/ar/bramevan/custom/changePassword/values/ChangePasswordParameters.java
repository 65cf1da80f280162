/*
 * Declares the parcelable parameter type and its abstract builder; the builder offers setters only
 * for the four required flags, and build() returns the finished value.
 */
package ar.bramevan.custom.changePassword.values;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ChangePasswordParameters implements Parcelable {

    @AutoValue.Builder
    public static abstract class ChangePasswordParametersBuilder {
        public abstract ChangePasswordParametersBuilder setActualPassNeeded(Boolean value);
        public abstract ChangePasswordParametersBuilder setWithSession(Boolean value);
        public abstract ChangePasswordParametersBuilder setFromSelfManagement(Boolean value);
        public abstract ChangePasswordParametersBuilder setLoginAtm(Boolean value);
        public abstract ChangePasswordParameters build();
    }

}
