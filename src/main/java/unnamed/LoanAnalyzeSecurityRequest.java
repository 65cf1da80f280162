/*
 * Describes one call to the processSecurityRequestLoanAnalyze service, version 1.0, as a
 * MessageBuilder whose overridden getters supply metadata, security and body. Only the metadata is
 * built here; the security header and body are objects passed in at construction.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SecurityHeader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoanAnalyzeSecurityRequest extends MessageBuilder
{
    @NotNull
    public static final String VERSION = "1.0";

    @NotNull
    public static final String SERVICE_NAME = "processSecurityRequestLoanAnalyze";

    @NotNull
    public final String systemUserId;
    @Nullable
    public final SecurityHeader securityHeader;
    @NotNull
    public final SecurityRequestArgs body;
    @NotNull
    public final String rol;
    @NotNull
    public static final LoanAnalyzeSecurityRequest.Companion Companion = new LoanAnalyzeSecurityRequest.Companion((DefaultConstructorMarker)null);

    /**
     * Creates a new builder on each call that writes systemUserId as executingOperatorId and rol
     * as featureId.
     */
    @Override
    @NotNull
    public JsonBuilderBase getMetadata() {
        JsonBuilderBase metadata = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                this.putValue("executingOperatorId", LoanAnalyzeSecurityRequest.this.systemUserId);
                this.putValue("featureId", LoanAnalyzeSecurityRequest.this.rol);
            }
        };
        return metadata;
    }

    /**
     * May return null, since the constructor accepts a null securityHeader.
     */
    @Override
    @Nullable
    public JsonBuilderBase getSecurity() {
        return this.securityHeader;
    }

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        return this.body;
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

    /**
     * systemUserId, body and rol are checked through Intrinsics, and a null in any of them throws.
     * Only securityHeader may be null.
     */
    public LoanAnalyzeSecurityRequest(@NotNull String systemUserId, @Nullable SecurityHeader securityHeader, @NotNull SecurityRequestArgs body, @NotNull String rol) {
        Intrinsics.checkNotNullParameter(systemUserId, "systemUserId");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(rol, "rol");
        this.systemUserId = systemUserId;
        this.securityHeader = securityHeader;
        this.body = body;
        this.rol = rol;
    }

    /**
     * Empty holder that adds no members.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
}
