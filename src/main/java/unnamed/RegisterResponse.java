/*
 * Holds the three nullable strings of a registration response, with equality, hashing and text
 * output over all three. The fields are public and mutable, so changing one after the object is
 * used as a hash key changes its hash.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterResponse {
    @NotNull
    public static final RegisterResponse.Companion Companion = new RegisterResponse.Companion((DefaultConstructorMarker)null);
    @Nullable
    public String id;
    @Nullable
    public String challengeId;
    @Nullable
    public String fidoRegistrationRequest;

    public RegisterResponse(@Nullable String id, @Nullable String challengeId, @Nullable String fidoRegistrationRequest) {
        super();
        this.id = id;
        this.challengeId = challengeId;
        this.fidoRegistrationRequest = fidoRegistrationRequest;
    }

    // Each set bit of the mask selects an empty string; otherwise the field is null.
    public RegisterResponse(String id, String challengeId, String fidoRegistrationRequest, int mask) {
        // Bit 1 controls id, bit 2 challengeId and bit 4 fidoRegistrationRequest. For example,
        // mask 5 makes id and fidoRegistrationRequest "" and leaves challengeId null.
        String defaultId = (mask & 1) != 0 ? "" : null;
        String defaultChallengeId = (mask & 2) != 0 ? "" : null;
        String defaultRequest = (mask & 4) != 0 ? "" : null;
        this.id = defaultId;
        this.challengeId = defaultChallengeId;
        this.fidoRegistrationRequest = defaultRequest;
    }

    /**
     * Mask 7 sets all three bits, so every field starts as an empty string rather than null.
     */
    public RegisterResponse() {
        this((String)null, (String)null, (String)null, 7);
    }

    /**
     * The same instance is equal at once. Otherwise the other object must be a RegisterResponse
     * with each field equal, where two nulls count as equal.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (!(o instanceof RegisterResponse)) {
                return false;
            }

            RegisterResponse other = (RegisterResponse)o;
            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.challengeId, other.challengeId)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.fidoRegistrationRequest, other.fidoRegistrationRequest)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Computes (h(id) * 31 + h(challengeId)) * 31 + h(fidoRegistrationRequest), with null counted
     * as 0. The no-argument instance hashes to 0 because the empty string's hash is 0.
     */
    @Override
    public int hashCode() {
        String value = this.id;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.challengeId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.fidoRegistrationRequest;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "RegisterResponse(id=" + this.id + ", challengeId=" + this.challengeId + ", fidoRegistrationRequest=" + this.fidoRegistrationRequest + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
}
