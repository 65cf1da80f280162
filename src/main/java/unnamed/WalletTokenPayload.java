/*
 * JSON payload that, when buildJson runs, writes the token type Bearer and the request's current
 * access token under walletToken.
 */
package unnamed;

public final class WalletTokenPayload extends JsonBuilderBase {
    public final LastMovementsRequest request;

    public WalletTokenPayload(LastMovementsRequest lastMovementsRequest) {
        this.request = lastMovementsRequest;
    }

    @Override
    public void buildJson() {
        putValue("walletToken.tokenType", "Bearer");
        putValue("walletToken.accessToken", request.accessToken);
    }
}
