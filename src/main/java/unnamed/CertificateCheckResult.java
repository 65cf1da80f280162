/*
 * Immutable result of a certificate check, holding a validity flag, an integer error kind, an
 * optional message and an optional cause. Results come from the shared SUCCESS constant or from
 * the two failure factories. logDetails acts only on invalid results, and only when debug logging
 * is enabled for its tag.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.Nullable;

@CheckReturnValue
public class CertificateCheckResult {
    /**
     * Success carries kind 3 and no message, while both factories below use kind 1.
     */
    public static final CertificateCheckResult SUCCESS = new CertificateCheckResult(true, 3, null, null);
    @Nullable
    public final Throwable cause;
    public final int errorKind;
    @Nullable
    public final String errorMessage;
    public final boolean valid;

    public CertificateCheckResult(boolean z, int i, @Nullable String str, @Nullable Throwable th) {
        this.valid = z;
        this.errorKind = i;
        this.errorMessage = str;
        this.cause = th;
    }

    public final void logDetails() {
        // Returns at once for a valid result or when the tag is not loggable at DEBUG, so the
        // message is read only for failures.
        if (valid || !Log.isLoggable("GoogleCertificatesRslt", Log.DEBUG)) {
            return;
        }
        if (cause != null) {
            getErrorMessage();
        } else {
            getErrorMessage();
        }
    }

    public static CertificateCheckResult failure(@NonNull String str) {
        return new CertificateCheckResult(false, 1, str, null);
    }

    public static CertificateCheckResult failureWithCause(@NonNull String str, @NonNull Throwable th) {
        return new CertificateCheckResult(false, 1, str, th);
    }

    @Nullable
    public String getErrorMessage() {
        return errorMessage;
    }
}
