package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder whose equals and hashCode compare all three nullable fields.
 */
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
        return CommonHelpers.appendAndBuild(CommonHelpers.newBuilder("ArchiveAuthenticatorResponse(id=").append(this.id).append(", status=").append(this.status).append(", fidoDeregistrationRequest="), this.fidoDeregistrationRequest, ')');
    }

    @Override
    public int hashCode() {
        String str = this.id;
        int i = 0;
        // Null fields count as 0. The hash is (hash(id) * 31 + hash(status)) * 31 +
        // hash(fidoDeregistrationRequest).
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.status;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.fidoDeregistrationRequest;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArchiveAuthenticatorResponse)) {
            return false;
        }
        ArchiveAuthenticatorResponse archiveAuthenticatorResponse = (ArchiveAuthenticatorResponse) obj;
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

    public ArchiveAuthenticatorResponse(@Nullable String str, @Nullable String str2, @Nullable String str3) {
        this.id = str;
        this.status = str2;
        this.fidoDeregistrationRequest = str3;
    }

    /**
     * The three string arguments are ignored. Bits 1, 2 and 4 of i select an empty string for id,
     * status and fidoDeregistrationRequest; a clear bit gives null.
     */
    public ArchiveAuthenticatorResponse(String str, String str2, String str3, int i) {
        this((i & 1) != 0 ? "" : null, (i & 2) != 0 ? "" : null, (i & 4) != 0 ? "" : null);
    }

    public ArchiveAuthenticatorResponse() {
        // Mask 7 sets all three bits, so this instance holds three empty strings rather than
        // nulls.
        this((String) null, (String) null, (String) null, 7);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
