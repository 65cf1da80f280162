/*
 * Immutable holder for the three string fields of a registration reply, with value-based equals
 * and hashCode and a readable toString. The four-argument constructor replaces any chosen subset
 * of fields with empty strings through a bit mask. The no-argument constructor passes mask 7, so
 * all three fields start empty. Companion holds no members.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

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

    public FidoRegistrationResponse() {
        // Mask 7 is binary 111, so all three nulls passed here become empty strings.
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
        // Intrinsics.areEqual treats two nulls as equal, so two objects whose fields are null in
        // the same places compare equal.
        return Intrinsics.areEqual(this.registrationConfirmationFido, fidoRegistrationResponse.registrationConfirmationFido) && Intrinsics.areEqual(this.responseCodeFido, fidoRegistrationResponse.responseCodeFido) && Intrinsics.areEqual(this.responseMessageFido, fidoRegistrationResponse.responseMessageFido);
    }

    @Override
    public int hashCode() {
        int messageHash = 0;
        // Computes ((a*31)+b)*31+c, with a null field counting as 0; for example, with all three
        // fields null the result is 0.
        int hashCode = (this.registrationConfirmationFido == null ? 0 : this.registrationConfirmationFido.hashCode()) * 31;
        int hashCode2 = (hashCode + (this.responseCodeFido == null ? 0 : this.responseCodeFido.hashCode())) * 31;
        if (this.responseMessageFido != null) {
            messageHash = this.responseMessageFido.hashCode();
        }
        return hashCode2 + messageHash;
    }

    @Override
    @NotNull
    public String toString() {
        // Output has the form CreateAuthenticatorResponse(registrationConfirmationFido=...,
        // responseCodeFido=..., responseMessageFido=...), and the first two fields print as null
        // when unset.
        StringBuilder sb = CommonHelpers.startBuilder("CreateAuthenticatorResponse(registrationConfirmationFido=");
        sb.append(this.registrationConfirmationFido);
        sb.append(", responseCodeFido=");
        sb.append(this.responseCodeFido);
        sb.append(", responseMessageFido=");
        return CommonHelpers.appendAndBuild(sb, this.responseMessageFido, ')');
    }

    public FidoRegistrationResponse(@Nullable String registrationConfirmation, @Nullable String responseCode, @Nullable String responseMessage) {
        // Stores the values as given, nulls included, with no checks.
        this.registrationConfirmationFido = registrationConfirmation;
        this.responseCodeFido = responseCode;
        this.responseMessageFido = responseMessage;
    }

    // Each set bit of the mask replaces the matching argument with an empty string.
    public FidoRegistrationResponse(String registrationConfirmation, String responseCode, String responseMessage, int mask) {
        // For example, mask 5 (binary 101) empties the first and third fields and keeps
        // responseCode as passed.
        this((mask & 1) != 0 ? "" : registrationConfirmation, (mask & 2) != 0 ? "" : responseCode, (mask & 4) != 0 ? "" : responseMessage);
    }
}
