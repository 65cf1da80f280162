package unnamed

import ar.bramevan.communication.services.common.values.RespondentUser
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes

/**
 * Steps of the loan renewal flow that the view model posts and the renewal screens observe. Idle
 * is posted back after a step was handled, so a re-delivered value is not handled twice.
 */
sealed class LoanRenewalStep {
    object Idle : LoanRenewalStep()
    object Loading : LoanRenewalStep()
    object SessionExpired : LoanRenewalStep()
    object Navigate : LoanRenewalStep()
    object Close : LoanRenewalStep()
    object Success : LoanRenewalStep()
    object Confirmed : LoanRenewalStep()
    object Pending : LoanRenewalStep()
    object ConnectionError : LoanRenewalStep()
    object GoToStart : LoanRenewalStep()
    object GoToMyTickets : LoanRenewalStep()
    class SmsChallenge(val respondentUser: RespondentUser) : LoanRenewalStep()
    class Error(val error: ServiceError) : LoanRenewalStep()
    class Warning(val success: GetEnumRes.Success) : LoanRenewalStep()
}
