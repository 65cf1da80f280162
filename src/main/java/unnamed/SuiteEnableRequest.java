package unnamed;

import ar.bramevan.communication.services.common.entities.SystemUser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the JSON body of a request that enables a suite. The constructor checks the five required
 * parts for null and settles the initial enabledSuite from a defaults mask. buildJson merges the
 * parts under fixed keys and then writes enabledSuite inside generic. The Companion holds no
 * members.
 */
public final class SuiteEnableRequest extends JsonBuilderBase {
    @NotNull
    public static final Companion Companion;
    @NotNull
    public final SystemUser systemUser;
    @NotNull
    public final GenericParamsBuilder generic;
    @NotNull
    public final RequestBody2 singularTransaction;
    @NotNull
    public final SegmentEvent segment;
    @NotNull
    public final SecurityRequest request;
    /**
     * This is the only mutable field and the only one allowed to be null; its value at buildJson
     * time is what gets written.
     */
    @Nullable
    public String enabledSuite;

    /**
     * Bit 32 of defaultsMask decides enabledSuite: with it set the field starts as "", otherwise
     * as the passed suite. Either way it can be reassigned before buildJson.
     */
    public SuiteEnableRequest(@NotNull SystemUser systemUser, @NotNull GenericParamsBuilder generic, @NotNull RequestBody2 singularTransaction, @NotNull SegmentEvent segment, @NotNull SecurityRequest request, String enabledSuite, int defaultsMask) {
        super();
        Intrinsics.checkNotNullParameter(systemUser, "systemUser");
        Intrinsics.checkNotNullParameter(generic, "generic");
        Intrinsics.checkNotNullParameter(singularTransaction, "singularTransaction");
        Intrinsics.checkNotNullParameter(segment, "segment");
        Intrinsics.checkNotNullParameter(request, "request");
        // the default flag picks ""; otherwise the passed suite is used
        String suite = (defaultsMask & 32) != 0 ? "" : enabledSuite;
        this.systemUser = systemUser;
        this.generic = generic;
        this.singularTransaction = singularTransaction;
        this.segment = segment;
        this.request = request;
        this.enabledSuite = suite;
    }

    @Override
    public void buildJson() {
        // The parts are merged in a fixed order, and the request part goes under the key
        // "securityRequest".
        this.mergeFrom("systemUser", this.systemUser);
        this.mergeFrom("generic", this.generic);
        this.mergeFrom("singularTransaction", this.singularTransaction);
        this.mergeFrom("segment", this.segment);
        this.mergeFrom("securityRequest", this.request);
        // enabledSuite is written last, after generic has already been merged.
        this.putValue("generic.enabledSuite", this.enabledSuite);
    }

    static {
        Companion = new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

}
