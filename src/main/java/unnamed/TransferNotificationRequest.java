/*
 * Packages a third-party account transfer request for the message layer. A fixed service name and
 * version identify the call, the body and security header are returned as given, and the role
 * string becomes the featureId metadata.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SecurityHeader;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TransferNotificationRequest extends MessageBuilder {

    @NotNull
    public static final String VERSION = "1.2";
    @NotNull
    public static final String SERVICE_NAME = "processAccountTransferThirdPartiesAndNotify";
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final SuiteEnableRequest body;

    @NotNull
    public final SecurityHeader securityHeader;

    @NotNull
    public final String rol;

    /**
     * A null role, header or body throws NullPointerException naming that parameter, before any
     * field is set.
     */
    public TransferNotificationRequest(@NotNull final String rol, @NotNull final SecurityHeader securityHeader, @NotNull final SuiteEnableRequest body) {
        Intrinsics.checkNotNullParameter(rol, "rol");
        Intrinsics.checkNotNullParameter(securityHeader, "securityHeader");
        Intrinsics.checkNotNullParameter(body, "body");
        this.rol = rol;
        this.securityHeader = securityHeader;
        this.body = body;
    }

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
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

    @Override
    @NotNull
    public JsonBuilderBase getMetadata() {
        // A new builder is made on each call. It writes the captured rol under the key featureId
        // when built.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                this.putValue("featureId", rol);
            }
        };
    }

    @Override
    @NotNull
    public JsonBuilderBase getSecurity() {
        return securityHeader;
    }

    /**
     * Has no members, and its constructor ignores its marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
