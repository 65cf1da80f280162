/*
 * Decorates a receipt callback so that, while the session flag is set, a ready receipt is adjusted
 * and credentials are stored before forwarding. Errors go straight to the delegate. With the flag
 * on, "false" is written at loginData.generic.notifyKeyExpiration in the receipt. If the receipt's
 * loginData.customer.hasSessionMODOActive reads "true", the constructor's loginData and the
 * receipt's server time are stored encrypted. The delegate is called last.
 */
package unnamed;

import android.content.Context;

import ar.bramevan.ApplicationContext;

public class ModoSessionCallback implements ReceiptCallback {

    public final Boolean sessionModoActive;
    public final JsonObject loginData;
    public final ReceiptCallback delegate;

    public ModoSessionCallback(Boolean sessionModoActive, JsonObject loginData, ReceiptCallback delegate) {
        this.sessionModoActive = sessionModoActive;
        this.loginData = loginData;
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        if (sessionModoActive) {
            JsonUtils.putValue("false", "loginData.generic.notifyKeyExpiration", receipt);
        }
        if (sessionModoActive) {
            Object hasSessionModoActive = JsonPathUtils.getByPath("loginData.customer.hasSessionMODOActive", receipt);
            // Only a value equal to the string "true" passes, so a null or non-string value skips
            // both writes.
            if (hasSessionModoActive != null && hasSessionModoActive.equals("true")) {
                AppSessionStore.PreferencesSessionStore session = new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext());
                // The text stored comes from the loginData given to the constructor, not from the
                // receipt.
                final String credentials = loginData.toString();
                WalletCardStorage.storeEncrypted(session.ctx, "walletCredentials", credentials);
                Context context = ApplicationContext.getAppContext();
                String lastOauthPasswordRequest;
                try {
                    lastOauthPasswordRequest = (String) JsonPathUtils.getByPath("loginData.serverTime", receipt);
                } catch (Exception e) {
                    // If the lookup throws or serverTime is not a String, an empty string is
                    // stored instead.
                    lastOauthPasswordRequest = "";
                }
                WalletCardStorage.storeEncrypted(context, "lastOauthPasswordRequest", lastOauthPasswordRequest);
            }
        }

        delegate.onReceiptReady(receipt);
    }
}
