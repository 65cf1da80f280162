/*
 * Turns the reply of singleSelectCustomerStatusContacts into the next confirmation step of the
 * loan renewal and posts it to the view model's LiveData. On success it copies the logged-in
 * session's identity into a respondent user, adds the phone number from the reply, and posts an
 * SmsChallenge step. On failure it posts an Error step built from the parsed error.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.custom.challenge.sms.results.$AutoValue_SingleSelectCustomerStatusContactsRes_Success;
import ar.bramevan.custom.challenge.sms.results.SingleSelectCustomerStatusContactsRes;

/**
 * Customer status of the loan renewal's confirmation (RenewLoansDetailsFragment): with the
 * customer's phone the renewal goes on to the SMS challenge, as the session's respondent; a refused
 * status is an error step.
 */
public class CustomerStatusCallback implements ReceiptCallback {
    public final LoanRenewalViewModel viewModel;

    public CustomerStatusCallback(LoanRenewalViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(JsonObject response) {
        CMMError error = CMMError.fromJsonOrDefault(response, "singleSelectCustomerStatusContacts");
        // postValue lets the reply arrive on any thread; observers receive the step on the main
        // thread.
        viewModel.get_confirmationStep().postValue(new LoanRenewalStep.Error(error.toInfo()));
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        $AutoValue_SingleSelectCustomerStatusContactsRes_Success contacts =
                ($AutoValue_SingleSelectCustomerStatusContactsRes_Success) SingleSelectCustomerStatusContactsRes.parseOrDefault(receipt);
        $AutoValue_UserSession session = ($AutoValue_UserSession) viewModel.getRenewLoanContext().getUserData();
        $AutoValue_RespondentUser.Builder builder = new $AutoValue_RespondentUser.Builder();
        builder.setUserId(session.userId);
        builder.idType = session.idType;
        builder.idNumber = session.idNumber;
        // The entity BV comes from BanelcoSessionHelper, not from the session like the other
        // identity fields.
        builder.entityBV = BanelcoSessionHelper.getEntityBv();
        builder.entityMIS = session.entityMIS;
        // These three values are fixed for every renewal, whatever the session holds.
        builder.phoneVerified = Boolean.TRUE;
        builder.setCustomerPhoneNumber(contacts.customerPhoneNumber);
        builder.functionality = "UFL";
        builder.functionalityConfig = "";
        builder.firstName = session.firstName;
        builder.lastName = session.lastName;
        builder.email = session.emailAddressComplete;
        viewModel.get_confirmationStep().postValue(new LoanRenewalStep.SmsChallenge(builder.build()));
    }
}
