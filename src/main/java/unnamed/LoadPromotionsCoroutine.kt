/*
 * Applies promotions to the view model's QR payment when its role flags allow, then posts a
 * completion signal either way.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class LoadPromotionsCoroutine(viewModel: QrPaymentViewModel, resultLiveData: MutableLiveData<TypedBaseCallback<Any>>) {
    private var viewModel: QrPaymentViewModel
    private val resultLiveData: MutableLiveData<TypedBaseCallback<Any>>

    init {
        this.viewModel = viewModel
        this.resultLiveData = resultLiveData
    }

    suspend operator fun invoke() {
        if (viewModel.rols.promotions) {
            viewModel.applyPromotions(viewModel.qr, viewModel.initialAmount)
        }
        // Null serves as the completion signal, so observers must accept a null TypedBaseCallback.
        resultLiveData.postValue(null)
    }
}
