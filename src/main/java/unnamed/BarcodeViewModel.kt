/*
 * Looks up invoice details for a scanned barcode and runs the card detail and pause requests that
 * follow, publishing results through LiveData. fetchBarcodeResponse keeps the code and reply in
 * barCode and barcodeResponse and loads the ARS accounts once. repository and userContext must be
 * set before it runs. Step changes go through moveToStep, and card replies and refusal messages
 * arrive in the info and messagePopup fields.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.bramevan.custom.common.AccountItem
import ar.bramevan.custom.common.CardItem
import ar.bramevan.custom.login.UserData
import ar.bramevan.virtualWallet.common.UserContext
import ar.bramevan.virtualWallet.common.`$AutoValue_UserContext`
import kotlinx.coroutines.launch

class BarcodeViewModel : ViewModel() {
    lateinit var repository: MassiveSelectBarCodeRepository
    /**
     * Stays null until the first moveToStep call creates it.
     */
    var actualStep: MutableLiveData<Event2>? = null

    lateinit var userData: UserData
    lateinit var userContext: UserContext
    var barcodeResponse: BarcodeResponse? = null
    var barCode: String = ""

    val infoDetailCard = MutableLiveData<JsonObject>()
    val infoPusadoCard = MutableLiveData<JsonObject>()
    val messagePopupDetail = MutableLiveData<String>()
    val messagePopupPausado = MutableLiveData<String>()
    var accounts: List<Any>? = null

    /**
     * The first call creates the LiveData with an Idle step and then sets nextStep on it straight
     * away; later calls only set the value.
     */
    fun moveToStep(nextStep: Event2) {
        actualStep = actualStep ?: MutableLiveData(Event2.Idle())
        actualStep!!.value = nextStep
    }


    fun fetchBarcodeResponse(
        barCode: String,
        secondaryCode: String?
    ): MutableLiveData<Result5<BarcodeResponse>> {
        val result = MutableLiveData<Result5<BarcodeResponse>>()
        viewModelScope.launch {
            this@BarcodeViewModel.barCode = barCode
            // The casts to the AutoValue class throw ClassCastException if userContext is any
            // other UserContext implementation.
            val resultServices = this@BarcodeViewModel.repository.fetchBarCodeDetails(
                barCode,
                (this@BarcodeViewModel.userContext as `$AutoValue_UserContext`).idTypeMnemonic,
                (this@BarcodeViewModel.userContext as `$AutoValue_UserContext`).idNumber,
                secondaryCode
            )

            if (resultServices is ValueResult<BarcodeResponse>) {
                barcodeResponse = resultServices.data
                // Accounts are fetched only while the cache is null, so later barcodes reuse the
                // first list.
                if (accounts == null)
                    accounts = InvoiceHelper.getAccountsAndCards("ARS")

            } else {
                // Any non-value result clears the previous reply so it is not used for the new
                // code.
                barcodeResponse = null

            }
            // The caller gets the raw result, whether it succeeded or not.
            result.value = resultServices
        }
        return result


    }


    /** Pays the invoice read from the barcode from the account (see loadBarcodeInvoice). */
    fun sendAdhesion(account: AccountItem, isCustomAmount: Boolean, amount: String?) {
        viewModelScope.launch { loadBarcodeInvoice(this@BarcodeViewModel, account, isCustomAmount, amount) }
    }

    /** Asks for the card's detail (see cardDetailLoad). */
    fun loadCardDetail(card: CardItem, cardId: String) {
        viewModelScope.launch { cardDetailLoad(this@BarcodeViewModel, card, cardId) }
    }

    /** A new card detail request forgets the message of the previous one. */
    fun prepareCardDetailLoad() {
        messagePopupDetail.value = null
    }

    /** Asks for the card's paused state: the reply in infoPusadoCard, a refusal's message in messagePopupPausado. */
    fun sendLink(userData: UserData, card: CardItem, cardNumber: String) {
        // postValue lets these callbacks run on whatever thread the request reports from.
        SingleSelectCreditCardPauseRequest(userData, card, cardNumber).execute(object : ReceiptCallback {
            override fun onReceiptReady(data: JsonObject) {
                infoPusadoCard.postValue(data)
            }

            override fun onError(data: JsonObject) {
                messagePopupPausado.postValue(MacroUtils.getErrorMessage(data))
            }
        })
    }
}
