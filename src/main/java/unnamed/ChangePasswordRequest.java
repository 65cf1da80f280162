/*
 * Describes a change-password analysis request as a MessageBuilder subclass: the constructor
 * captures the operator id, an optional security header, the body arguments and the feature value,
 * and the overridden getters return these as body, metadata and security, along with the fixed
 * service name and version.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SecurityHeader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordRequest extends MessageBuilder {
    @NotNull
    public static final String SERVICE_NAME = "processSecurityRequestChangePwdAnalyze";
    @NotNull
    public static final String VERSION = "1.1";
    @NotNull
    public static final ChangePasswordRequest.Companion Companion = new ChangePasswordRequest.Companion(null);
    @NotNull
    public final String systemUserId;
    @Nullable
    public final SecurityHeader securityHeader;
    @NotNull
    public final SecurityRequestArgs body;
    @NotNull
    public final String rol;

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    @NotNull
    public JsonBuilderBase getMetadata() {
        // Builds a new metadata object on each call; its buildJson puts systemUserId under
        // executingOperatorId and rol under featureId.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("executingOperatorId", ChangePasswordRequest.this.systemUserId);
                putValue("featureId", ChangePasswordRequest.this.rol);
            }
        };
    }

    @Override
    @Nullable
    public JsonBuilderBase getSecurity() {
        // May return null, because the security header is the only constructor argument that is
        // not null-checked.
        return this.securityHeader;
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

    public ChangePasswordRequest(@NotNull String systemUserId, @Nullable SecurityHeader securityHeader, @NotNull SecurityRequestArgs body, @NotNull String rol) {
        super();
        // Throws at once if any of the three required parameters is null; securityHeader is left
        // unchecked because it is nullable.
        Intrinsics.checkNotNullParameter(systemUserId, "systemUserId");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(rol, "rol");
        this.systemUserId = systemUserId;
        this.securityHeader = securityHeader;
        this.body = body;
        this.rol = rol;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
}
