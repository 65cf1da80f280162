package unnamed;

import android.content.Context;
import android.os.Bundle;

import ar.bramevan.ApplicationContext;
import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.login.LoginActivity;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.custom.wallet.welcome.WalletCredentials;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.common.hash.Hashing;
import java.nio.charset.StandardCharsets;

public class LoginSuccessCallback2 implements ReceiptCallback {
    public final LoginActivity activity;
    public final UserData data;
    public final MacroAppCompatActivity.ResultCallback2 listener;
    public final boolean returnResult;

    public LoginSuccessCallback2(LoginActivity activity, UserData userData, boolean returnResult,
            MacroAppCompatActivity.ResultCallback2 listener) {
        this.activity = activity;
        this.data = userData;
        this.returnResult = returnResult;
        this.listener = listener;
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        if ((WalletCredentials) this.activity.getIntent().getParcelableExtra("walletCredentials") != null) {
            new AppSessionStore.PreferencesSessionStore(this.activity).clearWalletCredentials();
        }
        if (this.returnResult) {
            this.activity.setResult(785);
        }
        LoginActivity.showErrorDialog(this.activity, error);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        // The user id is hashed as UTF-8 before going to analytics.
        String userHash = Hashing.sha256()
                .hashString(BanelcoSessionHelper.getUserId(), StandardCharsets.UTF_8).toString();
        // accessType ordinals 0, 1 and 2 each log their own event. Any other value logs nothing,
        // but login still completes below.
        int i = this.activity.accessType.ordinal();
        if (i == 0) {
            LoginActivity loginActivity = this.activity;
            boolean otherUserLoginPressed = loginActivity.mOtherUserLoginPressed;
            String activityLabel = loginActivity.getString(2131952791);
            Context context = ApplicationContext.getAppContext();
            AppUtils.logDualEvents(userHash, activityLabel);
            Bundle extras = new Bundle();
            // Only this branch sends the fixed "US" and getWalletStatusText(). The others send one
            // resource string for both fields.
            extras.putString(context.getString(2131955898), "US");
            extras.putString(context.getString(2131953101), AppUtils.getWalletStatusText());
            extras.putString(context.getString(2131956427), userHash);
            FirebaseAnalytics.getInstance(context).logEvent(context.getString(R.string.ingresos_usuario_ok), extras);
        } else if (i == 1) {
            LoginActivity loginActivity2 = this.activity;
            String activityLabel2 = loginActivity2.getString(2131952791);
            Context context2 = ApplicationContext.getAppContext();
            AppUtils.logDualEvents(userHash, activityLabel2);
            Bundle extras2 = new Bundle();
            extras2.putString(context2.getString(2131955898),
                    context2.getString(2131956439));
            extras2.putString(context2.getString(2131953101),
                    context2.getString(2131956439));
            extras2.putString(context2.getString(2131956427), userHash);
            FirebaseAnalytics.getInstance(context2).logEvent(context2.getString(R.string.ingresos_huella_ok), extras2);
        } else if (i == 2) {
            LoginActivity loginActivity3 = this.activity;
            String activityLabel3 = loginActivity3.getString(2131952791);
            Context context3 = ApplicationContext.getAppContext();
            AppUtils.logDualEvents(userHash, activityLabel3);
            Bundle extras3 = new Bundle();
            extras3.putString(context3.getString(2131955898),
                    context3.getString(2131956440));
            extras3.putString(context3.getString(2131953101),
                    context3.getString(2131956440));
            extras3.putString(context3.getString(2131956427), userHash);
            FirebaseAnalytics.getInstance(context3).logEvent(context3.getString(R.string.ingresos_rostro_ok), extras3);
        }
        // Reset runs before userData is assigned, so the fresh data from the receipt is the last
        // write.
        this.activity.loginViewModel.clearLoginState();
        this.activity.loginViewModel.userData = this.data.updateFrom(receipt);
        // Runs last, after userData is updated from the receipt.
        this.activity.checkFingerprintSetup(this.returnResult, this.listener);
    }
}
