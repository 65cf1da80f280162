/*
 * Value holder for two flags, whether a session is active and whether credentials are required,
 * with equality, hashing and text form all derived from both. The fields are public and not final,
 * so changing one alters the hash of an object already stored in a hashed collection.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SessionMode {
    @NotNull
    public static final Companion Companion = new Companion(null);
    public boolean isSessionActive;
    public boolean credentialsRequired;

    public SessionMode(boolean isSessionActive, boolean credentialsRequired) {
        this.isSessionActive = isSessionActive;
        this.credentialsRequired = credentialsRequired;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SessionMode)) {
            return false;
        } else {
            SessionMode that = (SessionMode)other;
            if (this.isSessionActive != that.isSessionActive) {
                return false;
            } else {
                return this.credentialsRequired == that.credentialsRequired;
            }
        }
    }

    @Override
    public int hashCode() {
        // Hash is 31 times the first flag plus the second, with flags as 0 or 1, giving four
        // distinct values: 0, 1, 31 and 32.
        int result = (this.isSessionActive ? 1 : 0) * 31;
        return result + (this.credentialsRequired ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // Prints the label exactly as written, for example SesionModo(isSessionActive=true,
        // credentialsRequired=false).
        return CommonHelpers.newBuilder("SesionModo(isSessionActive=")
                .append(this.isSessionActive)
                .append(", credentialsRequired=")
                .append(this.credentialsRequired)
                .append(')')
                .toString();
    }

    /**
     * Companion has no members, and its constructor ignores the marker it receives.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
