/*
 * Request for the processCustomerAttemptsAndNotify service, version 1.2, with no security section.
 * The constructor null-checks and stores the user id and body. getMetadata builds a fresh JSON
 * builder on each call, which writes the user id as executingOperatorId along with a fixed feature
 * id.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessCustomerAttemptsRequest extends MessageBuilder {
    @NotNull
    public static final String SERVICE_NAME = "processCustomerAttemptsAndNotify";
    @NotNull
    public static final String VERSION = "1.2";
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final String systemUserId;
    @NotNull
    public final NoArgsParams body;

    /**
     * Empty companion holder with only a marker-taking constructor.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override
    @Nullable
    public JsonBuilderBase getSecurity() {
        return null;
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

    public ProcessCustomerAttemptsRequest(@NotNull String systemUserId, @NotNull NoArgsParams body) {
        // Kotlin null checks throw on a null argument before any field is set.
        Intrinsics.checkNotNullParameter(systemUserId, "systemUserId");
        Intrinsics.checkNotNullParameter(body, "body");
        this.systemUserId = systemUserId;
        this.body = body;
    }

    @Override
    @NotNull
    public JsonBuilderBase getMetadata() {
        // A new builder is returned on every call; its buildJson reads systemUserId from the
        // enclosing request.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("executingOperatorId", ProcessCustomerAttemptsRequest.this.systemUserId);
                putValue("featureId", "ROL@simulacionPrestamos");
            }
        };
    }
}
