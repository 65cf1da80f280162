/*
 * Finishes unlinking a soft token from the public screen in two steps. The first receipt triggers
 * an authentication request for the activity's ID type and number. Success clears the stored
 * credentials, marks the stack for clearing, hides back navigation and shows a success fragment.
 * An error at either step closes the progress dialog and shows the unlink confirmation again.
 */
package unnamed;

import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.custom.softToken.SoftTokenPublicUnlinkActivity;

import java.util.HashMap;

public class SoftTokenUnlinkCallback implements ReceiptCallback {

    public final SoftTokenPublicUnlinkActivity activity;

    public SoftTokenUnlinkCallback(SoftTokenPublicUnlinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();

        SoftTokenPublicUnlinkActivity.showUnlinkConfirmation(activity);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        AuthenticationHelper.requestAuthentication(activity.idTypeMnemonic,
                activity.idNumber, activity, new ReceiptCallback() {
                    @Override
                    public void onError(JsonObject error) {
                        ProgressDialogManager.getInstance().dismissDialog();

                        SoftTokenPublicUnlinkActivity.showUnlinkConfirmation(activity);
                    }

                    @Override
                    public void onReceiptReady(JsonObject receipt) {
                        // Credentials are cleared only after authentication succeeds, so a failed
                        // authentication leaves them in place.
                        AuthenticationHelper.clearStoredCredentials(activity.idTypeMnemonic,
                                activity.idNumber);

                        activity.clearStack = true;

                        ProgressDialogManager.getInstance().dismissDialog();

                        activity.hideBackButton();

                        HashMap<String, String> extras = new HashMap<>();
                        // The success message joins two string resources with a newline, and the
                        // button label goes under the bntText key.
                        extras.put("okMsgDescription", TextUtils.concat(
                                activity.getString(R.string.exito_cambio_dispositivo),
                                "\n", activity.getString(R.string.nuevo_dispositivo_asociado))
                                .toString());
                        extras.put("bntText", activity.getString(R.string.label_finalizar));

                        GeneralOkFragment3 okFragmentSoftToken =
                                GeneralOkFragment3.newInstance(extras);

                        // popBackStack2 runs before the replace is committed, so the success
                        // fragment lands on whatever stack remains after the pop.
                        activity.popBackStack2();

                        FragmentTransaction transaction =
                                activity.getSupportFragmentManager().beginTransaction();

                        transaction.replace(R.id.fragment_container, okFragmentSoftToken);
                        transaction.commit();
                    }
                });
    }
}
