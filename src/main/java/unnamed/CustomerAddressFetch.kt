/*
 * Runs the card holder address lookup on the IO dispatcher, stores the address on the shared view
 * model and then posts either that address or the service error to the LiveData that observers
 * watch.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the card holder address via CreditCardHomeAddressFetcher and posts the result to addressLiveData.
 */
internal class CustomerAddressFetch(
    private val viewModel: CreditCardPauseViewModel,
    private val addressLiveData: MutableLiveData<Result5<Address2>>
) {
    suspend fun run() {
        val creditCardRepository = viewModel.repository
        val creditCardItem = viewModel.creditCardItem
        val brand = creditCardItem.brand

        // Only the fetcher runs on IO; run() resumes on the caller's context before the result is
        // handled.
        val serviceResult = withContext(Dispatchers.IO) {
            CreditCardHomeAddressFetcher(creditCardItem, creditCardRepository, brand, null).invokeSuspend(Unit)
        }

        when (serviceResult) {
            is ValueResult<*> -> {
                // A null payload or any null link in the chain leaves customerAddress null, and
                // that null is still posted as a ValueResult.
                val result = serviceResult.data as CreditCardInfo2?
                viewModel.customerAddress = result?.creditCard?.creditCardAccount?.customer?.address
                addressLiveData.postValue(ValueResult(viewModel.customerAddress))
            }
            is ServiceErrorResult3 -> {
                // Any result other than these two types posts nothing.
                @Suppress("UNCHECKED_CAST")
                addressLiveData.postValue(ServiceErrorResult3(serviceResult.serviceError) as Result5<Address2>)
            }
        }
    }
}
