/*
 * Describes a loan simulation renovation service call for the MessageBuilder base. It supplies no
 * security builder, metadata holding the executing operator id, and a body given by the caller.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoanSimulationRenovationRequest extends MessageBuilder
{
    @NotNull
    public final String systemUserId;
    @NotNull
    public final LoanRequestFactory body;
    @NotNull
    public static final String SERVICE_NAME = "processLoanSimulationRenovation";
    @NotNull
    public static final String VERSION = "1.0";
    /**
     * Empty holder class with a private constructor, and this field is its only instance.
     */
    @NotNull
    public static final Companion Companion = new Companion();

    public LoanSimulationRenovationRequest(@NotNull String systemUserId, @NotNull LoanRequestFactory body)
    {
        this.systemUserId = systemUserId;
        this.body = body;
    }

    @Override
    @Nullable
    public JsonBuilderBase getSecurity() {
        // Returns null, so no security builder is supplied for this request.
        return null;
    }

    @Override
    @NotNull
    public JsonBuilderBase getMetadata() {
        // A new anonymous builder is created on every call. It writes systemUserId under
        // executingOperatorId when its buildJson runs.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("executingOperatorId", systemUserId);
            }
        };
    }

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        // Returns the same body instance that was passed to the constructor on every call.
        return body;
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

    public static final class Companion {
        private Companion() {
        }

    }
}
