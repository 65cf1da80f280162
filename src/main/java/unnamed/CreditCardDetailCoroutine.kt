/*
 * Fetches the security code for a selected credit card and publishes it, sometimes after first
 * requesting a security header. When the role check passes, invoke asks the repository for a
 * SecurityHeader. A failure there skips the security code call and goes straight to the error
 * popup. Otherwise getSecurityCode runs with the header, which stays null when the role check does
 * not pass. Its value is posted to securityCodeLiveData, while errors go to the view model's
 * messagePopup.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import ar.bramevan.communication.services.common.entities.SecurityHeader
import ar.bramevan.custom.common.CardItem
import ar.bramevan.custom.creditCard.digitalCreditCard.data.SingleSelectCreditCardSecurityCodeResponse
import ar.bramevan.custom.login.UserData
import ar.bramevan.custom.pmc.model.SingleSelectCreditCardDetailResponse

class CreditCardDetailCoroutine(
    viewModel: CreditCardPauseViewModel,
    userData: UserData,
    response: SingleSelectCreditCardDetailResponse?,
    item: CardItem,
    securityCodeLiveData: MutableLiveData<SingleSelectCreditCardSecurityCodeResponse?>
) {
    private var viewModel: CreditCardPauseViewModel

    private var userData: UserData

    private var response: SingleSelectCreditCardDetailResponse? = null

    private var item: CardItem

    private var securityCodeLiveData: MutableLiveData<SingleSelectCreditCardSecurityCodeResponse?>

    /**
     * Copies the constructor arguments into the fields; invoke only reads them and never reassigns
     * any.
     */
    init {
        this.viewModel = viewModel
        this.userData = userData
        this.response = response
        this.item = item
        this.securityCodeLiveData = securityCodeLiveData
    }

    suspend operator fun invoke() {
        var header: SecurityHeader? = null
        var serviceErrorResult: ServiceErrorResult3? = null
        // Only when this role reports status two is a header fetched; otherwise header stays null
        // and the call below still runs.
        if (AuthenticationHelper.isStatusTwo("ROL@TarjetaDeCreditoDigital")) {
            val fetchTokenResult: Result5<*> = viewModel.repository.fetchSecurityHeader(
                userData
            )
            if (fetchTokenResult is ValueResult) {
                // A ValueResult carrying null also leaves header null, and getSecurityCode is
                // still called with it.
                header = (fetchTokenResult as ValueResult).data as SecurityHeader?
            } else if (fetchTokenResult is ServiceErrorResult3) {
                serviceErrorResult = fetchTokenResult as ServiceErrorResult3
            }
        }
        if (serviceErrorResult == null) {
            val result: Result5<*> = viewModel.repository.getSecurityCode(response, userData, item, header)
            if (result is ValueResult) {
                // postValue hands the value to the main thread later and is callable from any
                // dispatcher, whereas the setValue calls for messagePopup must run on the main
                // thread.
                securityCodeLiveData.postValue((result as ValueResult).data as SingleSelectCreditCardSecurityCodeResponse?)
            } else if (result is ServiceErrorResult3) {
                viewModel.messagePopup.setValue(result.serviceError.cmmError.message.toString())
            }
        }
        // Kept apart from the block above so a header failure shows its own message; a result of
        // neither known type produces no output.
        if (serviceErrorResult != null) {
            viewModel.messagePopup.setValue(serviceErrorResult.serviceError.cmmError.message.toString())
        }
    }
}
