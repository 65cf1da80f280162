/*
 * Declares a parcelable guest user value whose fields and builder are generated;
 * RespondentUser.fromGuestUser reads those fields directly.
 */
package ar.bramevan.communication.services.common.values;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class GuestUser implements Parcelable {

    @AutoValue.Builder
    public abstract static class GuestUserBuilder {
    }
}
