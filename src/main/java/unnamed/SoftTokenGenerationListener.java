package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.SecurityHeader;

/**
 * Sends the telephone key generation request once the token callback succeeds.
 */
public class SoftTokenGenerationListener implements TokenManager.TokenCallback {

    public final String userId;
    public final ReceiptCallback callback;
    public final MacroAppCompatActivity activity;

    public SoftTokenGenerationListener(String userId, ReceiptCallback callback, MacroAppCompatActivity activity) {
        this.userId = userId;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onError(Object error) {
        // Any token failure shows an API error built from a new JsonObject. The error object is not used
        // and the callback is not told.
        activity.showApiError(new JsonObject(), false);
    }

    @Override
    public void onSuccess(Object securityData) {

        // The security data from the token step is not used. The header is built from "19-00"
        // alone.
        SecurityHeader securityHeader = BanelcoSessionHelper.buildSecurityHeader("19-00");
        FeatureIdParams fId = new FeatureIdParams("ROL@GeneracionClaveTelefonica");
        ServiceRequest2 generateTokenRequest = new GenerateTokenRequest(securityHeader, fId, userId);

        // Forwards receipts and errors unchanged to the caller's callback.
        ReceiptCallback listener = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject data) {
                SoftTokenGenerationListener.this.callback.onReceiptReady(data);
            }
            @Override
            public void onError(JsonObject errorResponse) {
                SoftTokenGenerationListener.this.callback.onError(errorResponse);
            }
        };
        BSRequestManager.sendRequestAsync(generateTokenRequest.buildMessage("node2z@net.technisys.RF.19.00@PR.58@DB-MB-BI"), listener);
    }
}
