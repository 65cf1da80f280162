/*
 * Puts the promotion quotation for the QR payment into promotionsLiveData, or an empty
 * DataResult(null), without a repository call, when promotions are not enabled.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class PromotionsLoader(private val viewModel: QrPaymentViewModel, private val promotionsLiveData: MutableLiveData<TypedBaseCallback<*>?>) {
    suspend operator fun invoke() {
        promotionsLiveData.value =
            if (!viewModel.rols.promotions) DataResult(null)
            else viewModel.repository.fetchQuotation(
                viewModel.userData,
                viewModel.qr,
                viewModel.initialAmount
            )
    }
}
