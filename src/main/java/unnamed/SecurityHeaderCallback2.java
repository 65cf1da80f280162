/*
 * Chains two requests. When the first call yields a SecurityHeader, it sends a
 * SecurityHeaderRequest for the current customer with the activity's screen title, and the wrapped
 * callback receives that second response. If the first call fails, the wrapped callback gets an
 * empty result instead.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.SecurityHeader;

public class SecurityHeaderCallback2
        implements ResultCallback2 {

    public final MacroAppCompatActivity activity;
    public final ReceiptCallback callback;

    public SecurityHeaderCallback2(
            MacroAppCompatActivity activity,
            ReceiptCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onError(CMMError error) {
        CommonHelpers.deliverEmptyResult(callback);
    }

    @Override
    public void onSuccess(Object result) {
        SecurityHeader securityHeader = (SecurityHeader) result;
        new SecurityHeaderRequest(SecurityQuestionsHelper.createCustomer(), securityHeader)
                .execute(activity.getScreenTitle(), callback);
    }
}
