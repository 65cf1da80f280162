/*
 * Submits a scanned barcode invoice in two stages. First it obtains a security header: the
 * callback-based identity client is suspended on until IdentityCallback resumes with a Result5.
 * Only when that gives non-null data is BarcodeInvoiceWorker run on the IO dispatcher. The worker
 * receives the data as a SoftTokenSchema along with the account, cache flag and cost. The outcome
 * reaches the view model as a ShowOkMessage or ShowError step, and viewModel.barcodeResponse must
 * be non-null.
 */
package unnamed

import ar.bramevan.custom.common.AccountItem
import ar.bramevan.custom.pmc.model.EftOriginCompany
import ar.bramevan.virtualWallet.common.UserContext
import com.qualevik.fidosdklib.R
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadBarcodeInvoice(viewModel: BarcodeViewModel,
                                      account: AccountItem,
                                      useCache: Boolean,
                                      cost: String?) {

    val repository: MassiveSelectBarCodeRepository = viewModel.repository
    val userContext: UserContext = viewModel.userContext

    // Suspends until IdentityCallback resumes the continuation with the identity result.
    val identityResponse = suspendCoroutine<Result5<*>> {
        // Identity client depends on an instance of both Request Sender and Security Header Clients
        val requestSender = RequestSender(repository.ctx, repository.ctx.getString(R.string.server_url))
        val identityClient = SecurityHeaderClient(requestSender, false)

        identityClient.requestSecurityHeader(userContext.idTypeMnemonic(), userContext.idNumber(), userContext.systemUserId(), IdentityCallback(userContext, it))
    }

    // A non-value result or null data ends the flow with an error step, and the worker never runs.
    if (identityResponse !is ValueResult<*> || identityResponse.data == null) {
        viewModel.moveToStep(Event2.ShowError(identityResponse as ServiceErrorResult3))
        return
    }

    // BarcodeInvoiceWorker is passed as the block of withContext, so its work runs on the IO
    // dispatcher.
    val result = withContext(Dispatchers.IO,
        BarcodeInvoiceWorker(repository, userContext, identityResponse.data as SoftTokenSchema, viewModel.barcodeResponse!!, account, useCache, cost))

    if (result is ValueResult<*>) {
        // retrieve company info from barcode response
        // verify first a valid company was sent
        var company = EftOriginCompany()
        // The company starts as an empty EftOriginCompany and is replaced only when both the
        // invoice and its company are present.
        val invoice: InvoiceCriteria? = viewModel.barcodeResponse!!.invoice
        if (invoice != null){
            val validatedCompany = invoice.eftOriginCompany
            if (validatedCompany != null) company = validatedCompany.toEftOriginCompany()
        }
        viewModel.moveToStep(Event2.ShowOkMessage(company))
    } else {
        viewModel.moveToStep(Event2.ShowError(result as ServiceErrorResult3))
    }

}
