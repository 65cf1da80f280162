/*
 * Confirms a loan renewal and moves the view model's step LiveData to Success or Error, logging a
 * session event either way. Other result types leave the step unchanged.
 */
package unnamed

import ar.bramevan.MacroAppCompatActivity

class RenewLoanCoroutine2(
    val activity: LoanRenewalViewModel,
    val context: String,
    val loanId: MacroAppCompatActivity
) {
    suspend fun invokeSuspend() {
        // Passes the context string and null as the second argument.
        val result = activity.confirmRenewLoan(context, null)
        if (result is ValueResult<*>) {
            SystemUserSession.logEvent("RENOVACION-PRESTAMO-OK")
            activity._activityStep.postValue(LoanRenewalStep.Success)
        } else if (result is ServiceErrorResult3) {
            // Only the error path sends this analytics event, with loanId as its first argument.
            AnalyticsTracker2.trackEvent(
                loanId,
                "Solicitud_RenovacionPrestamo_Error_8"
            )
            SystemUserSession.logEvent("RENOVACION-PRESTAMO-FAIL")
            activity._activityStep.postValue(
                LoanRenewalStep.Error(result.serviceError.cmmError.toInfo())
            )
        }
    }
}
