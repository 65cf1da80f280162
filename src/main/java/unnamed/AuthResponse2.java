/*
 * Holds the two nullable strings of an authentication response: a FIDO authentication request and
 * a request ID. Instances compare and hash by both fields, so two responses with equal strings,
 * including both null, are equal. The secondary constructor takes a bit mask that replaces
 * selected arguments with empty strings. The no-argument constructor uses that mask to start both
 * fields as empty strings rather than null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuthResponse2 {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @Nullable
    public String authenticationRequestFido;
    @Nullable
    public String authenticationRequestId;

    public AuthResponse2(@Nullable String authenticationRequestFido, @Nullable String authenticationRequestId) {
        this.authenticationRequestFido = authenticationRequestFido;
        this.authenticationRequestId = authenticationRequestId;
    }

    /**
     * Bit 1 (value 1) controls the FIDO field and bit 2 (value 2) controls the ID field. For
     * example, a mask of 2 keeps the FIDO argument and sets the ID to "".
     */
    public AuthResponse2(String authenticationRequestFido, String authenticationRequestId, int mask) {
        // Flagged parameters fall back to an empty string
        this.authenticationRequestFido = (mask & 1) != 0 ? "" : authenticationRequestFido;
        this.authenticationRequestId = (mask & 2) != 0 ? "" : authenticationRequestId;
    }

    public AuthResponse2() {
        // A mask of 3 sets both bits, so the two null arguments are ignored and both fields become
        // "".
        this((String) null, (String) null, 3);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof AuthResponse2) {
                AuthResponse2 response = (AuthResponse2) other;
                if (Intrinsics.areEqual(this.authenticationRequestFido, response.authenticationRequestFido)) {
                    if (Intrinsics.areEqual(this.authenticationRequestId, response.authenticationRequestId)) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String fido = this.authenticationRequestFido;
        // A null field contributes 0. For example, FIDO "a" (hash 97) with a null ID gives 97 * 31
        // + 0 = 3007.
        int result = (fido != null ? fido.hashCode() : 0) * 31;
        String requestId = this.authenticationRequestId;
        return result + (requestId != null ? requestId.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        return "AuthResponse(authenticationRequestFido=" + this.authenticationRequestFido + ", authenticationRequestId=" + this.authenticationRequestId + ')';
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
