/*
 * Holds three nullable strings (id, status and fidoDeregistrationRequest) as a value object with
 * field-by-field equality, hashing and a text form. Callers build it from three values, or through
 * the mask constructor, which picks an empty string or null for each field. The no-argument
 * constructor passes mask 7, so every field starts as an empty string. The fields are public and
 * mutable, so hashCode and equals reflect whatever values the fields hold at the time of the call.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ArchiveAuthenticatorResponse {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @Nullable
    public String id;
    @Nullable
    public String status;
    @Nullable
    public String fidoDeregistrationRequest;

    @Override
    @NotNull
    public String toString() {
        // The builder starts with the class name and the first two fields. The third field and the
        // closing parenthesis go to CommonHelpers.appendAndBuild, giving text such as
        // ArchiveAuthenticatorResponse(id=a, status=b, fidoDeregistrationRequest=c).
        return CommonHelpers.appendAndBuild(CommonHelpers.newBuilder("ArchiveAuthenticatorResponse(id=").append(this.id).append(", status=").append(this.status).append(", fidoDeregistrationRequest="), this.fidoDeregistrationRequest, ')');
    }

    @Override
    public int hashCode() {
        // The hash folds the three fields with multiplier 31, counting a null field as 0: (h(id) *
        // 31 + h(status)) * 31 + h(request). With all three fields null the result is 0.
        String idValue = this.id;
        int requestHash = 0;
        int idHash = (idValue != null ? idValue.hashCode() : 0) * 31;
        String statusValue = this.status;
        int idStatusHash = (idHash + (statusValue != null ? statusValue.hashCode() : 0)) * 31;
        String requestValue = this.fidoDeregistrationRequest;
        if (requestValue != null) {
            requestHash = requestValue.hashCode();
        }
        return idStatusHash + requestHash;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Comparing an object with itself returns true without reading the fields.
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for a null argument.
        if (!(obj instanceof ArchiveAuthenticatorResponse)) {
            return false;
        }
        ArchiveAuthenticatorResponse archiveAuthenticatorResponse = (ArchiveAuthenticatorResponse) obj;
        // Intrinsics.areEqual compares null-safely, so two null fields count as equal. It must
        // check the same three fields that hashCode uses.
        if (!Intrinsics.areEqual((Object) this.id, (Object) archiveAuthenticatorResponse.id)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.status, (Object) archiveAuthenticatorResponse.status)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.fidoDeregistrationRequest, (Object) archiveAuthenticatorResponse.fidoDeregistrationRequest)) {
            return false;
        }
        return true;
    }

    public ArchiveAuthenticatorResponse(@Nullable String idValue, @Nullable String statusValue, @Nullable String requestValue) {
        this.id = idValue;
        this.status = statusValue;
        this.fidoDeregistrationRequest = requestValue;
    }

    /**
     * The three string arguments are ignored. Bits 1, 2 and 4 of defaultsMask select an empty string
     * for id, status and fidoDeregistrationRequest; a clear bit gives null.
     */
    public ArchiveAuthenticatorResponse(String ignoredId, String ignoredStatus, String ignoredRequest, int defaultsMask) {
        // Worked example: mask 5 has bits 1 and 4 set, giving id "", status null and
        // fidoDeregistrationRequest "".
        this((defaultsMask & 1) != 0 ? "" : null, (defaultsMask & 2) != 0 ? "" : null, (defaultsMask & 4) != 0 ? "" : null);
    }

    public ArchiveAuthenticatorResponse() {
        // Mask 7 sets all three bits, so every field is an empty string rather than null.
        this((String) null, (String) null, (String) null, 7);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
