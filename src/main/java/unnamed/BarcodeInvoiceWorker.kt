package unnamed

import ar.bramevan.custom.common.AccountItem
import ar.bramevan.custom.pmc.barcode.ScanBarcodeActivity
import ar.bramevan.virtualWallet.common.UserContext
import ar.bramevan.virtualWallet.common.`$AutoValue_UserContext`
import kotlinx.coroutines.CoroutineScope

/**
 * Pays the invoice read from a barcode (processInvoiceServicePaymentWithBarCode) from the chosen
 * account, signed with the user's soft-token credentials: the invoice's amount, or the typed one
 * when the user asked to pay another amount. The reply is a ValueResult with the service's answer,
 * or a ServiceErrorResult3.
 */
class BarcodeInvoiceWorker(
    val repository: MassiveSelectBarCodeRepository,
    val userContext: UserContext,
    val credentials: SoftTokenSchema,
    val barcodeResponse: BarcodeResponse,
    val account: AccountItem,
    val isCustomAmount: Boolean,
    val amount: String?
) : suspend (CoroutineScope) -> Result5<*> {

    override suspend fun invoke(scope: CoroutineScope): Result5<*> = try {
        val body = PaymentOrderRequest.Companion(null).create(userContext, barcodeResponse, account, isCustomAmount, amount ?: "")
        val request = InvoiceBarCodePaymentRequest(
            (userContext as `$AutoValue_UserContext`).systemUserId, ScanBarcodeActivity.FUNCTIONALITY, credentials, body)
        ValueResult(RequestSender(repository.ctx, "").sendRequest(request.build()))
    } catch (cex: CmmException) {
        ServiceErrorResult3(cex)
    }
}
