/*
 * Request message for the service "massiveSelectEftAccessionsAutoAdhesion", version 1.0. It
 * exposes metadata and body builders to MessageBuilder and no security section. The constructor
 * checks that five required strings are non-null. It then packs paginationInfo, executingOperator
 * and rol into the metadata, and stopDebitStatus, account and company into the body.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MassiveSelectEftAccessionsAutoAdhesionRequest extends MessageBuilder {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String SERVICE_NAME = "massiveSelectEftAccessionsAutoAdhesion";
    @NotNull
    public static final String VERSION = "1.0";

    @NotNull
    public final EftAccessionLog body;
    @NotNull
    public final PaginationRequestState metadata;

    /**
     * Only executingOperator may be null, and it goes into ExecutingOperatorBody unchecked. If any
     * other argument is null, Intrinsics throws before any field is set.
     */
    public MassiveSelectEftAccessionsAutoAdhesionRequest(@Nullable String executingOperator, @NotNull String paginationInfo, @NotNull String stopDebitStatus, @NotNull String account, @NotNull String company, @NotNull String rol) {
        Intrinsics.checkNotNullParameter(paginationInfo, "paginationInfo");
        Intrinsics.checkNotNullParameter(stopDebitStatus, "stopDebitStatus");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(company, "company");
        Intrinsics.checkNotNullParameter(rol, "rol");
        this.metadata = new PaginationRequestState(new PaginationBody(paginationInfo), new ExecutingOperatorBody(executingOperator), rol);
        this.body = new EftAccessionLog(stopDebitStatus, account, company);
    }

    @Override
    @Nullable
    public JsonBuilderBase getSecurity() {
        // Returning null gives MessageBuilder no security builder for this request.
        return null;
    }

    @Override
    @Nullable
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    @NotNull
    public JsonBuilderBase getMetadata() {
        return this.metadata;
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

    public static final class Companion {
        /**
         * The companion has no members, and its constructor ignores the marker argument it
         * receives.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
