/*
 * Builds a request body that carries a session id and a transaction id. The constructor rejects
 * null for either value, and buildJson writes both beneath the identificationData key.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IdentificationDataRequest extends JsonBuilderBase {

    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final String sessionId;
    @NotNull
    public final String transactionId;

    public IdentificationDataRequest(@NotNull String sessionId, @NotNull String transactionId) {
        super();
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        this.sessionId = sessionId;
        this.transactionId = transactionId;
    }

    @Override
    public void buildJson() {
        // Both values go under dotted keys beneath identificationData, session id first.
        this.putValue("identificationData.sessionId", this.sessionId);
        this.putValue("identificationData.transactionId", this.transactionId);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
