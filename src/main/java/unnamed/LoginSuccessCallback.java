/*
 * Handles the result of a login request for a LoginActivity. On success it replaces the view
 * model's user data with the receipt's loginData, records the access as fingerprint-based and
 * starts the login flow. On error it logs a login analytics event with the authentication error
 * code and closes the progress dialog. Depending on LoginHelper.isKeyActive, it then either shows
 * the login fragment or passes the receipt to handleLoginResponse.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import ar.bramevan.ApplicationContext;
import ar.bramevan.custom.login.LoginActivity;
import ar.bramevan.custom.login.UserData;

import com.google.firebase.analytics.FirebaseAnalytics;

public class LoginSuccessCallback implements ReceiptCallback {
    public final LoginActivity activity;

    public LoginSuccessCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        JsonObject userData = receipt.getJsonObject("loginData");
        // Earlier login state is cleared before the new user data is assigned.
        activity.loginViewModel.clearLoginState();
        activity.loginViewModel.userData = UserData.fromJson(userData, true);
        //si llegó aquí es porque se autenticó el acceso
        activity.accessType = AuthMethod.FINGERPRINT;
        activity.mWithFingerprint = true;
        activity.startLoginFlow(true);
    }

    @Override
    public void onError(JsonObject receipt) {
        //registra el error de autenticación en Firebase Analytics
        Context context = ApplicationContext.getAppContext();
        Bundle bundle = new Bundle();
        // The same error code is sent as both the result and the detail parameter.
        bundle.putString(context.getString(R.string.analytics_param_result), context.getString(R.string.authentication_error_code));
        bundle.putString(context.getString(R.string.analytics_param_detail), context.getString(R.string.authentication_error_code));
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        String eventName = context.getString(R.string.analytics_event_login);
        instance.logEvent(eventName, bundle);
        ProgressDialogManager.getInstance().dismissDialog();

        // With the key active and canProceedLogin returning false, nothing is shown after the
        // dialog closes.
        if (LoginHelper.isKeyActive()) {
            if (LoginActivity.canProceedLogin(activity)) {
                activity.showLoginFragment();
            }
        } else {
            LoginActivity.handleLoginResponse(activity, receipt, true);
        }

    }

}
