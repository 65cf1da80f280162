/*
 * Abstract value type that is both Parcelable and Serializable, with an empty nested Builder type.
 */
package ar.bramevan.custom.challenge.fidosdkliveness.data;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.io.Serializable;

@AutoValue
public abstract class FidoContextRequired implements Parcelable, Serializable {

    @AutoValue.Builder
    public static abstract class Builder {
    }
}
