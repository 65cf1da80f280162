/*
 * Receipt callback for the login request. On error it hides the progress dialog, drops saved
 * wallet credentials when the login started with them, may set the error result and shows an error
 * dialog. On success it logs an analytics event chosen by the activity's access type. It then
 * stores the receipt into the view model's user data and passes to checkFingerprintSetup with the
 * same returnResult and listener.
 */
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
    /**
     * When true, an error also sets LoginActivity.LOGIN_ERROR as the activity result.
     */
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
        // Wallet credentials are cleared only when the launching intent carried a
        // "walletCredentials" extra.
        if ((WalletCredentials) this.activity.getIntent().getParcelableExtra("walletCredentials") != null) {
            new AppSessionStore.PreferencesSessionStore(this.activity).clearWalletCredentials();
        }
        if (this.returnResult) {
            this.activity.setResult(LoginActivity.LOGIN_ERROR);
        }
        LoginActivity.showErrorDialog(this.activity, error);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        // Analytics gets the user id only as its SHA-256 hash, the 64-character lowercase hex
        // string from Guava's HashCode.
        String userHash = Hashing.sha256()
                .hashString(BanelcoSessionHelper.getUserId(), StandardCharsets.UTF_8).toString();
        // Branches on the enum ordinal. Each of 0, 1 and 2 logs dual events and one Firebase event
        // with three extras keyed by resource strings. Any other ordinal logs nothing, but login
        // still continues below.
        int accessTypeOrdinal = this.activity.accessType.ordinal();
        if (accessTypeOrdinal == 0) {
            boolean otherUserLoginPressed = this.activity.mOtherUserLoginPressed;
            String activityLabel = this.activity.getString(2131952791);
            Context context = ApplicationContext.getAppContext();
            AppUtils.logDualEvents(userHash, activityLabel);
            Bundle extras = new Bundle();
            // Only this branch sends the fixed "US" and getWalletStatusText(). The others send one
            // resource string for both fields.
            extras.putString(context.getString(2131955898), "US");
            extras.putString(context.getString(2131953101), AppUtils.getWalletStatusText());
            extras.putString(context.getString(2131956427), userHash);
            FirebaseAnalytics.getInstance(context).logEvent(context.getString(R.string.ingresos_usuario_ok), extras);
        } else if (accessTypeOrdinal == 1) {
            String fingerprintLabel = this.activity.getString(2131952791);
            Context fingerprintContext = ApplicationContext.getAppContext();
            AppUtils.logDualEvents(userHash, fingerprintLabel);
            Bundle fingerprintExtras = new Bundle();
            fingerprintExtras.putString(fingerprintContext.getString(2131955898),
                    fingerprintContext.getString(2131956439));
            fingerprintExtras.putString(fingerprintContext.getString(2131953101),
                    fingerprintContext.getString(2131956439));
            fingerprintExtras.putString(fingerprintContext.getString(2131956427), userHash);
            FirebaseAnalytics.getInstance(fingerprintContext).logEvent(fingerprintContext.getString(R.string.ingresos_huella_ok), fingerprintExtras);
        } else if (accessTypeOrdinal == 2) {
            String faceLabel = this.activity.getString(2131952791);
            Context faceContext = ApplicationContext.getAppContext();
            AppUtils.logDualEvents(userHash, faceLabel);
            Bundle faceExtras = new Bundle();
            faceExtras.putString(faceContext.getString(2131955898),
                    faceContext.getString(2131956440));
            faceExtras.putString(faceContext.getString(2131953101),
                    faceContext.getString(2131956440));
            faceExtras.putString(faceContext.getString(2131956427), userHash);
            FirebaseAnalytics.getInstance(faceContext).logEvent(faceContext.getString(R.string.ingresos_rostro_ok), faceExtras);
        }
        // Login state is cleared before the new user data is assigned, and both happen before
        // checkFingerprintSetup runs.
        this.activity.loginViewModel.clearLoginState();
        // The stored user data is the constructor's data updated from this receipt, not the
        // receipt alone.
        this.activity.loginViewModel.userData = this.data.updateFrom(receipt);
        this.activity.checkFingerprintSetup(this.returnResult, this.listener);
    }
}
