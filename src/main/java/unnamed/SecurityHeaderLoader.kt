/*
 * Wraps callback-style requests in suspend functions that report service errors as a Result5
 * instead of throwing. fetchSecurityHeader builds a SecurityHeaderClient, moves to the IO
 * dispatcher and suspends until the client's callback fires. An error becomes a
 * ServiceErrorResult3. A response string is turned into a header by the user data, and a null
 * header becomes an error carrying the soft-token message. getSecurityCode runs
 * CreditCardSecurityCodeCall on the IO dispatcher and returns its result.
 */
package unnamed

import android.content.Context
import ar.bramevan.communication.CMMError
import ar.bramevan.communication.services.common.entities.SecurityHeader
import ar.bramevan.custom.common.CardItem
import ar.bramevan.custom.pmc.model.SingleSelectCreditCardDetailResponse
import ar.bramevan.custom.login.UserData
import ar.bramevan.custom.login.`$AutoValue_UserData`
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ctx is used both to build the RequestSender and to look up the soft-token error text.
 */
class SecurityHeaderLoader(@JvmField val ctx: Context) {

    suspend fun fetchSecurityHeader(data: UserData): Result5<SecurityHeader> {
        val client = SecurityHeaderClient(RequestSender(ctx, ""),false)
        return withContext(
            Dispatchers.IO
        ) {
            // onError and onSuccess each resume the continuation once on their path; the caller
            // stays suspended until one of them is invoked.
            suspendCoroutine { proceedBlock ->
                client.requestSecurityHeader(
                    (data as `$AutoValue_UserData`).idTypeMnemonic,
                    (data as `$AutoValue_UserData`).idNumber,
                    (data as `$AutoValue_UserData`).systemUserId,
                    object : ResultCallback2<String> {
                        override fun onError(error: CMMError) {
                            proceedBlock.resume(ServiceErrorResult3(CmmException(error)) as Result5<SecurityHeader>)
                        }

                        override fun onSuccess(result: String) {
                            // When no header can be built from the response, the soft-token
                            // message is returned as a service error, so the caller never receives
                            // a null header.
                            val header = data.buildSecurityHeader(result)
                            if (header != null) {
                                proceedBlock.resume(ValueResult(header))
                            } else {
                                proceedBlock.resume(
                                    ServiceErrorResult3(
                                        CmmException.ofText(
                                            ctx.getString(R.string.need_soft_token_msg)
                                        )
                                    ) as Result5<SecurityHeader>
                                )
                            }
                        }
                    },
                )

            }
        }


    }

    /** The card's security code, fetched off the main thread; a failure comes back as a result. */
    suspend fun getSecurityCode(
        response: SingleSelectCreditCardDetailResponse?,
        userData: UserData,
        item: CardItem,
        header: SecurityHeader?
    ): Result5<*> = withContext(Dispatchers.IO) {
        CreditCardSecurityCodeCall(response, userData, item, header, null).invokeSuspend(Unit) as Result5<*>
    }
}
