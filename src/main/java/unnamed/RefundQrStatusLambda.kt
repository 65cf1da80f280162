/*
 * Calls findContact with the user token, the last QR payment's bank reference, the refund value
 * and the cancellation operation's mnemonic, then sets the result on the LiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

suspend fun refundQrStatus(
    liveData: MutableLiveData<TypedBaseCallback<QrCodePayment>>,
    viewModel: QrPaymentViewModel
) {
    // Either !! throws NullPointerException before any request is made.
    liveData.setValue(
        viewModel.repository.findContact(
            viewModel.userData.token(),
            viewModel.lastQrCodePayment!!.paymentBankReferenceNumber,
            viewModel.refundQrValue,
            viewModel.cancellationQr!!.qrPaymentOperationType.mnemonic
        )
    )
}
