/*
 * Handles the reply to a customer contact lookup for a personal loan. When the reply yields a
 * phone number, it records a new loan management state on the activity and opens the SMS challenge
 * screen for that number. Otherwise it asks for a branch message and hands the reply to a
 * PersonalLoansReceiptCallback. Errors are turned into a message and a severity and shown through
 * the activity. The activity, item and destiny given to the constructor feed the new state and the
 * navigation.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.sms.SMSChallengeFragment;
import ar.bramevan.custom.challenge.sms.$AutoValue_SMSChallengeParameters;
import ar.bramevan.custom.challenge.sms.SMSChallengeParameters;
import ar.bramevan.custom.challenge.sms.results.$AutoValue_SingleSelectCustomerStatusContactsRes_Success;
import ar.bramevan.custom.challenge.sms.results.SingleSelectCustomerStatusContactsRes;
import ar.bramevan.custom.personalLoans.AutoValue_PersonalLoansSmsChallengeNavigator;
import ar.bramevan.custom.personalLoans.PersonalLoansActivity;
import ar.bramevan.custom.personalLoans.values.PersonalLoansItem;
import ar.bramevan.custom.personalLoans.values.$AutoValue_PersonalLoansManagementState;
import ar.bramevan.custom.personalLoans.values.AutoValue_PersonalLoansManagementState;
import ar.bramevan.model.FundDestiny;

public class PersonalLoansSmsCallback implements ReceiptCallback {

    public final PersonalLoansActivity activity;
    public final PersonalLoansItem item;
    public final FundDestiny destiny;

    public PersonalLoansSmsCallback(PersonalLoansActivity activity,
                                    PersonalLoansItem item,
                                    FundDestiny destiny) {
        this.activity = activity;
        this.item = item;
        this.destiny = destiny;
    }


    @Override
    public void onReceiptReady(JsonObject info) {
        // The reply is parsed and cast to the Success case, and the phone number is read directly
        // from the generated AutoValue field.
        SingleSelectCustomerStatusContactsRes.Success customerStatusContact = (SingleSelectCustomerStatusContactsRes.Success) SingleSelectCustomerStatusContactsRes.parseOrDefault(info);
        String phoneNumber = (($AutoValue_SingleSelectCustomerStatusContactsRes_Success) customerStatusContact).customerPhoneNumber;
        // An empty number means no SMS challenge is started; the else branch switches to the
        // branch message request instead.
        if (!phoneNumber.isEmpty()) {
            // The state is stored on the activity and then read back through its AutoValue class
            // for the user data and SMS type used below.
            activity.mPersonalLoansManagementState = new AutoValue_PersonalLoansManagementState(activity.muserData,
                    item, destiny, SmsType.personalLoans, customerStatusContact);
            $AutoValue_PersonalLoansManagementState state = ($AutoValue_PersonalLoansManagementState) activity.mPersonalLoansManagementState;
            // call sms challenge
            RespondentUser respondentUser = RespondentUser.fromUserData(state.userData, "UFL",
                    phoneNumber, false, false);

            AutoValue_PersonalLoansSmsChallengeNavigator navigator = new AutoValue_PersonalLoansSmsChallengeNavigator(activity);

            //start sms challenge screen
            $AutoValue_SMSChallengeParameters.Builder paramsBuilder = new $AutoValue_SMSChallengeParameters.Builder();
            paramsBuilder.setRespondentUser(respondentUser);
            paramsBuilder.smType = state.smType;
            paramsBuilder.setTitle(activity.getString(R.string.pl_title));
            SMSChallengeParameters parameters = paramsBuilder.build();
            // The progress dialog is dismissed just before the challenge fragment replaces the
            // current content.
            ProgressDialogManager.getInstance().dismissDialog();

            SMSChallengeFragment fragment = SMSChallengeFragment.newInstance(parameters, navigator);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment, "smsChallengeFragment");
            // Adding to the back stack under SMSChallenge lets Back pop the challenge and restore
            // the previous fragment.
            transaction.addToBackStack("SMSChallenge");
            transaction.commit();
        }else{
            AnalyticsTracker.requestMessage("sucursalMessageDetailTypeLoan", new PersonalLoansReceiptCallback(activity));
        }
    }

    @Override
    public void onError(JsonObject errorInfo){
        String errorMessage = activity.getErrorMessage(errorInfo);
        MacroUtils.Severity severity = MacroUtils.getErrorSeverity(errorInfo);
        PersonalLoansActivity.showLoanError(activity, errorMessage, severity);
    }
}
