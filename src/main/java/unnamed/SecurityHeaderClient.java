package unnamed;

import ar.bramevan.R;
import ar.bramevan.communication.CMMError;
import ar.bramevan.util.UIMessage;

/**
 * Gets the soft-token value that goes into a security header. The value is the token of the seed
 * stored on this device for the customer (TokenManager, key idType + idNumber). With verify set,
 * the server checks the value first ("verifyTokenSoftTokenValueExtended") and only a value it
 * accepts is handed on. The callback gets the token as a String, or the error.
 */
public class SecurityHeaderClient {
    public static final String SERVICE_NAME = "SoftTokenValidator";

    public final RequestSender sender;
    public final boolean verify;

    public SecurityHeaderClient(RequestSender sender, boolean verify) {
        this.sender = sender;
        this.verify = verify;
    }

    /**
     * userId names the user the header is for; the seed is stored per customer id, so only idType
     * and idNumber pick it.
     */
    public void requestSecurityHeader(final String idType, final String idNumber, String userId,
                                      final ResultCallback2 callback) {
        TokenManager.getInstance().fetchToken(CommonHelpers.concatTwoStrings(idType, idNumber),
                new TokenManager.TokenCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        final String token = ((JsonObject) response).getString(TokenManager.TOKEN, "");
                        if (!verify) {
                            callback.onSuccess(token);
                            return;
                        }
                        // The server checks "<idType>;<idNumber>;<token>", as on registration.
                        String tokenUri = CommonHelpers.concatFiveStrings(idType, ";", idNumber, ";", token);
                        ApiRequest request = new VerifyTokenSoftTokenValueExtendedRequest(tokenUri, null)
                                .buildMessage(sender.channel);
                        sender.sendRequestAsync(request, new ResultCallback2<JsonObject>() {
                            @Override
                            public void onSuccess(JsonObject data) {
                                callback.onSuccess(token);
                            }

                            @Override
                            public void onError(CMMError error) {
                                callback.onError(error);
                            }
                        });
                    }

                    @Override
                    public void onError(Object error) {
                        // No seed stored, or one that can't be read: there is no soft token.
                        callback.onError(CMMError.createWithService(
                                new UIMessage.FromResource(R.string.need_soft_token_msg), SERVICE_NAME));
                    }
                });
    }
}
