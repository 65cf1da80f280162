package unnamed;

import android.content.Intent;
import android.os.Bundle;

import ar.bramevan.R;
import ar.bramevan.custom.selfManagement.$AutoValue_SelfManagementState;
import ar.bramevan.custom.selfManagement.SelfManagementActivity;
import ar.bramevan.custom.selfManagement.result.GetIdTypesRes;
import ar.bramevan.custom.welcome.WelcomeActivity;

/**
 * Receives the identification types loaded for the forgot user/password button: they are saved,
 * the progress dialog closes and, when they parse, the self-management screen starts with them
 * (as LoginActivity.startSelfManagement does); on an error the dialog closes as well.
 */
public class ErrorHandler3 implements ReceiptCallback {
    public final WelcomeActivity activity;

    public ErrorHandler3(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        ProgressDialogManager.getInstance().dismissDialog();
        WelcomeActivity.saveIdentificationTypes(activity, result);
        GetIdTypesRes res = GetIdTypesRes.parse(result);
        if (res instanceof GetIdTypesRes.Success) {
            $AutoValue_SelfManagementState.StateBuilder builder = new $AutoValue_SelfManagementState.StateBuilder();
            builder.getIdTypesRes = (GetIdTypesRes.Success) res;
            builder.setWasForATM(false);
            Bundle bundle = new Bundle();
            bundle.putParcelable("selfManagementState", builder.build());
            bundle.putParcelable(activity.getString(R.string.custom_challenge_biometricFace), activity.mBiometricFaceParameters);
            activity.startActivity(new Intent(activity, SelfManagementActivity.class).putExtras(bundle));
        }
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
    }
}
