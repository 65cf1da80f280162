/*
 * Describes one call to the massiveSelectLoanRenovationOperation service, version 1.0, for the
 * MessageBuilder base. The caller supplies the body, and the metadata is generated from the system
 * user id plus a fixed feature id. No security section is sent.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class LoanRenovationRequest extends MessageBuilder {
    @NotNull
    public final String systemUserId;
    @NotNull
    public final ReportConfig2 body;
    @NotNull
    public static final String SERVICE_NAME = "massiveSelectLoanRenovationOperation";
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public static final LoanRenovationCompanion Companion = new LoanRenovationCompanion();

    /**
     * Both arguments must be non-null; checkNotNullParameter throws before either field is set.
     */
    public LoanRenovationRequest(@NotNull String systemUserId, @NotNull ReportConfig2 body) {
        Intrinsics.checkNotNullParameter(systemUserId, "systemUserId");
        Intrinsics.checkNotNullParameter(body, "body");
        this.systemUserId = systemUserId;
        this.body = body;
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
    public String getVersion() {
        return VERSION;
    }

    @Override
    @NotNull
    public JsonBuilderBase getMetadata() {
        // A new anonymous builder is created on each call. When buildJson runs, it writes
        // executingOperatorId from the outer instance's systemUserId and the fixed featureId
        // ROL@RenovacionPrestamos.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                this.putValue("executingOperatorId", LoanRenovationRequest.this.systemUserId);
                this.putValue("featureId", "ROL@RenovacionPrestamos");
            }
        };
    }

    @Override
    @Nullable
    public JsonBuilderBase getBody() {
        return this.body;
    }

    /**
     * Empty holder with a private constructor; its only instance is the static Companion field.
     */
    public static final class LoanRenovationCompanion {
        private LoanRenovationCompanion() {
        }
    }
}
