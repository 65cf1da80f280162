/*
 * Asks the repository about the QR payment's bank reference number and posts a failure or data
 * result to resultLiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

suspend fun checkQrPaymentStatus(self: QrPaymentViewModel, resultLiveData: MutableLiveData<TypedBaseCallback<WalletActivityItem>>) {
    when (val result = self.repository.fetchBalance(self.userData, self.qrPaymentInfo?.bankReferenceNumber)) {

        is ServiceFailure -> {
            resultLiveData.postValue(result)
        }
        is DataResult -> {
            // A non-null activity goes to activityStep before the result is posted.
            result.data?.let { activity ->
                self.activityStep.postValue(NavigationEvent.OpenActivity(activity))
            }
            resultLiveData.postValue(result) // Estado EXITOSO
        }
    }
}
