/*
 * Parcelable value type whose abstract builder exposes only build, implemented by the generated
 * subclasses.
 */
package ar.bramevan.virtualWallet.p2p.data;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Authentication implements Parcelable {

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Authentication build();
    }
}
