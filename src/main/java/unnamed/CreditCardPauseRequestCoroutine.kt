/*
 * Builds a statistic record for a credit card pause request and sends it on the IO dispatcher. Any
 * error from sending is caught and dropped, so the caller never learns whether it was recorded.
 */
package unnamed

import ar.bramevan.communication.services.common.entities.CreditCard
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreditCardPauseRequestCoroutine(
    val _fetchAccountDetails: CreditCardPauseViewModel
) {
    suspend fun invokeSuspend() {
        val repo = _fetchAccountDetails.repository
        val user = _fetchAccountDetails.userData.systemUserId()
        val item = _fetchAccountDetails.creditCardItem

        val info = StatisticEntity()
        info.product = StringUtils2.createProduct("18")
        info.currency = StringUtils2.createCurrency("80")
        val fourDigits = item.getDisplayNumber(repo.ctx)
        // Keeps the last four characters; substring throws if the display number is shorter than
        // four.
        val creditCard = fourDigits.substring(fourDigits.length - 4)
        val card = CreditCard()
        // For example, brand "visa" with display number ending "1234" gives "VISA*1234".
        card.operationId = item.brand.uppercase(Locale.ROOT) + "*" + creditCard
        info.creditCard = card
        info.lrtn = "17709"
        info.statusExecution = "EJ"
        info.error = "N"
        info.transactionValue = "0"

        withContext(Dispatchers.IO) {
            // runCatching catches any exception from the request, and its result is ignored.
            runCatching { BSRequestManager.sendRequest(InsertStatisticRequest(RequestHeader(user), info).build()) }
        }
    }
}
