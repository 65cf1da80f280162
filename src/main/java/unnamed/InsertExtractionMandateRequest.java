/*
 * Describes the request for the insertExtractionMandateAndNotify service, version 1.0, as a
 * MessageBuilder. The caller supplies an operator id, a role, a security header and the mandate
 * body. MessageBuilder obtains the message parts through the overridden getters: the body and the
 * security header are returned unchanged, while the metadata is built on demand from the operator
 * id and the role. Every field is final and is checked for null in the constructor, so each getter
 * returns a value that is never null.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SecurityHeader;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InsertExtractionMandateRequest extends MessageBuilder {
    @NotNull
    public final String systemUserId;
    @NotNull
    public final String rol;
    @NotNull
    public final SecurityHeader securityHeader;
    @NotNull
    public final ExtractionMandateRequest body;
    @NotNull
    public static final String SERVICE_NAME = "insertExtractionMandateAndNotify";
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Throws at once if any argument is null, before any field is assigned.
     */
    public InsertExtractionMandateRequest(@NotNull String systemUserId, @NotNull String rol, @NotNull SecurityHeader securityHeader, @NotNull ExtractionMandateRequest body) {
        super();
        Intrinsics.checkNotNullParameter(systemUserId, "systemUserId");
        Intrinsics.checkNotNullParameter(rol, "rol");
        Intrinsics.checkNotNullParameter(securityHeader, "securityHeader");
        Intrinsics.checkNotNullParameter(body, "body");
        this.systemUserId = systemUserId;
        this.rol = rol;
        this.securityHeader = securityHeader;
        this.body = body;
    }

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    @NotNull
    public JsonBuilderBase getMetadata() {

        // A new builder is created on each call; it copies the operator id into
        // executingOperatorId and the role into featureId when its JSON is built.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("executingOperatorId", systemUserId);
                putValue("featureId", rol);
            }
        };
    }

    @Override
    @NotNull
    public JsonBuilderBase getSecurity() {
        return securityHeader;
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

    /**
     * Holds no members; the single static Companion instance is created with a null marker.
     */
    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
