package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the card holder address via CreditCardHomeAddressFetcher and posts the result to addressLiveData.
 */
internal class CustomerAddressFetch(
    private val viewModel: CreditCardPauseViewModel,
    private val addressLiveData: MutableLiveData<Result<Address>>
) {
    suspend fun run() {
        val creditCardRepository = viewModel.repository
        val creditCardItem = viewModel.creditCardItem
        val brand = creditCardItem.brand

        // The fetch runs on the IO dispatcher; postValue is used below, so posting is not tied to
        // the calling thread.
        val serviceResult = withContext(Dispatchers.IO) {
            CreditCardHomeAddressFetcher(creditCardItem, creditCardRepository, brand).run()
        }

        when (serviceResult) {
            is ServiceSuccess -> {
                val result = serviceResult.data
                // A null at any step of this chain leaves customerAddress null, and that null is
                // still posted as a success.
                viewModel.customerAddress = result?.creditCard?.creditCardAccount?.customer?.address
                addressLiveData.postValue(ServiceSuccess(viewModel.customerAddress))
            }
            is Failure -> {
                addressLiveData.postValue(Failure(serviceResult.serviceError))
            }
        }
    }
}
