/*
 * Wraps the automatic-debit service calls as suspend functions that switch to the IO dispatcher.
 * Five of them build a request, send it with BSRequestManager and wrap the reply in a ValueResult.
 * That reply is parsed with Gson into a response type, except in fetchEnums and
 * cancelAutoAdhesion, which return the raw JSON. In those five, any exception becomes the result
 * of AppUtils3.toServiceError, labelled with the request's SERVICE_NAME or, in cancelAutoAdhesion,
 * with operationId. The other four hand their work to a separate coroutine body object run on the
 * same dispatcher, so their request and error handling live in that body.
 */
package unnamed

import ar.bramevan.custom.autodebit.data.model.EftAccessions
import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions
import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Service calls of the automatic-debit screens (stop debits, auto adhesions and their reversal).
 * Every call runs on the IO dispatcher and returns a ValueResult, or a ServiceErrorResult3 when the
 * service fails.
 */
class AutodebitRepository {

    /** Accounts the user can operate with, each with its customer operation permission. */
    suspend fun fetchAccounts(systemUserId: String?): Result5<AccountsResponse> =
        withContext(Dispatchers.IO) {
            // The try covers both the send and the Gson parse, so a reply that fails to parse also
            // ends in the error result.
            try {
                val response = BSRequestManager.sendRequest(
                    SelectCustomerRequest("ACCOUNT", systemUserId, null).build()
                )
                // The JSON reply is turned back into a string so that Gson can map it onto
                // AccountsResponse.
                ValueResult(Gson().fromJson(response.toString(), AccountsResponse::class.java))
            } catch (e: Exception) {
                // The unchecked cast only fixes the static type; the object returned is whatever
                // toServiceError builds for this exception.
                AppUtils3.toServiceError(e, SelectCustomerRequest.SERVICE_NAME) as Result5<AccountsResponse>
            }
        }

    /** Values of the enum named enumName (screen messages). */
    suspend fun fetchEnums(enumName: String): Result5<JsonObject> =
        withContext(Dispatchers.IO) {
            try {
                val response = BSRequestManager.sendRequest(
                    MassiveSelectEnumByNameService("MB", "ar", enumName, "es", null).build()
                )
                // The reply is returned unparsed, so the enum values are read from the JSON by
                // whoever receives it.
                ValueResult(response)
            } catch (e: Exception) {
                AppUtils3.toServiceError(e, MassiveSelectEnumByNameService.SERVICE_NAME) as Result5<JsonObject>
            }
        }

    /** One page of stop-debit candidates matching the filters. */
    suspend fun getAutodebits(
        systemUserId: String?,
        paginationInfo: String,
        stopDebitStatus: String,
        account: String,
        company: String,
        dueDateFrom: String,
        dueDateTo: String
    ): Result5<AutodebitsResponse> = withContext(Dispatchers.IO) {
        try {
            // The paging cursor, status, account, company and both due dates go into the request
            // exactly as given, empty strings included.
            val response = BSRequestManager.sendRequest(
                MassiveSelectEftAccessionsDebitsStopService(
                    systemUserId, paginationInfo, stopDebitStatus, account, company, dueDateFrom, dueDateTo
                ).build()
            )
            ValueResult(Gson().fromJson(response.toString(), AutodebitsResponse::class.java))
        } catch (e: Exception) {
            // Errors here are labelled with this request's own service name.
            AppUtils3.toServiceError(e, MassiveSelectEftAccessionsDebitsStopService.SERVICE_NAME) as Result5<AutodebitsResponse>
        }
    }

    /** Stops the selected debits. */
    suspend fun loadAccounts(systemUserId: String?, accessions: List<EftAccessions>): Result5<*> =
        withContext(Dispatchers.IO, EftAccessionFetcher(systemUserId, accessions, null) as suspend CoroutineScope.() -> Result5<*>)

    /** Annuls the stop of the selected debits. */
    suspend fun annulStops(systemUserId: String?, accessions: List<EftAccessions>): Result5<*> =
        withContext(Dispatchers.IO, EftAccessionsFetch(systemUserId, accessions, null) as suspend CoroutineScope.() -> Result5<*>)

    /** One page of auto adhesions matching the filters. */
    suspend fun fetchAutoAdhesions(
        systemUserId: String?,
        paginationInfo: String,
        stopDebitStatus: String,
        account: String,
        company: String,
        rol: String
    ): Result5<AutodebitsAccessionsResponse> = withContext(Dispatchers.IO) {
        try {
            // Same shape as getAutodebits, with a role in place of the due-date range.
            val response = BSRequestManager.sendRequest(
                MassiveSelectEftAccessionsAutoAdhesionRequest(
                    systemUserId, paginationInfo, stopDebitStatus, account, company, rol
                ).build()
            )
            ValueResult(Gson().fromJson(response.toString(), AutodebitsAccessionsResponse::class.java))
        } catch (e: Exception) {
            AppUtils3.toServiceError(e, MassiveSelectEftAccessionsAutoAdhesionRequest.SERVICE_NAME) as Result5<AutodebitsAccessionsResponse>
        }
    }

    /** Cancels an auto adhesion through the operation named operationId. */
    suspend fun cancelAutoAdhesion(
        systemUserID: String?,
        reason: String,
        eftRegister: EftAccessionsAccessions,
        operationId: String
    ): Result5<JsonObject> = withContext(Dispatchers.IO) {
        try {
            // The raw JSON reply is the result, with no Gson parsing.
            ValueResult(BSRequestManager.sendRequest(
                AutodebitsRequest(systemUserID, reason, eftRegister, operationId).build()
            ))
        } catch (e: Exception) {
            // Errors are labelled with operationId, the same value handed to AutodebitsRequest,
            // rather than with a fixed SERVICE_NAME.
            AppUtils3.toServiceError(e, operationId) as Result5<JsonObject>
        }
    }

    /** One page of the reversal history matching the filters. */
    suspend fun fetchUserData(
        systemUserId: String?,
        paginationInfo: String,
        dateFrom: String,
        dateTo: String,
        stopDebitStatus: String,
        account: String,
        company: String,
        rol: String
    ): Result5<*> = withContext(
        Dispatchers.IO,
        UserDataFetchJob(systemUserId, paginationInfo, dateFrom, dateTo, stopDebitStatus, account, company, rol, null)
            as suspend CoroutineScope.() -> Result5<*>
    )

    /** Reverses a debit of the history. */
    suspend fun reverseAccession(systemUserId: String?, featureId: String, hist: EftAccessionsReversaHist): Result5<*> =
        withContext(
            Dispatchers.IO,
            AutodebitProcessContinuation(systemUserId, featureId, hist, null) as suspend CoroutineScope.() -> Result5<*>
        )
}
