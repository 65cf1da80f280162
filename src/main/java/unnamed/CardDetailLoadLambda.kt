package unnamed

import androidx.lifecycle.MutableLiveData
import ar.bramevan.custom.common.CardItem

suspend fun cardDetailLoad(viewModel: BarcodeViewModel, cardItem: CardItem, cardId: String) {
    viewModel.prepareCardDetailLoad()
    val transactionRequest = CardTransactionCoroutine(cardItem, cardId, null)
    // Runs the card transaction on Dispatchers.IO. Success posts the data, and failure shows the
    // error message in the detail popup.
    when (val result = withContext(Dispatchers.IO, transactionRequest)) {
        is ServiceSuccess -> (viewModel.infoDetailCard as MutableLiveData<Any?>).postValue(result.data)
        is Failure -> viewModel.messagePopupDetail.setValue(result.serviceError.cmmError.message.toString())
    }
}
