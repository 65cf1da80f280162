/*
 * Calls a wallet service with an access token that can be refreshed, then checks the result. The
 * token's access token, refresh token and expiry become an AccessToken, and a refresh request is
 * built from the refresh token. Both go, together with the service and an authenticator, into
 * RecallingServiceCaller. The same bsRequest object is given to the caller and later to
 * handleResponse, so both steps work on one request instance.
 */
package unnamed;

import ar.bramevan.ApplicationContext;
import ar.bramevan.communication.services.common.values.$AutoValue_WalletToken;
import ar.bramevan.communication.services.common.values.WalletToken;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class WalletServiceCaller {

    @NotNull
    public final JsonObject executeWithRefresh(
            @NotNull WalletToken walletToken,
            @NotNull SessionHolder serviceToCall) throws CmmException {

        Intrinsics.checkNotNullParameter(walletToken, "walletToken");
        Intrinsics.checkNotNullParameter(serviceToCall, "serviceToCall");

        WalletTokenAuthenticator tokenAccessHandler = new WalletTokenAuthenticator(walletToken);

        // Requires the AutoValue-generated implementation, because its accessToken and
        // refreshToken fields are read directly; any other WalletToken type throws
        // ClassCastException.
        $AutoValue_WalletToken token = ($AutoValue_WalletToken) walletToken;
        ApiRequest refreshTokenService =
                new WalletTokenAccessRequest(token.refreshToken)
                        .build();

        AccessToken accessToken = new AccessToken(
                token.accessToken,
                token.refreshToken,
                walletToken.getExpiryDate()
        );

        AutoRefreshParams params = new AutoRefreshParams(
                serviceToCall,
                refreshTokenService,
                accessToken,
                tokenAccessHandler
        );

        Intrinsics.checkNotNullExpressionValue(params, "create(serviceToCall, re\u2026oken, accessTokenHandler)");

        ValueResultBase bsRequest = BSRequestManager.buildBsRequest();

        RecallingServiceCaller caller = new RecallingServiceCaller(
                new WalletStore(ApplicationContext.Companion.getAppContext())::execute,
                2,
                bsRequest
        );

        JsonObject response = caller.callWithRecall(
                params.serviceToCall,
                params.refreshTokenService,
                params.accessToken,
                params.accessTokenHandler
        );

        SessionManager2 instance =
                SessionManager2.getInstance(ApplicationContext.Companion.getAppContext());

        // The raw response is passed through handleResponse with the service's session, the shared
        // bsRequest and the session manager before it is checked.
        JsonObject adaptedResponse = BSRequestManager.handleResponse(
                params.serviceToCall.getSession(),
                bsRequest,
                response,
                instance
        );

        // Throws when the adapted response reports a service error, so any response that is
        // returned has passed that check.
        BSRequestManager.throwOnServiceError(adaptedResponse);

        Intrinsics.checkNotNullExpressionValue(adaptedResponse, "response");
        return adaptedResponse;
    }
}
