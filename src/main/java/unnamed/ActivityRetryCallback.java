/*
 * Session listener that, whichever way the session call ends, opens the advance salary flow
 * through LoanNavigation with the activity, request code, user data and result callback it was
 * built with.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.login.UserData;

public class ActivityRetryCallback implements SystemUserSession.SessionListener {
    public final MacroAppCompatActivity activity;
    public final MacroAppCompatActivity.ResultCallback2 callback;
    public final int requestCode;
    public final UserData userData;

    public ActivityRetryCallback(MacroAppCompatActivity activity, int requestCode, UserData userData,
            MacroAppCompatActivity.ResultCallback2 callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.userData = userData;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        LoanNavigation.openAdvanceSalary(this.activity, this.requestCode, this.userData,
                this.callback);
    }

    @Override
    public void onError() {
        // Error takes the same route as success, so the flow opens whether or not the session step
        // worked.
        LoanNavigation.openAdvanceSalary(this.activity, this.requestCode, this.userData,
                this.callback);
    }
}
