/*
 * Fetches a credit card's pause status on the IO dispatcher and publishes it through the given
 * LiveData. On a value result, it first copies the state's mnemonic and short description into the
 * view model's creditCardItem and marks it as having a status. Error results are posted unchanged.
 * Any other result is not posted.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreditCardPauseStatusCoroutine(
    val _fetchAccount: CreditCardPauseViewModel,
    val repository_V12: String,
    val userApi: MutableLiveData<Result5<CreditCardPause>>
) {
    suspend fun invokeSuspend() {
        // Read only so that an uninitialized repository fails here
        _fetchAccount.repository
        val creditCardItem = _fetchAccount.creditCardItem
        val userData = _fetchAccount.userData
        @Suppress("UNCHECKED_CAST")
        val tmp = withContext(Dispatchers.IO) { CreditCardFetcher(userData, creditCardItem, repository_V12, null).invokeSuspend(Unit) } as Result5<CreditCardPause>
        if (tmp is ValueResult<*>) {
            val it = tmp.data as CreditCardPause?
            _fetchAccount.creditCardItem.status = it?.creditCardPauseState?.mnemonic
            _fetchAccount.creditCardItem.statusShortDesc = it?.creditCardPauseState?.shortDesc
            _fetchAccount.creditCardItem.hasStatus = true
            // postValue is used because this can run off the main thread.
            userApi.postValue(tmp)
        } else if (tmp is ServiceErrorResult3) {
            userApi.postValue(tmp)
        }
    }
}
