/*
 * Builds the request for the fixed service "singleSelectCompanyBusinessDetail", version "1.0". The
 * constructor wraps the feature and operator ids into the metadata, and the code and origin
 * company id into the body. The MessageBuilder base reads these through the overridden getters.
 * All four constructor arguments must be non-null, and no security section is sent.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CompanyBusinessDetailRequest extends MessageBuilder {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String SERVICE_NAME = "singleSelectCompanyBusinessDetail";
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public final EftOriginCompanyRequest body;
    @NotNull
    public final OperatorFeatureRequest metadata;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Every argument is checked before any field is set, so a null aborts construction with a
     * NullPointerException and leaves no half-built request.
     */
    public CompanyBusinessDetailRequest(@NotNull String featureId, @NotNull String executingOperatorId, @NotNull String code, @NotNull String eftOriginCompanyId) {
        Intrinsics.checkNotNullParameter(featureId, "featureId");
        Intrinsics.checkNotNullParameter(executingOperatorId, "executingOperatorId");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(eftOriginCompanyId, "eftOriginCompanyId");
        this.metadata = new OperatorFeatureRequest(featureId, new ExecutingOperatorBody(executingOperatorId));
        this.body = new EftOriginCompanyRequest(code, eftOriginCompanyId);
    }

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

    @Override
    @NotNull
    public JsonBuilderBase getMetadata() {
        return this.metadata;
    }

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        // Never null, because the constructor always creates the body.
        return this.body;
    }

    @Override
    @NotNull
    public String getServiceName() {
        return SERVICE_NAME;
    }
}
