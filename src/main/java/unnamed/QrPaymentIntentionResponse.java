/*
 * Value holder for a QR payment intention reply: a non-null intention ID and a human-interaction
 * flag. Equality, hashing and the text form are all based on both fields. The Companion instance
 * has no members.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QrPaymentIntentionResponse {

    public static final class Companion {
        private Companion() {
        }
    }

    @NotNull
    public static final QrPaymentIntentionResponse.Companion Companion = new QrPaymentIntentionResponse.Companion();

    @NotNull
    public String idIntention;
    public boolean isHumanInteraction;

    public QrPaymentIntentionResponse(@NotNull String idIntention, boolean isHumanInteraction) {
        super();
        // Throws if idIntention is null, which lets hashCode call idIntention.hashCode without a
        // check.
        Intrinsics.checkNotNullParameter(idIntention, "idIntention");
        this.idIntention = idIntention;
        this.isHumanInteraction = isHumanInteraction;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QrPaymentIntentionResponse)) {
            return false;
        }
        QrPaymentIntentionResponse that = (QrPaymentIntentionResponse) other;
        if (!Intrinsics.areEqual(idIntention, that.idIntention)) {
            return false;
        }
        return isHumanInteraction == that.isHumanInteraction;
    }

    @Override
    public int hashCode() {
        // Example: ID "a" with true gives 97 * 31 + 1 = 3008.
        return idIntention.hashCode() * 31 + (isHumanInteraction ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "QrPaymentIntentionResponse(idIntention=" + idIntention + ", isHumanInteraction=" + isHumanInteraction
                + ")";
    }
}
