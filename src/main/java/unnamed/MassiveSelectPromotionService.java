/*
 * Request description for the promotion-by-payment-method lookup service at version 1.0, built
 * from a user context, a scanned payment code and an optional amount. The access token starts as
 * the one in the user context and can be replaced through setSession before the body is built; the
 * body then writes token type, access token, code and, when present, the amount.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.common.UserContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MassiveSelectPromotionService extends MessageBuilder implements SessionHolder {
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public static final String SERVICE_NAME = "massiveSelectPromotionByPaymentMethod";
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final UserContext userContext;
    @NotNull
    public final String code;
    @Nullable
    public final Double amount;
    @Nullable
    public String accessToken;

    public MassiveSelectPromotionService(@NotNull UserContext userContext, @NotNull String code, @Nullable Double amount) {
        Intrinsics.checkNotNullParameter(userContext, "userContext");
        Intrinsics.checkNotNullParameter(code, "code");
        this.userContext = userContext;
        this.code = code;
        this.amount = amount;
        // Seeds the token from the context, so the body has a token value even when setSession is
        // never called.
        this.accessToken = (($AutoValue_UserContext) userContext).token.accessToken;
    }

    @NotNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    @NotNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    /**
     * A null token, or a token with no access string, leaves the current value unchanged.
     */
    @Override
    public void setSession(@Nullable AuthToken authToken) {
        String accessToken;
        if (authToken != null && (accessToken = ((AccessToken) authToken).accessToken) != null) {
            this.accessToken = accessToken;
        }
    }

    @NotNull
    @Override
    public JsonBuilderBase getBody() {
        // Fields are read when buildJson runs, not when getBody is called, so a later setSession
        // still changes the written access token.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                this.putValue("walletToken.tokenType", (($AutoValue_UserContext) MassiveSelectPromotionService.this.userContext).token.tokenType);
                this.putValue("walletToken.accessToken", MassiveSelectPromotionService.this.accessToken);
                this.putValue("qrCodePayment.value", MassiveSelectPromotionService.this.code);
                Number amount = MassiveSelectPromotionService.this.amount;
                // With a null amount the amount key is left out entirely; otherwise the double is
                // passed through the currency formatter.
                if (amount != null) {
                    this.putValue("qrCodePayment.amount", AppUtils3.formatCurrencyAmount(amount.doubleValue()));
                }
            }
        };
    }

    @Nullable
    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Nullable
    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
