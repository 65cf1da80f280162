/*
 * Abstract value type for login-flow state, made Parcelable. Its concrete class, equality, hashing
 * and Builder come from AutoValue annotations.
 */
package ar.bramevan.custom.login.values;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LoginManagementState implements Parcelable {

    public abstract LoginManagementStateBuilder toBuilder();

    @AutoValue.Builder
    public abstract static class LoginManagementStateBuilder {

        public abstract LoginManagementState build();
    }

}
