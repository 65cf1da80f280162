/*
 * Abstract Parcelable value type for login settings, built through an AutoValue builder. The
 * builder declares build() and a chaining setter for validationsRnp.
 */
package ar.bramevan.custom.login.values;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LoginParameters implements Parcelable {

    public abstract LoginParametersBuilder toBuilder();

    @AutoValue.Builder
    public abstract static class LoginParametersBuilder {

        public abstract LoginParameters build();

        public abstract LoginParametersBuilder setValidationsRnp(boolean validationsRnp);
    }

}
