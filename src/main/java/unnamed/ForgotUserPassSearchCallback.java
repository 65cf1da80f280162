package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.selfManagement.ForgotUserPassActivity;

/**
 * Result of looking up the user's FIDO authenticator on this device in the password recovery
 * (the device holds a face registration). A registered authenticator leads to the face check;
 * none, or a failed lookup, leads to the document capture that enrolls the face first.
 */
public class ForgotUserPassSearchCallback implements ResultCallback2<String> {
    public final ForgotUserPassActivity activity;

    public ForgotUserPassSearchCallback(ForgotUserPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String authenticatorId) {
        ProgressDialogManager.getInstance().dismissDialog();
        if (authenticatorId != null && !authenticatorId.isEmpty()) {
            activity.showFidoRetryFragment();
        } else {
            activity.showDocumentCaptureFragment();
        }
    }

    @Override
    public void onError(CMMError error) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showDocumentCaptureFragment();
    }
}
