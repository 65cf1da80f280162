/*
 * Handles the reply to a password update for a change-password screen. A receipt payload is parsed
 * as a success, an error or an unknown result. Success then leads to a biometric check or an
 * attempts message, and anything else goes to the listener. On error, the forgotten-password flow
 * is logged, and two invalid-password codes are handled by the screen.
 */
package unnamed;

import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.changePassword.result.$AutoValue_ProcessAuthenticationToUserUpdateRes_Success;
import ar.bramevan.custom.changePassword.result.ProcessAuthenticationToUserUpdateRes;

public class PasswordUpdateCallback implements ReceiptCallback {

    public final String userId;
    public final ChangePasswordFragment owner;

    public PasswordUpdateCallback(ChangePasswordFragment owner, String userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void onReceiptReady(JsonObject receiptPayload) {
        // Parse as success first, then as an error, else fall back to an unknown result
        ProcessAuthenticationToUserUpdateRes mResult;
        try {
            mResult = ProcessAuthenticationToUserUpdateRes.Success.fromJson(receiptPayload);
        } catch (JsonException notSuccess) {
            try {
                CMMError error = CMMError.fromJson(receiptPayload);
                mResult = new ChangePasswordErrorResult(error);
            } catch (JsonException notError) {
                mResult = new ChangePasswordUnknownResult();
            }
        }

        // Only a Success result reaches the branch below. Error and unknown results both leave
        // success null and are passed to the screen's listener.
        ProcessAuthenticationToUserUpdateRes.Success success;
        if (mResult instanceof ProcessAuthenticationToUserUpdateRes.Success) {
            success = (ProcessAuthenticationToUserUpdateRes.Success) mResult;
        } else {
            success = null;
        }

        if (success != null) {
            // Its fields are read directly, so every Success instance is expected to be the
            // generated value class.
            $AutoValue_ProcessAuthenticationToUserUpdateRes_Success successValue =
                    ($AutoValue_ProcessAuthenticationToUserUpdateRes_Success) success;
            if (successValue.changePassSucess) {
                ChangePasswordFragment.requestBiometricCheck(owner, userId, false);
            } else {
                ChangePasswordFragment.loadAttemptsMessage(owner, userId, successValue.changePassSucess,
                        successValue.maxFailAttempts, false);
            }
        } else {
            owner.mListener.onLoginResult(receiptPayload, null, true, false);
        }
    }

    @Override
    public void onError(JsonObject errorPayload) {
        String serviceId = "processAuthenticationToUserUpdate";
        // The recovery error is logged only when smType is olvidoClave. In every case the code
        // check below still runs.
        if (owner.smType != null && SmsType.olvidoClave == owner.smType) {
            RecoveryLauncher.logRecoveryError(owner.getContext(),
                    RecoveryLauncher.RecoveryFlow.RECU_CLAVE,
                    CMMError.fromJsonOrDefault(errorPayload, serviceId));
        }

        CMMError applicationError = CMMError.fromJsonOrNull(errorPayload);

        // The null check guards the casts. Only NEWPWD_INVALID and PASSWORD_NOT_VALID are finished
        // by the screen as a failed change. Any other code, or a payload that gives no error, goes
        // to the listener.
        if (applicationError != null && ((($AutoValue_CMMError) applicationError).cmmCode.equals("NEWPWD_INVALID") ||
                (($AutoValue_CMMError) applicationError).cmmCode.equals("PASSWORD_NOT_VALID"))) {
            ChangePasswordFragment.onChangeDone(owner, errorPayload, false);
        } else {
            owner.mListener.onLoginResult(errorPayload, null, true, false);
        }
    }
}
