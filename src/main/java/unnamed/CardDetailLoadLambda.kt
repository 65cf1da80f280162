/*
 * Resets the view model's detail state, runs the card transaction request on the IO dispatcher,
 * then posts the returned data to infoDetailCard or shows the service error message in
 * messagePopupDetail.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import ar.bramevan.custom.common.CardItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun cardDetailLoad(viewModel: BarcodeViewModel, cardItem: CardItem, cardId: String) {
    viewModel.prepareCardDetailLoad()
    val transactionRequest = CardTransactionCoroutine(cardItem, cardId, null)
    // A result that is neither ValueResult nor ServiceErrorResult3 updates neither LiveData.
    when (val result = withContext(Dispatchers.IO, transactionRequest as suspend CoroutineScope.() -> Result5<*>)) {
        is ValueResult<*> -> (viewModel.infoDetailCard as MutableLiveData<Any?>).postValue(result.data)
        is ServiceErrorResult3 -> viewModel.messagePopupDetail.setValue(result.serviceError.cmmError.message.toString())
    }
}
