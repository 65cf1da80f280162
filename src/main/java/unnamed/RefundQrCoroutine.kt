/*
 * Requests details for the last QR payment's reference and qrId, keeping both on a DataResult, and
 * passes every result to callback; lastQrCodePayment must be set.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

suspend fun QrPaymentViewModel.refundQr(
    qrId: String,
    callback: MutableLiveData<TypedBaseCallback<QrCodePayment>>,
) {
    repository.fetchAccountDetails(
        userData.token(),
        lastQrCodePayment!!.paymentBankReferenceNumber, qrId
    ).also {
        if (it is DataResult) {
            cancellationQr = it.data
            refundQrValue = qrId
        }
        callback.value = it
    }
}
