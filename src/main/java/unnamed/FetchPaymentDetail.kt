package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine block that fetches a QR payment's detail for the cancellation screen
 * (QrPaymentViewModel.fetchQrPaymentDetail) and posts the answer into its LiveData.
 */
class FetchPaymentDetail(
    val data: MutableLiveData<TypedBaseCallback<QRPaymentDetail>>,
    val qrCodePayment: QrCodePayment,
    val viewModel: QrPaymentViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchQrPaymentDetail(data, qrCodePayment)
    }
}
