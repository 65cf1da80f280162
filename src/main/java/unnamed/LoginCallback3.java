/*
 * Handles the reply that comes before a password change or a login. An error reply goes to the
 * fragment's listener as a login result. A successful reply in the login flow either goes straight
 * to password submission or, for ATM login, first clears the debit card attempts and then runs
 * identity validation. Outside the login flow, the stored enum result is handed to the fragment
 * along with the notifyOnFailure flag.
 */
package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;

public class LoginCallback3 implements ReceiptCallback {
    public final ChangePasswordFragment owner;
    public final boolean loginFlow;
    public final String emailAddress;
    public final GetEnumRes.Success enumSuccess;
    public final boolean notifyOnFailure;

    public LoginCallback3(ChangePasswordFragment owner, boolean loginFlow, String emailAddress, GetEnumRes.Success enumSuccess, boolean notifyOnFailure) {
        this.owner = owner;
        this.loginFlow = loginFlow;
        this.emailAddress = emailAddress;
        this.enumSuccess = enumSuccess;
        this.notifyOnFailure = notifyOnFailure;
    }

    @Override
    public void onError(JsonObject response) {
        // The response is passed with no second value and the flags true and false.
        owner.mListener.onLoginResult(response, null, true, false);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // Outside the login flow, the email address is not used.
        if (loginFlow) {
            // ATM login first clears the debit card ("tarjeta_debito") failed attempts, then the
            // identity check runs before the password is submitted.
            if (owner.mLoginAtm) {
                new DeleteCustomerTypeOfAttemptsRequest(owner.mCustomerIdentificationNumber, owner.mIdTypeIdentifications, "tarjeta_debito", owner.mUserId)
                        .execute(new ResultRoutingCallback(new IdValidationListener(owner, emailAddress)));
            } else {
                owner.handlePasswordSubmit(emailAddress);
            }
        } else {
            ChangePasswordFragment.handleEnumResult(owner, enumSuccess, notifyOnFailure);
        }
    }
}
