/*
 * Describes the processEftDebitsAnnulReverse call, version 1.0, for the MessageBuilder base. The
 * metadata carries the feature id and the executing operator id, the body wraps the selected
 * reversal history, and no security section is sent. Both parts are built once in the constructor.
 */
package unnamed;

import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceRequest extends MessageBuilder {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @NotNull
    public static final String SERVICE_NAME = "processEftDebitsAnnulReverse";
    @NotNull
    public static final String VERSION = "1.0";
    @Nullable
    public String executingOperatorId;
    @NotNull
    public String featureId;
    @NotNull
    public EftAccessionsReversaHist autodebitsSelected;
    @NotNull
    public final FeatureExecutionEvent2 metadata;
    @NotNull
    public final AutodebitSelectionInfo body;

    public ServiceRequest(@Nullable String executingOperatorId2, @NotNull String featureId2, @NotNull EftAccessionsReversaHist autodebitsSelected2) {
        super();
        // featureId and autodebitsSelected must be non-null. executingOperatorId may be null and
        // is passed into the metadata as is.
        Intrinsics.checkNotNullParameter(featureId2, "featureId");
        Intrinsics.checkNotNullParameter(autodebitsSelected2, "autodebitsSelected");
        this.executingOperatorId = executingOperatorId2;
        this.featureId = featureId2;
        this.autodebitsSelected = autodebitsSelected2;
        // Metadata and body are final and built from the constructor arguments, so reassigning
        // featureId, executingOperatorId or autodebitsSelected later does not change what
        // getMetadata or getBody return.
        this.metadata = new FeatureExecutionEvent2(featureId2, new ExecutingOperatorBody(executingOperatorId2));
        this.body = new AutodebitSelectionInfo(this.autodebitsSelected);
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
        return "1.0";
    }

    @Override
    @NotNull
    public JsonBuilderBase getMetadata() {
        return this.metadata;
    }

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        return this.body;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
