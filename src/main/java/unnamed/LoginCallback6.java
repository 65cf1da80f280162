/*
 * Turns the result of a soft token validation into the next login step, posted on the model's
 * loginStep. Success posts a validated state. An error is mapped one of three ways depending on
 * its code.
 */
package unnamed;

import ar.bramevan.ApplicationContext;
import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.util.UIMessage;

public class LoginCallback6 implements ResultCallback2 {
    public final LoginStepCallback loginStep;

    public LoginCallback6(LoginRepository.Impl request, LoginStepCallback listener) {
    this.loginStep = listener;
    }

    @Override
    public void onError(CMMError potOrError) {
        LoginStepCallback handler = loginStep;
        $AutoValue_CMMError error = ($AutoValue_CMMError) potOrError;
        // Tested first, so a code in this set takes this branch even if it is
        // SOFT_TOKEN_KEY_AUTH_FAILED. These codes clear the stored credentials for the user's id
        // type and number before a not-validated state is posted.
        if (handler.codes.contains(error.cmmCode)) {
            $AutoValue_UserData userData = ($AutoValue_UserData) handler.model.userData;
            AuthenticationHelper.clearStoredCredentials(userData.idTypeMnemonic, userData.idNumber);
            handler.model.loginStep.setValue(new SoftTokenValidatedState(false));
        } else if ("SOFT_TOKEN_KEY_AUTH_FAILED".equals(error.cmmCode)) {
            handler.model.loginStep.setValue(new CmmErrorResult2(CMMError
                    .createWithMessage(new UIMessage.FromLiteral(
                            ApplicationContext.getAppContext().getString(R.string.base_softtoken_error_reactivation)))));

        } else {
            handler.model.loginStep.setValue(new CmmErrorResult2(potOrError));
        }
    }

    @Override
    public void onSuccess(Object statusMessage) {
        String status = (String) statusMessage;
        LoginStepCallback m = loginStep;
        m.model.loginStep.setValue(new SoftTokenValidatedState(true));
    }
}
