/*
 * Builds the request message for the service in SERVICE_NAME at version 1.0: the constructor
 * checks that featureId and autodebitsSelected are non-null, then builds the metadata from the
 * feature id and operator id and the body from the selected debits, both once. getSecurity returns
 * null, and getMetadata and getBody return the objects made in the constructor.
 */
package unnamed;

import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReverseDebitRequest extends MessageBuilder {
    @NotNull
    public static final CompanionObject Companion = new CompanionObject((DefaultConstructorMarker) null);
    @NotNull
    public static final String SERVICE_NAME = "processEftDebitsDirectDebitReverse";
    @NotNull
    public static final String VERSION = "1.0";
    /**
     * May be null; it is wrapped in ExecutingOperatorBody as given.
     */
    @Nullable
    public String executingOperatorId;
    @NotNull
    public String featureId;
    @NotNull
    public EftAccessionsReversaHist autodebitsSelected;
    /**
     * Body and metadata are final and built only in the constructor, so assigning
     * executingOperatorId, featureId or autodebitsSelected afterwards does not change them.
     */
    @NotNull
    public final AutodebitReversaDetails body;
    @NotNull
    public final FeatureExecutionEvent metadata;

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

    @Override
    @Nullable
    public JsonBuilderBase getSecurity() {
        return null;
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

    public static final class CompanionObject {
        /**
         * Takes a marker argument it ignores; the class holds no state.
         */
        public CompanionObject(DefaultConstructorMarker marker) {
        }

    }

    public ReverseDebitRequest(@Nullable String executingOperatorId, @NotNull String featureId, @NotNull EftAccessionsReversaHist autodebitsSelected) {
        super();
        // Throws before any field is assigned if either required argument is null;
        // executingOperatorId is not checked.
        Intrinsics.checkNotNullParameter(featureId, "featureId");
        Intrinsics.checkNotNullParameter(autodebitsSelected, "autodebitsSelected");
        String executingOperator = executingOperatorId;
        String featureId2 = featureId;
        EftAccessionsReversaHist autodebitsSelected2 = autodebitsSelected;
        FeatureExecutionEvent featureExecutionEvent = new FeatureExecutionEvent(featureId2, new ExecutingOperatorBody(executingOperator));
        AutodebitReversaDetails autodebitReversaDetails = new AutodebitReversaDetails(autodebitsSelected2);
        this.executingOperatorId = executingOperatorId;
        this.featureId = featureId;
        this.autodebitsSelected = autodebitsSelected;
        this.metadata = featureExecutionEvent;
        this.body = autodebitReversaDetails;
    }
}
