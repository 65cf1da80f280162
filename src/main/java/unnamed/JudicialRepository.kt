package unnamed

import ar.bramevan.ApplicationContext
import ar.bramevan.communication.CMMError
import ar.bramevan.communication.services.common.entities.SecurityHeader
import ar.bramevan.custom.common.AccountItem
import ar.bramevan.custom.depositsJudicial.data.model.ProcessAccountJudicialPaymentResponse
import ar.bramevan.custom.depositsJudicial.data.model.SelectAccoutJudicialPaymentResponse
import ar.bramevan.custom.depositsJudicial.data.model.VerifyModuleStatusGeneralResponse
import ar.bramevan.custom.login.`$AutoValue_UserData`
import ar.bramevan.custom.login.UserData
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Data source of the judicial deposit payment: the soft-token security header the closed circuit
 * asks for, and the payment itself (processAccountJudicialPayment). Each answers a ValueResult or,
 * for a service error, a ServiceErrorResult3.
 */
class JudicialRepository {

    /**
     * The security header built from the user's soft token. No stored token, or one the server
     * rejects, is a service error.
     */
    suspend fun fetchToken(userData: UserData): Result5<*> {
        val user = userData as `$AutoValue_UserData`
        val client = SecurityHeaderClient(RequestSender(ApplicationContext.appContext, ""), false)
        return suspendCoroutine { continuation ->
            client.requestSecurityHeader(user.idTypeMnemonic, user.idNumber, user.systemUserId,
                object : ResultCallback2<Any> {
                    override fun onSuccess(data: Any) {
                        val session = BanelcoSessionHelper.buildUserSession()
                        continuation.resume(ValueResult(session.buildSoftTokenHeader(data as String)))
                    }

                    override fun onError(error: CMMError) {
                        continuation.resume(ServiceErrorResult3(CmmException(error)))
                    }
                })
        }
    }

    /**
     * Pays amount from the chosen account into the judicial account; the header is null when the
     * closed circuit does not ask for one. The reply is read into ProcessAccountJudicialPaymentResponse.
     */
    suspend fun submitPayment(
        userData: UserData,
        amount: String,
        response: SelectAccoutJudicialPaymentResponse,
        account: AccountItem,
        header: SecurityHeader?
    ): Result5<*> = withContext(Dispatchers.IO) {
        try {
            val reply = BSRequestManager.sendRequest(
                ProcessJudicialPaymentRequest(userData, amount, response, account, header).build()
            )
            ValueResult(Gson().fromJson(reply.toString(), ProcessAccountJudicialPaymentResponse::class.java))
        } catch (e: CmmException) {
            ServiceErrorResult3(e)
        }
    }

    /**
     * The status of the module (singleSelectModuleStatus) for the user's products; the account
     * lookup needs it first. The reply is read into VerifyModuleStatusGeneralResponse.
     */
    suspend fun verifyModuleStatus(
        systemUserId: String,
        moduleMnemonic: String,
        products: JsonArray,
        flag: String,
        transactionCode: String
    ): Result5<*> = withContext(Dispatchers.IO) {
        try {
            val reply = BSRequestManager.sendRequest(
                ModuleStatusRequest(systemUserId, moduleMnemonic, products, flag, transactionCode).build()
            )
            ValueResult(Gson().fromJson(reply.toString(), VerifyModuleStatusGeneralResponse::class.java))
        } catch (e: CmmException) {
            ServiceErrorResult3(e)
        }
    }

    /**
     * The judicial account (singleSelectAccountJudicialPayment) by CBU or account number, as
     * valueType says. The reply is read into SelectAccoutJudicialPaymentResponse.
     */
    suspend fun selectJudicialAccount(
        executingOperator: String?,
        valueType: String,
        number: String
    ): Result5<*> = withContext(Dispatchers.IO) {
        try {
            val reply = BSRequestManager.sendRequest(
                JudicialPaymentRequest2(executingOperator, valueType, number).build()
            )
            ValueResult(Gson().fromJson(reply.toString(), SelectAccoutJudicialPaymentResponse::class.java))
        } catch (e: CmmException) {
            ServiceErrorResult3(e)
        }
    }
}
