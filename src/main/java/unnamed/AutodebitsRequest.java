/*
 * Describes one service call that sends a chosen set of automatic debits. The constructor builds a
 * header from the feature id and operator id, and a body from the selection. The MessageBuilder
 * base reads both back through the getters. The service name comes from the caller rather than
 * being fixed, the version is always "1.0", and no security section is sent.
 */
package unnamed;

import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AutodebitsRequest extends MessageBuilder {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public final AutodebitBody body;
    @NotNull
    public final String nameService;
    @NotNull
    public final RequestHeader metadata;
    @Override
    @Nullable
    public JsonBuilderBase getSecurity() {
        // Returning null leaves the security section out of the message.
        return null;
    }

    @Override
    @NotNull
    public String getVersion() {
        return VERSION;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Only executingOperatorId may be null, and it is wrapped into the header as given. The other
     * three arguments go through Kotlin null checks, which throw a NullPointerException before any
     * field is set.
     */
    public AutodebitsRequest(@Nullable String executingOperatorId, @NotNull String featureId, @NotNull EftAccessionsAccessions autodebitsSelected, @NotNull String nameService) {
        Intrinsics.checkNotNullParameter(featureId, "featureId");
        Intrinsics.checkNotNullParameter(autodebitsSelected, "autodebitsSelected");
        Intrinsics.checkNotNullParameter(nameService, "nameService");
        this.nameService = nameService;
        this.metadata = new RequestHeader(featureId, new ExecutingOperatorBody(executingOperatorId));
        this.body = new AutodebitBody(autodebitsSelected);
    }

    @Override
    @NotNull
    public JsonBuilderBase getMetadata() {
        return this.metadata;
    }

    @Override
    @Nullable
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    @NotNull
    public String getServiceName() {
        return this.nameService;
    }
}
