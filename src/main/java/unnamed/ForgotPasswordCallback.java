/*
 * Handles the reply to the customer status contacts lookup in the forgot user or password flow on
 * ForgotUserPassActivity, and both outcomes dismiss the progress dialog. An error is logged for
 * the recovery flow and then shown in a dialog with back navigation. For a ready receipt, a
 * successful reply with an email replaces the respondent's email, then shows a message screen
 * chosen by route type or checks permissions before evaluating triggered rules.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.sms.results.$AutoValue_SingleSelectCustomerStatusContactsRes_Success;
import ar.bramevan.custom.challenge.sms.results.SingleSelectCustomerStatusContactsRes;
import ar.bramevan.custom.selfManagement.ForgotUserPassActivity;

public class ForgotPasswordCallback implements ReceiptCallback {
    public final ForgotUserPassActivity activity;
    public ForgotPasswordCallback(final ForgotUserPassActivity forgotUserPassActivity) {
        this.activity = forgotUserPassActivity;
    }

    @Override
    public void onError(final JsonObject r) {
        // The error is recorded against the RECU_CLAVE_O_USUARIO recovery flow before any UI
        // change.
        RecoveryLauncher.logRecoveryError(
                activity,
                RecoveryLauncher.RecoveryFlow.RECU_CLAVE_O_USUARIO,
                CMMError.fromJsonOrDefault(r, "singleSelectCustomerStatusContacts"));
        ProgressDialogManager.getInstance().dismissDialog();
        ForgotUserPassActivity.accessShowErrorDialogWithBack(activity, MacroUtils.getErrorMessage(r),
                true, MacroUtils.getErrorSeverity(r));
    }

    @Override
    public void onReceiptReady(final JsonObject receipt) {
        ProgressDialogManager.getInstance().dismissDialog();

        // Only the olvidoClave SMS type parses the contact lookup reply; every other type goes
        // straight to alias lookup.
        if (SmsType.olvidoClave == activity.mSmType) {
            SingleSelectCustomerStatusContactsRes r = SingleSelectCustomerStatusContactsRes.parseOrDefault(receipt);

            if (r instanceof SingleSelectCustomerStatusContactsRes.Success) {
                $AutoValue_SingleSelectCustomerStatusContactsRes_Success success = ($AutoValue_SingleSelectCustomerStatusContactsRes_Success) r;
                String email = success.customerEmail;


                // An empty email switches the flow to the mail token screen with reason
                // MAIL_INVALIDO instead of continuing.
                if (!email.isEmpty()) {
                    /**
                     * Reemplazar Email temporal por el proporcionado por el Web Service
                     */

                    RespondentUser.Builder builder = activity.mRespondentUser.toBuilder();
                    // The builder is cast to its AutoValue type to set the email field directly,
                    // and the rebuilt user goes into respondentUserValidated.
                    $AutoValue_RespondentUser.Builder autoValueBuilder = ($AutoValue_RespondentUser.Builder) builder;
                    autoValueBuilder.email = email;
                    activity.respondentUserValidated = autoValueBuilder.build();

                    // When any of the three session flags holds, each route passes its own third
                    // resource id; otherwise both routes pass the same one.
                    boolean biometricInternalRouteOrQEnabled = (BanelcoSessionHelper.isSelecta()
                            || BanelcoSessionHelper.isSegmentFlag()
                            || BanelcoSessionHelper.isEmpresaSelecta());
                    // Route types other than BIOMETRIC_FAIL and OTHER_METHOD fall through to the
                    // permission check, and routeType must be non-null here.
                    if (activity.routeType.equals("BIOMETRIC_FAIL")) {
                        ForgotUserPassActivity.showTitledMessageFragment(activity,
                                activity.getString(2131955959),
                                activity.getString(2131954493),
                                biometricInternalRouteOrQEnabled ? 2131232510 : 2131232509);
                    } else if (activity.routeType.equals("OTHER_METHOD")) {
                        ForgotUserPassActivity.showTitledMessageFragment(activity,
                                activity.getString(2131955958),
                                activity.getString(2131954492),
                                biometricInternalRouteOrQEnabled ? 2131232511 : 2131232509);
                    }else{
                        // allGranted stays true only if no permission is denied, and the loop
                        // stops at the first denied one; an empty permissions array goes straight
                        // to the rules check.
                        boolean allGranted = true;
                        for (String permission : activity.permissions) {
                            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), permission) == PackageManager.PERMISSION_DENIED) {
                                allGranted = false;
                                break;
                            }
                        }
                        if (!allGranted) {
                            // Below API 23 (M) there is no rationale check, so all permissions are
                            // requested directly.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                // If the user already declined either location permission, a
                                // dialog explains the need first and its continue button calls
                                // requestLocationPermissions.
                                if(activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                                        activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)){

                                    activity.showDialog(
                                            activity.getString(R.string.forget_pass_self_management_permission_message),
                                            2131952317,
                                            R.string.btn_continue,
                                            activity::requestLocationPermissions
                                    );
                                }
                                else {
                                    activity.requestPermissionLauncher.launch(activity.permissions);
                                }
                            }
                            else {
                                activity.requestPermissionLauncher.launch(activity.permissions);
                            }
                        }
                        else {
                            activity.checkTriggeredRules();
                        }
                    }

                } else {
                    activity.showMailTokenFragment(RecoveryLauncher.RecoveryReason.MAIL_INVALIDO);
                }
            } else {
                // A receipt that doesn't parse as Success shows its own error message and
                // severity.
                activity.showErrorDialogWithBack(
                        MacroUtils.getErrorMessage(receipt),
                        true,
                        MacroUtils.getErrorSeverity(receipt));
            }
        } else {
            activity.showAliasLookup(activity);
        }
    }
}
