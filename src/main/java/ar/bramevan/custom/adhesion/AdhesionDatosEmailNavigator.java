/*
 * Continues the adhesion flow after the email-data step. navigate copies the mail, the e-summary
 * choice and the phone from the adhesion form into ConfigManager3 fields of the adhesion
 * functionality. It then fetches adhesion data again and, on success, starts the SMS challenge.
 * The challenge gets an AdhesionSmsChallengeNavigator built from this navigator's respondent user
 * and self-management state, plus an AdhesionSavedStateData carrying the form. On failure the
 * progress dialog is dismissed and the API error is shown on the hosting activity.
 */
package ar.bramevan.custom.adhesion;

import ar.bramevan.R;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.challenge.emailAddress.$AutoValue_DatosEmailCompleteParameters;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailNavigator;
import ar.bramevan.custom.challenge.sms.$AutoValue_SMSChallengeParameters;
import ar.bramevan.custom.challenge.sms.SMSChallengeActivity;
import ar.bramevan.custom.challenge.sms.SMSChallengeParameters;

import com.google.auto.value.AutoValue;

import unnamed.ConfigManager3;
import unnamed.CustomerRequests;
import unnamed.JsonObject;
import unnamed.JsonUtils;
import unnamed.NavigationParameters;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.SmsType;

@AutoValue
public abstract class AdhesionDatosEmailNavigator extends DatosEmailNavigator {

    /**
     * Field keys looked up under AdhesionActivity.FUNCTIONALITY; each one receives one value of
     * the adhesion form.
     */
    public static final String E_RESUMEN_SELECTION_KEY = "wf.addEresumen";
    public static final String NUMERO_TELEFONO_KEY = "wf.contactPhone.phoneNumber";
    public static final String EMAIL_ADRESS_COMPLETE_KEY = "wf.customer.electronicsContact.emailAddressComplete";

    /**
     * Refreshed on every navigate call, before any field is set.
     */
    public ConfigManager3 bsContext;

    @Override
    public void navigate(Fragment navigationFragment, final NavigationParameters navigationParameters) {

        bsContext = ConfigManager3.getInstance();

        // navigationParameters must be the email-complete parameters type, and its
        // adhesionParameters must be an AdhesionParameters value, or these casts throw
        // ClassCastException.
        $AutoValue_AdhesionParameters parameters = ($AutoValue_AdhesionParameters)
                (($AutoValue_DatosEmailCompleteParameters) navigationParameters).adhesionParameters;
        // Mail goes to the complete-email field, adherirResumen to the e-summary field and phone
        // to the contact-phone field.
        JsonUtils.setFieldValue((($AutoValue_AdhesionForm) parameters.adhesionForm).mail,
                bsContext.getField(EMAIL_ADRESS_COMPLETE_KEY, AdhesionActivity.FUNCTIONALITY), bsContext.context);
        JsonUtils.setFieldValue((($AutoValue_AdhesionForm) parameters.adhesionForm).adherirResumen,
                bsContext.getField(E_RESUMEN_SELECTION_KEY, AdhesionActivity.FUNCTIONALITY), bsContext.context);
        JsonUtils.setFieldValue((($AutoValue_AdhesionForm) parameters.adhesionForm).phone,
                bsContext.getField(NUMERO_TELEFONO_KEY, AdhesionActivity.FUNCTIONALITY), bsContext.context);

        CustomerRequests.fetchAdhesionData(
                parameters.respondentUser,
                (MacroAppCompatActivity) navigationFragment.getActivity(),
                new ReceiptCallback() {
                    @Override
                    public void onReceiptReady(JsonObject data) {

                        // Dismisses a progress dialog opened by an earlier step; navigate itself
                        // opens none.
                        ProgressDialogManager.getInstance().dismissDialog();
                        Fragment fragment = navigationFragment;
                        $AutoValue_AdhesionDatosEmailNavigator adhesionDatosEmailNavigator =
                                ($AutoValue_AdhesionDatosEmailNavigator) AdhesionDatosEmailNavigator.this;
                        $AutoValue_DatosEmailCompleteParameters parameters =
                                ($AutoValue_DatosEmailCompleteParameters) navigationParameters;

                        // The next navigator is built from the user and state stored in this
                        // navigator, not from the user inside the parameters.
                        AdhesionSmsChallengeNavigator adhesionSMSChallengeNavigator =
                                new AutoValue_AdhesionSmsChallengeNavigator(
                                        adhesionDatosEmailNavigator.mRespondentUser,
                                        adhesionDatosEmailNavigator.mSelfManagementState);

                        $AutoValue_AdhesionSavedStateData.Builder savedStateBuilder =
                                new $AutoValue_AdhesionSavedStateData.Builder();
                        // Saved state is marked disabled and carries the same user and form that
                        // the parameters hold, so the SMS step receives both.
                        savedStateBuilder.setEnabled(false);
                        savedStateBuilder.setRespondentUser(
                                (($AutoValue_AdhesionParameters) parameters.adhesionParameters).respondentUser);
                        savedStateBuilder.adhesionForm =
                                (($AutoValue_AdhesionParameters) parameters.adhesionParameters).adhesionForm;
                        AdhesionSavedStateData adhesionSavedState = savedStateBuilder.build();

                        $AutoValue_SMSChallengeParameters.Builder smsBuilder = new $AutoValue_SMSChallengeParameters.Builder();
                        smsBuilder.setRespondentUser(
                                (($AutoValue_AdhesionParameters) parameters.adhesionParameters).respondentUser);
                        // The challenge is tagged with the adhesion SMS type and titled with the
                        // first-entry string.
                        smsBuilder.smType = SmsType.adhesion;
                        smsBuilder.setTitle(fragment.getString(R.string.first_entry_title));
                        smsBuilder.adhesionSavedState = adhesionSavedState;
                        SMSChallengeParameters smsParameters = smsBuilder.build();

                        // The challenge activity is launched from the fragment's activity, which
                        // this method does not finish.
                        Intent intent = SMSChallengeActivity.createIntent((MacroAppCompatActivity) fragment.getActivity(),
                                smsParameters, adhesionSMSChallengeNavigator);
                        fragment.getActivity().startActivity(intent);
                    }

                    @Override
                    public void onError(JsonObject error) {
                        // The dialog is dismissed before the error is reported so that it does not
                        // cover the error.
                        ProgressDialogManager.getInstance().dismissDialog();
                        ((MacroAppCompatActivity) navigationFragment.getActivity()).showApiError(error, true);
                    }
                });

    }
}
