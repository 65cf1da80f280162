/*
 * Loads loss reasons on Dispatchers.IO, then stores the list on the view model and posts it to the
 * given live data, or forwards a service error to the view model.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LossReasonsCoroutine(private val viewModel: CreditCardPauseViewModel, private val reasonsLiveData:MutableLiveData<ArrayList<InsuranceCompany2>>) {
    suspend fun load(){
        // Fails if the repository has not been set yet
        viewModel.repository
        val result = withContext(Dispatchers.IO) { LossReasonLoader(null).invokeSuspend(Unit) }

        // A result that is neither a ValueResult nor a ServiceErrorResult3 posts nothing.
        if (result is ValueResult<*>){
            val data = result.data
            @Suppress("UNCHECKED_CAST")
            viewModel.lossReasons = data as ArrayList<InsuranceCompany2>
            reasonsLiveData.postValue(data)
        }else if (result is ServiceErrorResult3){
            viewModel.postError(result.serviceError.cmmError)
        }
    }
}
