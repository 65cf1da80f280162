/*
 * Wraps a Uri as a value key: two keys are equal when their uris are equal, null included, and the
 * hash comes from the uri, so equal keys hash alike.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;

public final class UriKey {
    public final Uri uri;

    public UriKey(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UriKey)) {
            return false;
        }
        // Objects.equal treats two null uris as equal.
        return Objects.equal(((UriKey) obj).uri, this.uri);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.uri);
    }
}
