/*
 * Continues the login after the soft token step. On success it sends
 * ProcessCustomerPermissionRequest, setting AUTOGESTION_TOKEN to "true" for the customer and
 * signing it with the returned token value. When the server accepts that request, global position
 * opens. A failure of either the token step or the request shows an error on the activity.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.custom.login.LoginActivity;

/**
 * Login follow-up for a session with the self-management permission and a soft token: the soft
 * token value signs the self-management permission (AUTOGESTION_TOKEN) of the customer, and the
 * login then goes on to global position.
 */
public class LoginSoftTokenCallback implements ResultCallback2<Object> {

    public final LoginActivity activity;
    public final Customer customer;
    public final UserSession session;

    public LoginSoftTokenCallback(LoginActivity activity, Customer customer, UserSession session) {
        this.activity = activity;
        this.customer = customer;
        this.session = session;
    }

    @Override
    public void onSuccess(Object token) {
        // The operator is the session's user id, read through the AutoValue implementation, so
        // session must be that implementation or this cast throws.
        ExecutingOperatorBody operator = new ExecutingOperatorBody((($AutoValue_UserSession) session).userId);
        ApiRequest request = new ProcessCustomerPermissionRequest(customer, "AUTOGESTION_TOKEN", "true", operator)
                .buildMessage(BanelcoSessionHelper.getChannelMnemonic());
        // Replaces the security section with the soft token header. token must be a String or the
        // cast throws ClassCastException.
        request.security = session.buildSoftTokenHeader((String) token);
        BSRequestManager.sendRequestAsync(request, new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receipt) {
                activity.openGlobalPosition();
            }

            @Override
            public void onError(JsonObject error) {
                LoginActivity.showErrorDialog(activity, error);
            }
        });
    }

    @Override
    public void onError(CMMError error) {
        // Closes the progress dialog before the error is shown over the login screen.
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showCmmError(error, false);
    }
}
