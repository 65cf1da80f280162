package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the three optional fields of a FIDO registration reply. equals and hashCode both cover all
 * three fields.
 */
public final class FidoRegistrationResponse {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @Nullable
    public final String registrationConfirmationFido;
    @Nullable
    public final String responseCodeFido;
    @Nullable
    public final String responseMessageFido;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Mask 7 is binary 111, so all three fields become empty strings rather than null.
     */
    public FidoRegistrationResponse() {
        this((String) null, (String) null, (String) null, 7);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FidoRegistrationResponse)) {
            return false;
        }
        FidoRegistrationResponse fidoRegistrationResponse = (FidoRegistrationResponse) obj;
        return Intrinsics.areEqual(this.registrationConfirmationFido, fidoRegistrationResponse.registrationConfirmationFido) && Intrinsics.areEqual(this.responseCodeFido, fidoRegistrationResponse.responseCodeFido) && Intrinsics.areEqual(this.responseMessageFido, fidoRegistrationResponse.responseMessageFido);
    }

    @Override
    public int hashCode() {
        String str = this.registrationConfirmationFido;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.responseCodeFido;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.responseMessageFido;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    @NotNull
    public String toString() {
        // The printed label is CreateAuthenticatorResponse, not the class name.
        StringBuilder sb = CommonHelpers.startBuilder("CreateAuthenticatorResponse(registrationConfirmationFido=");
        sb.append(this.registrationConfirmationFido);
        sb.append(", responseCodeFido=");
        sb.append(this.responseCodeFido);
        sb.append(", responseMessageFido=");
        return CommonHelpers.appendAndBuild(sb, this.responseMessageFido, ')');
    }

    public FidoRegistrationResponse(@Nullable String str, @Nullable String str2, @Nullable String str3) {
        this.registrationConfirmationFido = str;
        this.responseCodeFido = str2;
        this.responseMessageFido = str3;
    }

    // Each set bit of the mask replaces the matching argument with an empty string.
    public FidoRegistrationResponse(String str, String str2, String str3, int i) {
        // For example, mask 5 (binary 101) empties the first and third fields and keeps str2 as
        // passed.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3);
    }
}
