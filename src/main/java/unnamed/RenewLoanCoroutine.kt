/*
 * Runs the renewal confirmation through the view model held as repository. It turns the result
 * into a logged event and posts a LoanRenewalStep on its _activityStep live data.
 */
package unnamed

import ar.bramevan.MacroAppCompatActivity
import ar.bramevan.communication.services.common.entities.SecurityHeader

// Confirms the loan renewal and posts the resulting step
class RenewLoanCoroutine(private val repository:LoanRenewalViewModel,
                         private val requestId:String,
                         private val securityHeader: SecurityHeader,
                         private val activity: MacroAppCompatActivity){
    suspend fun load(){
        val result = repository.confirmRenewLoan(requestId, securityHeader)

        // A success logs the OK event and posts Success. A service error logs the FAIL event,
        // sends an analytics event and posts Error with the error info. Any other result posts
        // nothing.
        if(result is ValueResult<*>){
            SystemUserSession.logEvent("RENOVACION-PRESTAMO-OK")
            repository._activityStep.postValue(LoanRenewalStep.Success)
        }else if (result is ServiceErrorResult3){
            SystemUserSession.logEvent("RENOVACION-PRESTAMO-FAIL")

            AnalyticsTracker2.trackEvent(activity,"Solicitud_RenovacionPrestamo_Error_8")
            repository._activityStep.postValue(LoanRenewalStep.Error(result.serviceError.cmmError.toInfo()))
        }
    }
}
