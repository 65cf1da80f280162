/*
 * Wraps the callback-based syncCustomerOperations in a suspend call and waits for either callback.
 * It then lets throwOnServiceError inspect the response and returns the entry for the ACCOUNT
 * family name.
 */
package unnamed

import ar.bramevan.MacroAppCompatActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

private suspend fun loadFamilyName(
    familyCode: String,
    activity: MacroAppCompatActivity
): String? {
    // Both callbacks resume with their data, so an error response is returned here instead of
    // thrown; a second resume would throw IllegalStateException.
    val response = suspendCoroutine<ResponseData?> { cont ->
        BanelcoSessionHelper.syncCustomerOperations(
            BanelcoSessionHelper.ProductFamily.ACCOUNT,
            false,
            familyCode,
            "ROL@TransferenciasTerceros",
            activity,
            object : ReceiptCallback {
                override fun onReceiptReady(receiptData: ResponseData?) {
                    cont.resume(receiptData)
                }

                override fun onError(receiptData: ResponseData?) {
                    cont.resume(receiptData)
                }
            }
        )
    }
    BSRequestManager.throwOnServiceError(response)
    // A null response, or one without the key, gives null.
    return response?.get(BanelcoSessionHelper.ProductFamily.ACCOUNT.familyName)
}
