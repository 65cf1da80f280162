package unnamed

import androidx.lifecycle.MutableLiveData

suspend fun QrPaymentViewModel.fetchQrPaymentDetail(
    data: MutableLiveData<TypedBaseCallback<QRPaymentDetail?>>,
    qrCodePayment: QrCodePayment
) {
    // Reuses the cached cancellation when the same reference number is requested again, and skips
    // the network call.
    val result = if (
        qrCodePayment.paymentBankReferenceNumber == lastQrCodePayment?.paymentBankReferenceNumber
        && paymentCancellation != null
    ) {
        // Only cancellationDetails carries real data. Every other field is an empty or zero
        // placeholder.
        val qrPaymentDetail = QRPaymentDetail(
            paymentHeader = PaymentDescription(description = ""),
            paymentAmount = PaymentAmount(amount = 0.0),
            cancellationDetails = paymentCancellation!!,
            qrPayment = QrCodePayment(
                amount = 0.0,
                creationDate = "",
                paymentStatus = QrPaymentStatus("","","",""),
                qrCodeType = "",
                wallet = WalletCard.empty(),
                qrCodeToUse = PaymentDescription(""),
                merchantInvoiceCode = "",
                paymentBankReferenceNumber = "",
                operationId = 0.0,
                commerceName = "",
                currency = Currency2.empty(),
                currencyLocal = "",
                commerce = Commerce(""),
                paymentOperationType = QrPaymentOperationType("","","",""),
                paymentId = null,
                paymentDate = null
            ),
            statusCode = 0,
            collection = WalletCard2(""),
            paymentMethodType = WalletPaymentMethodType("", "", ""),
        )
        DataResult(qrPaymentDetail)
    } else {
        repository.fetchPaymentDetail(
            token = userData.token(),
            paymentBankReferenceNumber = qrCodePayment.paymentBankReferenceNumber
        ).also {
            // The cache changes only on success. A null detail clears paymentCancellation, so the
            // next call fetches again.
            if (it is DataResult) {
                paymentCancellation = it.data?.cancellationDetails
                lastQrCodePayment = qrCodePayment
            }
        }
    }
    data.value = result
}
