/*
 * Handles the server reply to a biometric password check for a BiometricDataActivity. On error it
 * dismisses the progress dialog and shows one of three things: the remove-fingerprint dialog for
 * PWD_INVALID_LOCK, a retry message while attempts remain, or a locked message. On success it
 * resets the attempt counter and opens the fingerprint dialog, whose listener actions act on the
 * activity. The counters live on the activity, so they persist across separate callback instances.
 */
package unnamed;

import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.CMMError;
import ar.bramevan.security.biometric.BiometricDataActivity;

public class BiometricPasswordCallback implements ReceiptCallback {
    public final BiometricDataActivity activity;
    public final String password;

    public BiometricPasswordCallback(BiometricDataActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onError(JsonObject data) {
        ProgressDialogManager.getInstance().dismissDialog();
        CMMError error = CMMError.fromJsonOrNull(data);
        if (error != null && (($AutoValue_CMMError) error).cmmCode.equals("PWD_INVALID_LOCK")) {
            BiometricDataActivity.callShowRemoveFingerprintDialog(activity);
        } else {
            // The pre-increment counts this failure before comparing. With a maximum of 3, the
            // first and second failures show the retry message and the third shows the locked
            // message.
            if(++activity.attemptsFingerprint < activity.getResources().getInteger(R.integer.max_security_intents)){
                // Mostrar el cartel de datos incorrectos
                String messagee = activity.getString(R.string.security_incorrect_message);
                AlertDialog alertDialog = new AlertDialog.Builder(activity)
                        .setMessage(messagee)
                        .setCancelable(false)
                        .setPositiveButton(R.string.accept, (dialog, which) -> {
                            activity.onDialogDismissRetry(dialog, which);
                        })
                        .show();
                // The message view is looked up after show(), once the dialog content exists, so
                // that its text can be centred.
                TextView textView = alertDialog.findViewById(android.R.id.message);
                textView.setGravity(Gravity.CENTER);
            }else{
                String message = activity.getString(R.string.fingerprint_is_locked_error_message);
                // Only the locked branch sets pendingRetry; both dialogs send their button press
                // to the same onDialogDismissRetry handler.
                activity.pendingRetry = true;
                AlertDialog alertDialog = new AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.accept, (dialog, which) -> {
                            activity.onDialogDismissRetry(dialog, which);
                        })
                        .show();
                TextView textView = alertDialog.findViewById(android.R.id.message);
                textView.setGravity(Gravity.CENTER);
            }
        }
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        // A successful check restarts the failure count from zero for later attempts.
        activity.attemptsFingerprint = 0;
        ProgressDialogManager.getInstance().dismissDialog();
        BiometricAuthHelper.showFingerprintDialog(activity, password, new RescueActionListener() {
            @Override
            public void onFirstAction() {
                // Acts only when the activity has its password input, then refreshes the cards and
                // unchecks the fingerprint switch.
                if (activity.mUserPassTil != null) {
                    activity.refreshBiometricCards();
                    activity.mEnableFingerprint.setChecked(false);
                }
            }

            @Override
            public void onSecondAction() {
                // The pre-increment with == finishes the activity exactly on the fifth call; later
                // calls push the counter past five without finishing again.
                if (++activity.mFalseTrial == 5) {
                    activity.finish();
                }
            }

            @Override
            public void onThirdAction() {
                BiometricDataActivity.callResetBiometricsToFingerprint(activity);
            }

            @Override
            public void onFourthAction() {
                activity.showErrorMessage(activity.getString(R.string.biometric_fingerprint_try_later), false);
            }
        });
    }
}
