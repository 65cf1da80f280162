package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ar.bramevan.custom.common.CardItem
import ar.bramevan.custom.creditCard.digitalCreditCard.data.SingleSelectCreditCardSecurityCodeResponse
import ar.bramevan.custom.login.UserData
import ar.bramevan.custom.pmc.model.SingleSelectCreditCardDetailResponse
import ar.bramevan.communication.services.common.entities.SecurityHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The suspending steps of the card pause and loss/theft complaint flow, run by its screens in the
 * view model's scope. Each one posts its outcome to the LiveData the screen observes.
 */

/** The customer's home address for the card, posted as a result (cached on the view model). */
suspend fun CreditCardPauseViewModel.fetchCustomerAddress(addressLiveData: MutableLiveData<Result5<Address2>>) {
    CustomerAddressFetch(this, addressLiveData).run()
}

/** The reasons a card can be reported for (cached on the view model); errors go to postError. */
suspend fun CreditCardPauseViewModel.fetchLossReasons(reasonsLiveData: MutableLiveData<ArrayList<InsuranceCompany2>>) {
    LossReasonsCoroutine(this, reasonsLiveData).load()
}

/** The security header (soft token) the complaint is signed with. */
suspend fun CreditCardPauseViewModel.fetchSecurityHeader(liveData: MutableLiveData<Result5<SecurityHeader>>) {
    FetchSecurityHeaderTask(this, liveData).fetch()
}

/** Records that the customer paused the card instead of reporting it (statistic only). */
suspend fun CreditCardPauseViewModel.requestPause() {
    CreditCardPauseRequestCoroutine(this).invokeSuspend()
}

/** Reports the card lost or stolen; the reply carries the complaint's reporting code. */
suspend fun CreditCardPauseViewModel.registerComplaint(
    cardNumber: String,
    dataComplaint: DataComplaint,
    securityHeader: SecurityHeader,
    complaintLiveData: MutableLiveData<Result5<ComplaintResponse>>
) {
    val processor = CreditCardLossProcessor(cardNumber, userData, dataComplaint, securityHeader, repository, null)
    @Suppress("UNCHECKED_CAST")
    val result = withContext(Dispatchers.IO) { processor.invokeSuspend(Unit) } as Result5<ComplaintResponse>
    complaintLiveData.postValue(result)
}

/** Loads the card's detail in the view model's scope; a success is kept as detailCreditSelect. */
fun CreditCardPauseViewModel.loadCreditCardDetail(card: CardItem, customerId: String?, detail: MutableLiveData<Result5<*>>) {
    viewModelScope.launch {
        val result = withContext(Dispatchers.IO) { SingleSelectCreditCardDetailFunction(card, customerId, null).invokeSuspend(Unit) } as Result5<*>
        if (result is ValueResult<*>) {
            detailCreditSelect = result.data as SingleSelectCreditCardDetailResponse?
        }
        detail.value = result
    }
}

/** Fetches the card's security code in the view model's scope (signed when the role asks for it). */
fun CreditCardPauseViewModel.loadSecurityCode(
    detail: SingleSelectCreditCardDetailResponse,
    userData: UserData,
    card: CardItem,
    code: MutableLiveData<SingleSelectCreditCardSecurityCodeResponse?>
) {
    viewModelScope.launch { CreditCardDetailCoroutine(this@loadSecurityCode, userData, detail, card, code).invoke() }
}
