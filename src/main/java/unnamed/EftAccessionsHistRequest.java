/*
 * Describes one call to the massiveSelectEftAccessionsHist service, version 1.0, for the
 * MessageBuilder base. The constructor checks its inputs and builds a metadata block (pagination,
 * executing operator, role) and a body (date range, stop-debit status, account, company). The
 * getters hand these prebuilt parts to the base, and the request carries no security section.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class EftAccessionsHistRequest extends MessageBuilder {
    @NotNull
    public static final String SERVICE_NAME = "massiveSelectEftAccessionsHist";
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public static final EftAccessionsHistCompanion Companion = new EftAccessionsHistCompanion();

    @NotNull
    public final PaginationRequestState metadata;
    @NotNull
    public final EftAccessionsHistBody body;

    /**
     * Every argument except operatorId must be non-null, and checkNotNullParameter throws before
     * any field is set if one is null. operatorId may be null and is passed unchanged into the
     * executing-operator part.
     */
    public EftAccessionsHistRequest(@Nullable String operatorId, @NotNull String paginationInfo, @NotNull String dateFilterFrom, @NotNull String dateFilterTo, @NotNull String stopDebitStatus, @NotNull String account, @NotNull String company, @NotNull String rol) {
        Intrinsics.checkNotNullParameter(paginationInfo, "paginationInfo");
        Intrinsics.checkNotNullParameter(dateFilterFrom, "dateFilterFrom");
        Intrinsics.checkNotNullParameter(dateFilterTo, "dateFilterTo");
        Intrinsics.checkNotNullParameter(stopDebitStatus, "stopDebitStatus");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(company, "company");
        Intrinsics.checkNotNullParameter(rol, "rol");
        // Both parts are built once here, so repeated getter calls return the same objects and
        // later calls cannot change their contents.
        this.metadata = new PaginationRequestState(new PaginationBody(paginationInfo), new ExecutingOperatorBody(operatorId), rol);
        this.body = new EftAccessionsHistBody(dateFilterFrom, dateFilterTo, stopDebitStatus, account, company);
    }

    @Override
    @NotNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @Nullable
    public JsonBuilderBase getSecurity() {
        // This service takes no security section.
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
    @Nullable
    public JsonBuilderBase getBody() {
        return this.body;
    }

    /**
     * Empty holder with a private constructor; its only instance is the static Companion field.
     */
    public static final class EftAccessionsHistCompanion {
        private EftAccessionsHistCompanion() {
        }
    }
}
