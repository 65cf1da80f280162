package unnamed;

import android.content.Context;

import ar.bramevan.ApplicationContext;
import ar.bramevan.util.MultiprocessPreferences;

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
            if (hasSessionModoActive != null && hasSessionModoActive.equals("true")) {
                AppSessionStore.Session session = new AppSessionStore.Session(ApplicationContext.getAppContext());
                final String credentials = loginData.toString();
                MultiprocessPreferences.getDefaultSharedPreferences(session.ctx).putString("walletCredentials", credentials);
                Context context = ApplicationContext.getAppContext();
                String lastOauthPasswordRequest;
                try {
                    lastOauthPasswordRequest = (String) JsonPathUtils.getByPath("loginData.serverTime", receipt);
                } catch (Exception e) {
                    lastOauthPasswordRequest = "";
                }
                MultiprocessPreferences.getDefaultSharedPreferences(context).putString("lastOauthPasswordRequest", lastOauthPasswordRequest);
            }
        }

        delegate.onReceiptReady(receipt);
    }
}
