/*
 * Describes one call to the processLoanPreApprovedAndUpdateAndNotify service at version 1.2. The
 * given body is sent as is and getSecurity returns null. Metadata carries the executing operator
 * id and a fixed feature id.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessLoanPreApprovedRequest extends MessageBuilder {

    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String SERVICE_NAME = "processLoanPreApprovedAndUpdateAndNotify";
    @NotNull
    public static final String VERSION = "1.2";
    @NotNull
    public final InsuranceLoanRequest body;
    @NotNull
    public final String systemUserId;

    public ProcessLoanPreApprovedRequest(@NotNull String systemUserId, @NotNull InsuranceLoanRequest body) {
        // Both arguments are checked here, so a null throws at construction rather than when the
        // message is built.
        Intrinsics.checkNotNullParameter(systemUserId, "systemUserId");
        Intrinsics.checkNotNullParameter(body, "body");
        this.systemUserId = systemUserId;
        this.body = body;
    }

    @Override
    @NotNull
    public String getVersion() {
        return VERSION;
    }

    @Override
    @NotNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @Nullable
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    @NotNull
    public JsonBuilderBase getMetadata() {
        // Each call returns a new builder, which reads systemUserId only when buildJson runs.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("executingOperatorId", ProcessLoanPreApprovedRequest.this.systemUserId);
                // The feature id is a constant, not taken from the request.
                putValue("featureId", "ROL@simulacionPrestamos");
            }
        };
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
