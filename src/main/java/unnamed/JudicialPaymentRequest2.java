/*
 * Supplies a MessageBuilder with a fixed service name and version, a metadata block that carries
 * the executing operator, and a body holding an account value type and an operation id. No
 * security block is supplied. Every part is set in the constructor and the fields are final, so an
 * instance describes exactly one request.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JudicialPaymentRequest2 extends MessageBuilder {
    @NotNull
    public static final String SERVICE_NAME = "singleSelectAccountJudicialPayment";
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final OperatorRequest metadata;
    @NotNull
    public final JudicialAccountRequest body;

    /**
     * executingOperator may be null and is passed on as given; a null in either of the other two
     * arguments throws before any field is set.
     */
    public JudicialPaymentRequest2(
            @Nullable String executingOperator,
            @NotNull String valueTypeAccountJudicial,
            @NotNull String bukNumberOperationId
    ) {
        Intrinsics.checkNotNullParameter(valueTypeAccountJudicial, "valueTypeAccountJudicial");
        Intrinsics.checkNotNullParameter(bukNumberOperationId, "bukNumberOperationId");
        this.metadata = new OperatorRequest(new ExecutingOperatorBody(executingOperator));
        this.body = new JudicialAccountRequest(valueTypeAccountJudicial, bukNumberOperationId);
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
        return metadata;
    }

    @Override
    @Nullable
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    @Nullable
    public JsonBuilderBase getSecurity() {
        // Null here means the message is built with no security part.
        return null;
    }

    /**
     * Empty class; its constructor ignores the marker, and its one instance is the static
     * Companion field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
