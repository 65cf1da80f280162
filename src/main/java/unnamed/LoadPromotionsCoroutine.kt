package unnamed

import androidx.lifecycle.MutableLiveData

class LoadPromotionsCoroutine(viewModel: QrPaymentViewModel, resultLiveData: MutableLiveData<ApiResult<Any>>) {
    private var viewModel: QrPaymentViewModel
    private val resultLiveData: MutableLiveData<ApiResult<Any>>

    init {
        this.viewModel = viewModel
        this.resultLiveData = resultLiveData
    }

    suspend operator fun invoke() {
        if (viewModel.rols.promotions) {
            viewModel.applyPromotions(viewModel.qr, viewModel.initialAmount)
        }
        // Posts null whether or not promotions were applied, so observers are signalled either
        // way.
        resultLiveData.postValue(null)
    }
}
