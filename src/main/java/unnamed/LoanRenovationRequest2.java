/*
 * Builds the processLoanConfirmationRenovation version 1.0 request from a simulation body, an
 * optional security header and a system user id. The body and header are returned as given, while
 * metadata is assembled on demand.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SecurityHeader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoanRenovationRequest2 extends MessageBuilder {

    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    public static final String SERVICE_NAME = "processLoanConfirmationRenovation";

    /**
     * WS version
     */
    @NotNull
    public static final String VERSION = "1.0";

    @NotNull
    public final String systemUserId;
    @NotNull
    public final RenewLoanSimulationRequest body;
    @Nullable
    public final SecurityHeader security;

    public LoanRenovationRequest2(@NotNull String systemUserId, @NotNull RenewLoanSimulationRequest body, @Nullable SecurityHeader security) {
        super();
        this.systemUserId = systemUserId;
        this.body = body;
        this.security = security;
    }

    @Override
    @NotNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NotNull
    public String getVersion() {
        return VERSION;
    }

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    @Nullable
    public JsonBuilderBase getSecurity() {
        return this.security;
    }

    @Override
    @NotNull
    public JsonBuilderBase getMetadata() {
        // A new builder is made on each call; its buildJson writes systemUserId as
        // executingOperatorId next to a constant featureId.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("executingOperatorId", LoanRenovationRequest2.this.systemUserId);
                putValue("featureId", "ROL@RenovacionPrestamos");
            }
        };
    }

    /**
     * It has only a private constructor, so the static Companion field holds the sole instance.
     */
    public static final class Companion {

        private Companion() {
        }
    }
}
