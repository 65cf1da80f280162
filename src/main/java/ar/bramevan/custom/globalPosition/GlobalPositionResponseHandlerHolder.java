package ar.bramevan.custom.globalPosition;

import unnamed.BSRequestManager;
import unnamed.GlobalPositionResponseHandler;
import unnamed.ProgressDialogManager;
import unnamed.SignTermsAndConditionsRequest;

/**
 * Sends the signature of the electronic-check terms and conditions of the given version; the
 * reply goes to {@link GlobalPositionResponseHandler}, which opens the checks or the terms again.
 */
public final class GlobalPositionResponseHandlerHolder {
    public static final String CHANNEL = "node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI";

    private GlobalPositionResponseHandlerHolder() {
    }

    public static void send(GlobalPositionActivity activity, String terms) {
        // The handler dismisses the dialog on either outcome.
        ProgressDialogManager.getInstance().showDialog(activity);
        BSRequestManager.sendRequestAsync(new SignTermsAndConditionsRequest(terms).buildMessage(CHANNEL),
                new GlobalPositionResponseHandler(activity));
    }
}
