/*
 * Request message for a fund rescue service call. The constructor builds the body from the chosen
 * funds and optional comment, and the metadata from the session user id. That id is read once, at
 * construction, not each time the metadata is fetched.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Fund;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FundRescueRequest2 extends MessageBuilder {

    @NotNull
    public final FundListRequest body;

    @NotNull
    public final ExecutingOperatorEvent metadata;

    @NotNull
    public static final String SERVICE_NAME = "singleSelectFundForRescueApplication";

    @NotNull
    public static final String VERSION = "1.0";

    @NotNull
    public static final Companion Companion = new Companion(null);

    public FundRescueRequest2(@NotNull ArrayList<Fund> arrayMutualFunds, @Nullable String comment) {
        super();
        ExecutingOperatorBody executingOperatorBody = new ExecutingOperatorBody(BanelcoSessionHelper.getUserId());
        this.metadata = new ExecutingOperatorEvent(executingOperatorBody);
        this.body = new FundListRequest(arrayMutualFunds, comment);
    }

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    @NotNull
    public JsonBuilderBase getMetadata() {
        return this.metadata;
    }

    /**
     * No security section is sent with this message.
     */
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
     * Holds nothing; its only instance is the one referenced by the static Companion field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
