package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.SecurityHeader;

/**
 * Once the session token is at hand, asks the bank to clean the PIN of one debit card
 * (modifyCardDbPinBanelco) on the activity's channel. A failed token is reported to the same
 * callback, so the screen closes its progress dialog either way.
 */
public class CleanPinRequest implements TokenManager.TokenCallback {
    public static final String USER_PROFILE = "RF-50-10";

    public final String cardNumber;
    public final ReceiptCallback callback;
    public final MacroAppCompatActivity activity;

    public CleanPinRequest(String cardNumber, ReceiptCallback callback, MacroAppCompatActivity activity) {
        this.cardNumber = cardNumber;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        SecurityHeader securityHeader = BanelcoSessionHelper.buildSecurityHeader(USER_PROFILE);
        MessageBuilder request = new ModifyCardDbPinRequest(null, cardNumber, securityHeader);
        BSRequestManager.sendRequestAsync(request.buildMessage(activity.getScreenTitle()), callback);
    }

    @Override
    public void onError(Object error) {
        callback.onError(error instanceof JsonObject ? (JsonObject) error : new JsonObject());
    }
}
