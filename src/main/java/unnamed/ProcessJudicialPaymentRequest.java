/*
 * Describes one processAccountJudicialPayment request, version 1.0. The constructor builds the
 * operator id, the role-tagged metadata and the body once from its arguments, and the getters hand
 * those same objects to the MessageBuilder base, with the optional security header passed through
 * as given.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.depositsJudicial.data.model.SelectAccoutJudicialPaymentResponse;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessJudicialPaymentRequest extends MessageBuilder {
    @NotNull
    public static final String SERVICE_NAME = "processAccountJudicialPayment";
    @NotNull
    public final String amount;
    @NotNull
    public final JudicialPaymentRequest body;
    @Nullable
    public final AccountItem accountSelect;
    @Nullable
    public final SelectAccoutJudicialPaymentResponse cuentaJudicialInfo;
    @NotNull
    public final FeatureOperatorData metadata;
    @NotNull
    public final String operatorId;
    @Nullable
    public final SecurityHeader securityHeader;
    @NotNull
    public final UserData userData;
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * userData and amount must be non-null, or the constructor throws at once. cuentaJudicialInfo,
     * accountSelect and securityHeader may be null and go into the body or the security getter as
     * they are.
     */
    public ProcessJudicialPaymentRequest(@NotNull UserData userData, @NotNull String amount, @Nullable SelectAccoutJudicialPaymentResponse cuentaJudicialInfo, @Nullable AccountItem accountSelect, @Nullable SecurityHeader securityHeader) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.userData = userData;
        this.amount = amount;
        this.cuentaJudicialInfo = cuentaJudicialInfo;
        this.accountSelect = accountSelect;
        this.securityHeader = securityHeader;
        // The operator id joins the user's systemUserId with the session's authentication alias,
        // e.g. 42 and alias gives 42;userName=alias;. The cast means userData must be an
        // $AutoValue_UserData instance.
        this.operatorId = (($AutoValue_UserData) this.userData).systemUserId + ";userName=" + BanelcoSessionHelper.getAuthenticationAlias() + ";";
        this.metadata = new FeatureOperatorData("ROL@PagosJudicialesCircuitoCerrado", new ExecutingOperatorBody(this.operatorId));
        this.body = new JudicialPaymentRequest(this.userData, this.amount, this.cuentaJudicialInfo, this.accountSelect);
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
        return this.securityHeader;
    }

    @Override
    @NotNull
    public String getServiceName() {
        // Returns the same literal as SERVICE_NAME, so the two must change together.
        return "processAccountJudicialPayment";
    }

    @Override
    @NotNull
    public String getVersion() {
        return VERSION;
    }
}
