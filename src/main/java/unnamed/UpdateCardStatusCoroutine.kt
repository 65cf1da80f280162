/*
 * Sends the new pause state for a credit card on the IO dispatcher. On success it stores the
 * returned status on the view model's card item and posts it. On a service error it posts the
 * error instead.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateCardStatusCoroutine(
    private val viewModel: CreditCardPauseViewModel,
    private val creditCardId: String,
    private val newState: String,
    private val resultLiveData: MutableLiveData<Any>
) {

    suspend fun updateStatus() {
        // Reading the lateinit repository fails fast when it has not been set
        viewModel.repository
        // The fetcher is cast to a suspend lambda so withContext runs it as the block.
        val result = withContext(
            Dispatchers.IO,
            CreditCardPauseStateFetcher(
                creditCardId,
                viewModel.userData,
                viewModel.userData.systemUserId(),
                newState,
                null
            ) as suspend CoroutineScope.() -> Any?
        )

        when (result) {
            is ValueResult<*> -> {
                // The status is stored before posting, so observers see the updated item.
                viewModel.creditCardItem.status = result.data as String?
                this.resultLiveData.postValue(result.data)
            }

            is ServiceErrorResult3 -> {
                this.resultLiveData.postValue(result.serviceError)
            }
        }
    }
}
