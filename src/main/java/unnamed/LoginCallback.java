/*
 * Receives the customer status and contacts reply during login and passes it to LoginActivity. The
 * activity, presenter, login state and helper are captured when the callback is built and used
 * when the reply arrives. Errors are shown in a dialog.
 */
package unnamed;

import ar.bramevan.custom.challenge.sms.results.SingleSelectCustomerStatusContactsRes;
import ar.bramevan.custom.login.LoginActivity;
import ar.bramevan.custom.login.values.LoginManagementState;

public class LoginCallback implements ReceiptCallback {
    public final LoginActivity activity;
    public final LoginType presenter;
    public final LoginManagementState loginState;
    public final MapType contactsHelper;

    public LoginCallback(LoginActivity activity, LoginType presenter, LoginManagementState loginState, MapType contactsHelper) {
        this.activity = activity;
        this.presenter = presenter;
        this.loginState = loginState;
        this.contactsHelper = contactsHelper;
    }

    @Override
    public void onError(JsonObject response) {
        LoginActivity.showErrorDialog(activity, response);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        SingleSelectCustomerStatusContactsRes.Success parsedRes =
                (SingleSelectCustomerStatusContactsRes.Success) SingleSelectCustomerStatusContactsRes.parseOrDefault(response);
        LoginActivity.applyContactStatus(activity, presenter, parsedRes, loginState, contactsHelper);
    }
}
