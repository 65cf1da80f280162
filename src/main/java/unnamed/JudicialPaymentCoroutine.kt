/*
 * Submits a judicial payment from the chosen account, posts the outcome to
 * transferJudicialProcessed, then clears the loading message. A role check decides whether a token
 * header is fetched first. If that fetch fails, its error is posted in place of a payment result
 * and submitPayment is skipped. Success data and ServiceError objects go to the same LiveData, so
 * observers must tell them apart by type.
 */
package unnamed

import ar.bramevan.communication.services.common.entities.SecurityHeader
import ar.bramevan.custom.common.AccountItem
import ar.bramevan.custom.depositsJudicial.data.model.SelectAccoutJudicialPaymentResponse

class JudicialPaymentCoroutine(
    viewModel: JudicialPaymentViewModel,
    productCode: String,
    response: SelectAccoutJudicialPaymentResponse,
    account: AccountItem
) {
    private var viewModel: JudicialPaymentViewModel

    private var productCode: String

    private var response: SelectAccoutJudicialPaymentResponse

    private var account: AccountItem

    init {
        this.viewModel = viewModel
        this.productCode = productCode
        this.response = response
        this.account = account
    }

    suspend operator fun invoke() {
        var header: SecurityHeader? = null
        var serviceErrorResult: ServiceErrorResult3? = null
        // Without this role, header stays null and submitPayment is called without one.
        if (AuthenticationHelper.isStatusTwo("ROL@PagosJudicialesCircuitoCerrado")) {
            val fetchTokenResult: Result5<*> =
                viewModel.repository.fetchToken(viewModel.userData)
            if (fetchTokenResult is ValueResult) {
                header = (fetchTokenResult as ValueResult).data as SecurityHeader?
            } else if (fetchTokenResult is ServiceErrorResult3) {
                serviceErrorResult = fetchTokenResult as ServiceErrorResult3
            }
        }
        if (serviceErrorResult == null) {
            val result: Result5<*> = viewModel.repository.submitPayment(
                viewModel.userData, productCode, response, account, header
            )
            if (result is ValueResult) {
                // Posts the success data as is; the error branch below posts a serviceError object
                // to the same LiveData.
                viewModel.transferJudicialProcessed
                    .postValue((result as ValueResult).data)
            } else if (result is ServiceErrorResult3) {
                viewModel.transferJudicialProcessed
                    .postValue((result as ServiceErrorResult3).serviceError)
            }
        }
        if (serviceErrorResult != null) {
            viewModel.transferJudicialProcessed
                .postValue(serviceErrorResult.serviceError)
        }
        // Runs on every path, errors included, and uses setValue, so invoke must be running on the
        // main thread at this point.
        viewModel.loadingScreenMessage.setValue("")
    }
}
