/*
 * Loads a QR payment's detail. When the same bank reference number is asked for again, it reuses
 * the last fetched cancellation details instead of calling the repository.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

suspend fun QrPaymentViewModel.fetchQrPaymentDetail(
    data: MutableLiveData<TypedBaseCallback<QRPaymentDetail>>,
    qrCodePayment: QrCodePayment
) {
    // The cache is used only when the reference matches and cancellation details were stored. A
    // fetch that returned null details is therefore repeated next time.
    val result = if (
        qrCodePayment.paymentBankReferenceNumber == lastQrCodePayment?.paymentBankReferenceNumber
        && paymentCancellation != null
    ) {
        // Only cancellationDetails and the cached payment carry real data. Every other field is an
        // empty placeholder.
        val qrPaymentDetail = QRPaymentDetail(
            PaymentAccount(),
            GenericDetail(),
            paymentCancellation,
            lastQrCodePayment!!,
            0,
            WalletCard2(""),
            WalletPaymentMethodType("", "", ""),
        )
        DataResult(qrPaymentDetail)
    } else {
        repository.fetchPaymentDetail(
            userData.token(),
            qrCodePayment.paymentBankReferenceNumber
        ).also {
            // Only a DataResult updates the cache, and failures leave the previous entry in place.
            if (it is DataResult) {
                paymentCancellation = it.data?.cancellationDetails
                lastQrCodePayment = qrCodePayment
            }
        }
    }
    data.value = result
}
