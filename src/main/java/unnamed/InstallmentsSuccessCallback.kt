/*
 * Stores a non-null installments reply in viewModel.cuotasInfo and posts it. A null reply posts a
 * general ServiceFailure and leaves cuotasInfo untouched.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class InstallmentsSuccessCallback(
    private val viewModel: QrPaymentViewModel,
    private val result: MutableLiveData<TypedBaseCallback<Any>>
): ((InstallmentsRequest?) -> Unit) {

    override fun invoke(response: InstallmentsRequest?) {
        if (response != null) {
            viewModel.cuotasInfo = response
            result.postValue(DataResult(response))
        } else {
            result.postValue(ServiceFailure(ServiceError.generalError()))
        }
    }

}
