/*
 * Submits a complaint request for a CreditCardPauseViewModel. submit builds a
 * CreditCardLossProcessor on Dispatchers.IO from the view model's repository and user data, stores
 * any reporting code back on the view model, then posts the outcome to the caller's LiveData. The
 * reference code is written before the post, so observers of result already see it set.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import ar.bramevan.communication.services.common.entities.SecurityHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RenewLoanSubmitCoroutine(
    private val viewModel: CreditCardPauseViewModel,
    private val operationId: String?,
    private val request: DataComplaint,
    private val securityHeader: SecurityHeader?,
    private val result: MutableLiveData<Result<ComplaintResponse>>,
) {

    suspend fun submit() {
        val repository = viewModel.repository
        val userData = viewModel.userData
        val networkOperation = withContext(
            Dispatchers.IO
        ) {
            CreditCardLossProcessor(
                operationId = operationId,
                userData = userData,
                request = request,
                securityHeader = securityHeader,
                repository = repository
            )
        }
        // Only a value result with a non-null reportingCode updates referenceCode; otherwise the
        // previous code stays.
        if (networkOperation is ValueResult<*>) {
            val complaintResponse = networkOperation.data as ComplaintResponse?
            complaintResponse?.reportingCode?.let {
                viewModel.referenceCode = it
            }
        }
        // postValue lets submit finish on any thread, and observers receive the value on the main
        // thread.
        result.postValue(networkOperation)
    }

}
