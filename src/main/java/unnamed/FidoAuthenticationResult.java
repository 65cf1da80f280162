/*
 * Carries three nullable strings: an authentication response, a response code and a response
 * message. Callers either pass all three, or use the constructor whose bit mask sets each field to
 * empty or null. The no-argument form passes 7, so all three become empty strings.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FidoAuthenticationResult {

    @Nullable
    public String authenticationResponseFido;

    @Nullable
    public String responseCodeFido;

    @Nullable
    public String responseMessageFido;


    public FidoAuthenticationResult(@Nullable final String authenticationResponseFido, @Nullable final String responseCodeFido, @Nullable final String responseMessageFido) {
        this.authenticationResponseFido = authenticationResponseFido;
        this.responseCodeFido = responseCodeFido;
        this.responseMessageFido = responseMessageFido;

    }
    // Each bit set in defaultsMask initializes the matching field to an empty string, otherwise to null.
    public FidoAuthenticationResult(final String authenticationResponseFido, final String responseCodeFido, final String responseMessageFido, int defaultsMask) {
        // Only the mask is read here, not the string arguments. For example, mask 5 (binary 101)
        // gives an empty response and message but a null code.
        this.authenticationResponseFido = (defaultsMask & 1) != 0 ? "" : null;
        this.responseCodeFido = (defaultsMask & 2) != 0 ? "" : null;
        this.responseMessageFido = (defaultsMask & 4) != 0 ? "" : null;

    }
    public FidoAuthenticationResult() {
        this(null, null, null, 7);

    }

    @NotNull
    public static final Companion Companion = new Companion(null);
    public static final class Companion{
        public Companion(DefaultConstructorMarker marker) {

        }
    }
}
