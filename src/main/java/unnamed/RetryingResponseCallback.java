/*
 * Wraps a receipt callback so that an external token is activated after a server response, after
 * which the wrapped callback always receives the original response as a success. On success, the
 * returned system user authentications are first copied into the stored session user. On an error
 * with no code or with the OPERATOR_WITHOUT_ASOCIATED_SCHEMA code, the same activation runs; any
 * other code goes straight to the wrapped onError.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public class RetryingResponseCallback implements ReceiptCallback {

    /**
     * documentType and documentNumber come from the constructor's userType and userNumber and are
     * passed unchanged to the token activation.
     */
    public final String username;
    public final String documentType;
    public final String documentNumber;
    public final MacroAppCompatActivity activity;
    public final ReceiptCallback callback;

    public RetryingResponseCallback(String username, String userType, String userNumber, MacroAppCompatActivity activity, ReceiptCallback callback) {
        this.username = username;
        this.documentType = userType;
        this.documentNumber = userNumber;
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public void onError(JsonObject serverResponse) {
        String cmmCode = MacroUtils.getErrorCmmCode(serverResponse);
        if (cmmCode == null || "OPERATOR_WITHOUT_ASOCIATED_SCHEMA".equals(cmmCode)) {
            BanelcoSessionHelper.setSoftTokenMobile(true);
            // Whatever the activation returns, the original response is passed on as a success.
            AuthenticationHelper.activateExternalToken(this.username, this.documentType, this.documentNumber, this.activity, new ReceiptCallback() {

                @Override
                public void onError(JsonObject response) {
                    RetryingResponseCallback.this.callback.onReceiptReady(serverResponse);
                }


                @Override
                public void onReceiptReady(JsonObject responseData) {
                    RetryingResponseCallback.this.callback.onReceiptReady(serverResponse);
                }
            });
            // Returning here keeps the wrapped onError from also firing once activation has
            // started.
            return;
        }
        this.callback.onError(serverResponse);
    }


    @Override
    public void onReceiptReady(JsonObject serverResponse) {
        // Any exception while reading systemUser.authentications is printed and ignored, so
        // activation below still runs.
        try {
            JsonObject systemUser = BanelcoSessionHelper.getSystemUser();
            JsonArray authentications = serverResponse.getJsonObject("systemUser").getJsonArray("authentications");
            if (systemUser != null) {
                systemUser.put("authentications", authentications);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // As in the error path, both activation outcomes forward serverResponse, not the
        // activation's own response.
        BanelcoSessionHelper.setSoftTokenMobile(true);
        AuthenticationHelper.activateExternalToken(this.username, this.documentType, this.documentNumber, this.activity, new ReceiptCallback() {

            @Override
            public void onError(JsonObject response) {
                RetryingResponseCallback.this.callback.onReceiptReady(serverResponse);
            }


            @Override
            public void onReceiptReady(JsonObject responseData) {
                RetryingResponseCallback.this.callback.onReceiptReady(serverResponse);
            }
        });
    }
}
