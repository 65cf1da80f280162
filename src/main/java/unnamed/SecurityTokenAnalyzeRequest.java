/*
 * Security request message whose constructor null-checks the user id, body and role and stores
 * them along with an optional header. getMetadata builds a fresh JSON builder on each call, which
 * writes the user id as executingOperatorId and the role as featureId. The feature id therefore
 * varies per instance.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SecurityHeader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Request for processSecurityRequestTokenAnalyze, version 1.0. getSecurity returns the header
 * given to the constructor.
 */
public final class SecurityTokenAnalyzeRequest extends MessageBuilder {
    @NotNull
    public static final String SERVICE_NAME = "processSecurityRequestTokenAnalyze";
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final String systemUserId;
    /**
     * May be null, since the constructor checks every argument except this one.
     */
    @Nullable
    public final SecurityHeader securityHeader;
    @NotNull
    public final SecurityRequestArgs body;
    @NotNull
    public final String rol;

    /**
     * Empty companion holder with only a marker-taking constructor.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override
    @NotNull
    public String getVersion() {
        return VERSION;
    }

    @Override
    @Nullable
    public JsonBuilderBase getSecurity() {
        return this.securityHeader;
    }

    @Override
    @NotNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    @NotNull
    public JsonBuilderBase getMetadata() {
        // The anonymous builder reads systemUserId and rol from the enclosing request each time
        // buildJson runs.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("executingOperatorId", SecurityTokenAnalyzeRequest.this.systemUserId);
                putValue("featureId", SecurityTokenAnalyzeRequest.this.rol);
            }
        };
    }

    public SecurityTokenAnalyzeRequest(@NotNull String systemUserId, @Nullable SecurityHeader securityHeader, @NotNull SecurityRequestArgs body, @NotNull String rol) {
        // Checks run in argument order, so a null systemUserId is reported before a null body or
        // rol.
        Intrinsics.checkNotNullParameter(systemUserId, "systemUserId");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(rol, "rol");
        this.systemUserId = systemUserId;
        // The given header is kept and sent with the request.
        this.securityHeader = securityHeader;
        this.body = body;
        this.rol = rol;
    }
}
