/*
 * Builds one backend request message for the service named by SERVICE_NAME at VERSION. The
 * constructor builds metadata from the pagination info and an optional operator. It builds the
 * body from the stop-debit status, the account, the company and the due-date range. The
 * MessageBuilder parent reads these parts through the getters. No security section is supplied,
 * because getSecurity returns null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MassiveSelectEftAccessionsDebitsStopService extends MessageBuilder {

    @NotNull
    public static final String SERVICE_NAME = "massiveSelectEftAccessionsDebitsStop";

    @NotNull
    public static final String VERSION = "1.1";

    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final PaginatedOperatorRequest metadata;
    @NotNull
    public final EftAccessionsRequest body;

    /**
     * The operator is the only parameter that may be null. Every other parameter is checked at
     * entry, and a null throws with that parameter's name.
     */
    public MassiveSelectEftAccessionsDebitsStopService(@Nullable String operator, @NotNull String paginationInfo, @NotNull String stopDebitStatus, @NotNull String account, @NotNull String company, @NotNull String dueDateFrom, @NotNull String dueDateTo) {
        Intrinsics.checkNotNullParameter(paginationInfo, "paginationInfo");
        Intrinsics.checkNotNullParameter(stopDebitStatus, "stopDebitStatus");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(company, "company");
        Intrinsics.checkNotNullParameter(dueDateFrom, "dueDateFrom");
        Intrinsics.checkNotNullParameter(dueDateTo, "dueDateTo");
        // The metadata nests a pagination body and an executing-operator body, and the operator
        // may be null inside it.
        this.metadata = new PaginatedOperatorRequest(new PaginationBody(paginationInfo), new ExecutingOperatorBody(operator));
        // The body's argument order matches the field order of EftAccessionsRequest's constructor,
        // so swapping parameters here would send values in the wrong fields.
        this.body = new EftAccessionsRequest(stopDebitStatus, account, company, dueDateFrom, dueDateTo);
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

    /**
     * The companion holds no members. The constants are static fields on the outer class.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
