/*
 * Receives the result of the authenticate-and-unlock call for ChangePasswordFragment. onError may
 * log a recovery error, then routes on whether the payload parses as a CMMError and on its code.
 * onReceiptReady parses the response as Success, else as CMMError, else as an unexpected result. A
 * changed password leads to customer verification, for ATM logins only after posting a restriction
 * request. An unchanged password shows the attempts message. The success result is kept in a field
 * so the nested restriction callback can read it later.
 */
package unnamed;

import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.changePassword.result.$AutoValue_ProcessAuthenticationUserAndUnlockingRes_Success;
import ar.bramevan.custom.changePassword.result.ProcessAuthenticationUserAndUnlockingRes;

public class PasswordChangeCallback implements ReceiptCallback {

    public final ChangePasswordFragment host;
    public final String userKey;
    public ProcessAuthenticationUserAndUnlockingRes.Success successResult;

    public PasswordChangeCallback(ChangePasswordFragment host, String userKey) {
        this.host = host;
        this.userKey = userKey;
        this.successResult = null;
    }

    @Override
    public void onError(JsonObject error) {
        // Logging happens only in the olvidoClave SMS flow and runs before the routing below,
        // which runs in every case.
        if (host.smType != null && SmsType.olvidoClave == host.smType) {
            RecoveryLauncher.logRecoveryError(host.getContext(), RecoveryLauncher.RecoveryFlow.RECU_CLAVE, CMMError.fromJsonOrDefault(error, "processAuthenticationUserAndUnlocking"));
        }

        // A null result means the payload is not a CMMError. That case goes to the listener with
        // the third argument true, while a parsed non-NEWPWD_INVALID error passes false.
        CMMError cmmError = CMMError.fromJsonOrNull(error);

        if (cmmError != null) {
            // Only the NEWPWD_INVALID code stays inside the fragment through onChangeDone with
            // false; any other code goes to the login listener.
            if ((($AutoValue_CMMError) cmmError).cmmCode.equals("NEWPWD_INVALID")) {
                ChangePasswordFragment.onChangeDone(host, error, false);
            } else {
                host.mListener.onLoginResult(error, null, false, true);
            }
        } else {
            host.mListener.onLoginResult(error, null, true, true);
        }
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProcessAuthenticationUserAndUnlockingRes resultWrapper;
        try {
            // Parsing falls back from Success to CMMError to an unexpected-result object, each
            // step catching WrappedException2, so resultWrapper is never null after this block.
            resultWrapper = ProcessAuthenticationUserAndUnlockingRes.Success.fromJson(response);
        } catch (WrappedException2 ignoreThis) {
            try {
                CMMError error = CMMError.fromJson(response);
                resultWrapper = new AuthUnlockErrorRes(error);
            } catch (WrappedException2 ignoreThisToo) {
                resultWrapper = new AuthUnlockUnexpectedRes();
            }
        }
        // Only a Success is kept. The error and unexpected wrappers are not inspected further and
        // end in the raw-response branch below.
        if (resultWrapper instanceof ProcessAuthenticationUserAndUnlockingRes.Success) {
            this.successResult = (ProcessAuthenticationUserAndUnlockingRes.Success) resultWrapper;
        }

        if (successResult != null) {
            if ((($AutoValue_ProcessAuthenticationUserAndUnlockingRes_Success) successResult).changePassSucess) {
                // For ATM logins where the flow is allowed, the CRED_CAMBIO_CLAVE_ATM restriction
                // is inserted first. Both its outcomes then call verifyCustomerData with the same
                // arguments, so a failed insert does not block verification.
                if (host.mLoginAtm && ExclusionChecker.isFlowAllowed("CRED_CAMBIO_CLAVE_ATM", host.getContext())) {
                    new InsertCustomerRestrictionRequest(BanelcoSessionHelper.getIdentificationNumber(), BanelcoSessionHelper.getIdentificationTypeMnemonic(), "CRED_CAMBIO_CLAVE_ATM").execute(new ReceiptCallback() {
                        @Override
                        public void onError(JsonObject error) {
                            ChangePasswordFragment.verifyCustomerData(host, userKey,
                                    (($AutoValue_ProcessAuthenticationUserAndUnlockingRes_Success) successResult).changePassSucess,
                                    (($AutoValue_ProcessAuthenticationUserAndUnlockingRes_Success) successResult).maxFailAttempts, null);
                        }

                        @Override
                        public void onReceiptReady(JsonObject success) {
                            ChangePasswordFragment.verifyCustomerData(host, userKey,
                                    (($AutoValue_ProcessAuthenticationUserAndUnlockingRes_Success) successResult).changePassSucess,
                                    (($AutoValue_ProcessAuthenticationUserAndUnlockingRes_Success) successResult).maxFailAttempts, null);
                        }
                    });
                } else {
                    ChangePasswordFragment.verifyCustomerData(host, userKey,
                            (($AutoValue_ProcessAuthenticationUserAndUnlockingRes_Success) successResult).changePassSucess,
                            (($AutoValue_ProcessAuthenticationUserAndUnlockingRes_Success) successResult).maxFailAttempts, null);
                }
            } else {
                // The password was not changed, so the attempts message is built from
                // maxFailAttempts, passing true where verifyCustomerData passes null.
                ChangePasswordFragment.loadAttemptsMessage(host, userKey,
                        (($AutoValue_ProcessAuthenticationUserAndUnlockingRes_Success) successResult).changePassSucess,
                        (($AutoValue_ProcessAuthenticationUserAndUnlockingRes_Success) successResult).maxFailAttempts, true);
            }
        } else {
            // The response did not parse as Success, so the raw JSON goes to the listener with
            // true and false, the reverse of the final flags in onError.
            host.mListener.onLoginResult(response, null, true, false);
        }
    }
}
