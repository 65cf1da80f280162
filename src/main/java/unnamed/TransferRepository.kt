/*
 * Defines the data operations behind a wallet transfer flow: looking up the customer, loading and
 * filtering accounts, listing consents and consent amounts, enrolling a consent, and building and
 * executing a transfer request. A default implementation sends most calls on Dispatchers.IO and
 * wraps each reply in Result5. A success is a ValueResult, and any exception becomes a service
 * error tagged with that call's service name, so callers branch on the result rather than
 * catching. Two callback-based APIs are turned into suspend calls with suspendCoroutine. The only
 * state is the activity passed in, and processAccountTransfer needs a SecurityHeader, which
 * getSecurityHeader produces.
 */
package unnamed

import ar.bramevan.MacroAppCompatActivity
import ar.bramevan.communication.CMMError
import ar.bramevan.communication.services.common.entities.Customer
import ar.bramevan.communication.services.common.entities.BankSegment
import ar.bramevan.communication.services.common.entities.SecurityHeader
import ar.bramevan.communication.services.common.values.UserSession
import ar.bramevan.custom.insurances.newinsurance.model.AutoValue_CustomerCobis
import ar.bramevan.custom.insurances.newinsurance.model.CustomerCobis
import ar.bramevan.custom.oAuthDebit.data.LinkedBankAccount
import ar.bramevan.virtualWallet.common.AccountsModel
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Contract used by the transfer flow. The data methods suspend and return Result5, while
 * checkConnection returns a plain Boolean and showTransactionResult is an ordinary non-suspending
 * call.
 */
interface TransferRepository {
    suspend fun getCustomerCobis(session: UserSession): Result5<CustomerCobis>
    /**
     * The header built here is the first argument that processAccountTransfer requires.
     */
    suspend fun getSecurityHeader(session: UserSession, token: String): Result5<SecurityHeader>
    suspend fun getCustomerAccounts(session: UserSession): Result5<ArrayList<AccountsModel>>
    suspend fun getAccountConsents(): Result5<AccountConsentResponse>
    /**
     * Takes the same transfer inputs as processAccountTransfer except the security header and
     * session. In the default implementation it returns the server's reply parsed into a
     * WalletTransferHolder.
     */
    suspend fun getAccountTransferPull(
        linkedBankAccount: LinkedBankAccount?,
        accountsModel: AccountsModel?,
        selectedTransferCategory: DescriptionValue?,
        amount: Double?,
        bankISPB: String,
        bankAccountInfo: String
    ): Result5<WalletTransferHolder>

    suspend fun processAccountTransfer(
        securityHeader: SecurityHeader,
        session: UserSession,
        linkedBankAccount: LinkedBankAccount?,
        accountsModel: AccountsModel?,
        selectedTransferCategory: DescriptionValue?,
        amount: Double?,
        bankISPB: String,
        bankAccountInfo:String
    ): Result5<String>

    suspend fun getConsentAmounts(): Result5<ArrayList<InsuranceCompany2>>
    suspend fun filterAccounts(
        session: UserSession,
        accounts: ArrayList<AccountsModel>
    ): Result5<ArrayList<AccountsModel>>

    /**
     * The default implementation declares these parameters under different names. Named-argument
     * calls made through this interface type resolve against the names declared here.
     */
    suspend fun processAccountConsentEnrollment(
        session: UserSession,
        accountIds: String,
        consent: String,
        amount: String,
        feeGuarantee: String
    ): Result5<ArrayList<AccountsModel>>

    suspend fun verifyWalletToken(token: String): Result5<Boolean>
    suspend fun revokeToken(importId: String?): Result5<Boolean>
    suspend fun checkConnection(): Boolean
    suspend fun getStringEntryParameters(bankISPB: String, accountsIds: String): Result5<HashMap<String, String>>
    suspend fun getTransferCategories(): Result5<ArrayList<DescriptionValue>>
    fun showTransactionResult(
        origin: ResultScreen.Origin?,
        result: Int,
        timeToConvert: Int?,
        error: CmmException?,
        errorService: String?,
        status: String?,
        originAccount: String?,
        destinationAccount: String?,
        bank: String?,
        screenData: ResultScreen.ScreenData?
    )

    /**
     * Keeps no state beyond ctx, which is used by the security header sender, the third-party
     * account fetch and analytics. Every call builds a fresh request object.
     */
    class DefaultTransferRepository(private val ctx: MacroAppCompatActivity) : TransferRepository {

        // Builds a Customer from the session's id number and id type and sends a single-select
        // request. It reads the "customer" and "bankSegment" objects from the response. If either
        // key is missing or is not a JsonObject, the cast throws, and the catch turns that into a
        // service error.
        override suspend fun getCustomerCobis(session: UserSession): Result5<CustomerCobis> {
            val customer = Customer().apply {
                identificationNumber = session.idNumber()
                identificationTypeMnemonic = session.idType()
            }
            // The request object is built on the caller's dispatcher, and only the network send
            // moves to IO.
            val singleSelectCustomerRequest = SingleSelectCustomerRequest(customer)
            return withContext(Dispatchers.IO) {
                try {
                    val response =
                        BSRequestManager.sendRequest(singleSelectCustomerRequest.build())
                    val customer = Customer(response.get("customer") as JsonObject)
                    val bankSegment = BankSegment(response.get("bankSegment") as JsonObject)
                    ValueResult(AutoValue_CustomerCobis(customer, bankSegment))
                } catch (e: Exception) {
                    // Every failure in this block, whether a network error or a failed cast, ends
                    // here under the "SingleSelectCustomerCobis" label.
                    AppUtils3.toServiceError(e, "SingleSelectCustomerCobis") as Result5<Nothing>
                }
            }
        }

        override suspend fun getSecurityHeader(
            session: UserSession,
            token: String
        ): Result5<SecurityHeader> {
            val securityHeaderClient = SecurityHeaderClient(RequestSender(ctx, token), false)
            return withContext(Dispatchers.IO) {
                // suspendCoroutine turns the callback into a suspend call. The coroutine stays
                // suspended until one of the two callbacks resumes it, and a second resume would
                // throw IllegalStateException.
                suspendCoroutine<Result5<SecurityHeader>> { continuation ->
                    securityHeaderClient.requestSecurityHeader(
                        session.idType(),
                        session.idNumber(),
                        session.userId(),
                        object : ResultCallback2<Any> {
                            override fun onError(error: CMMError) {
                                // The incoming error is rebuilt with the service name
                                // "SoftTokenValidator" so the resulting CmmException names the
                                // soft-token step rather than the original service.
                                val serviceName = error.toBuilder().run {
                                    setServiceName("SoftTokenValidator")
                                    build()
                                }
                                continuation.resume(ServiceErrorResult3((CmmException(serviceName))) as Result5<Nothing>)
                            }

                            // This callback parameter shadows the outer token argument. The value
                            // received here, not the argument, is what goes into the session's
                            // soft-token header.
                            override fun onSuccess(token: Any) {
                                val securityHeader = session.buildSoftTokenHeader(token as String)
                                continuation.resume(ValueResult(securityHeader))
                            }
                        })
                }
            }
        }

        // Unlike most methods, this one goes through ThirdPartyTransferService with the user id
        // and ctx instead of BSRequestManager, then parses the operations reply into accounts.
        override suspend fun getCustomerAccounts(session: UserSession): Result5<ArrayList<AccountsModel>> {
            return withContext(Dispatchers.IO) {
                try {
                    val response =
                        ThirdPartyTransferService.fetchCustomerOperations(
                            session.userId(),
                            ctx
                        )
                    ValueResult(AccountsParser.parseAccounts(response))
                } catch (e: Exception) {
                    AppUtils3.toServiceError(e, "MassiveSelectCustomerOperation") as Result5<Nothing>
                }
            }
        }

        override suspend fun getAccountConsents(): Result5<AccountConsentResponse> {
            return withContext(Dispatchers.IO) {
                try {
                    val response =
                        BSRequestManager.sendRequest(ConsentService().build())
                    // An empty JSON object is treated as a failure, not as an empty list. For
                    // example, a reply of {} has size 0 and yields an unknown-error result, while
                    // {"accountConsents":[...]} is parsed by Gson.
                    return@withContext if (response.size() > 0) {
                        val consents = Gson().fromJson(
                            response.toString(),
                            AccountConsentResponse::class.java
                        )
                        // Sorted only when the response carries consents
                        consents.accountConsents =
                            (consents.accountConsents?.let {
                                // sortedWith is stable and returns a new list, so consents that
                                // compare equal keep their server order and the parsed list is
                                // replaced rather than changed in place.
                                it.sortedWith(ConsentComparator())
                            }) ?: consents.accountConsents
                        ValueResult(consents)
                    } else {
                        // This unknown-error path does not pass through the catch below, but it
                        // carries the same service name, so callers see one label for both kinds
                        // of failure.
                        ServiceErrorResult3(CmmException.createUnknownError("MassiveSelectAccountConsentActive")) as Result5<Nothing>
                    }
                } catch (e: Exception) {
                    AppUtils3.toServiceError(e, "MassiveSelectAccountConsentActive") as Result5<Nothing>
                }
            }
        }

        // Sends the transfer inputs as a single-select request and deserializes the whole reply
        // into a WalletTransferHolder with Gson. Fields absent from the JSON keep their Gson
        // defaults instead of causing an error.
        override suspend fun getAccountTransferPull(
            linkedBankAccount: LinkedBankAccount?,
            accountsModel: AccountsModel?,
            selectedTransferCategory: DescriptionValue?,
            amount: Double?,
            bankISPB: String,
            bankAccountInfo: String
        ): Result5<WalletTransferHolder> {
            val accountTransferPullRequest =
                SingleSelectTransferPull(
                    linkedBankAccount,
                    accountsModel,
                    selectedTransferCategory,
                    amount,
                    bankISPB,
                    bankAccountInfo
                )
            return withContext(Dispatchers.IO) {
                try {
                    val response =
                        BSRequestManager.sendRequest(accountTransferPullRequest.build())
                    ValueResult(
                        Gson().fromJson(
                            response.toString(),
                            WalletTransferHolder::class.java
                        )
                    )
                } catch (e: Exception) {
                    AppUtils3.toServiceError(e, "SingleSelectAccountTransferPull") as Result5<Nothing>
                }
            }
        }

        // Executes the transfer with the security header and session added to the same inputs used
        // by getAccountTransferPull. The value returned is only the execution status mnemonic read
        // from the nested reply path, not the full reply.
        override suspend fun processAccountTransfer(
            securityHeader: SecurityHeader,
            session: UserSession,
            linkedBankAccount: LinkedBankAccount?,
            accountsModel: AccountsModel?,
            selectedTransferCategory: DescriptionValue?,
            amount: Double?,
            bankISPB: String,
            bankAccountInfo: String
        ): Result5<String> {
            val accountTransferPullRequest =
                AccountTransferPullRequest(
                    securityHeader,
                    session,
                    linkedBankAccount,
                    accountsModel,
                    selectedTransferCategory,
                    amount,
                    bankISPB,
                    bankAccountInfo
                )
            return withContext(Dispatchers.IO) {
                try {
                    val response =
                        BSRequestManager.sendRequest(accountTransferPullRequest.build())
                    // The dotted path is walked one key at a time from virtualWalletTransfer down
                    // to mnemonic, so any rename in that chain changes what this returns.
                    ValueResult(
                        AppUtils3.getNestedString(
                            response,
                            "virtualWalletTransfer.singularTransaction.targetDataTransaction.dataExecutionTransaction.executionTransactionStatus.mnemonic"
                        )
                    )
                } catch (e: Exception) {
                    AppUtils3.toServiceError(e, "processAccountTransferPull") as Result5<Nothing>
                }
            }
        }

        // Requests an enum list by fixed name and locale arguments and parses the reply with
        // SelectEnumParser into InsuranceCompany2 entries.
        override suspend fun getConsentAmounts(): Result5<ArrayList<InsuranceCompany2>> {
            val request = MassiveSelectEnumByNameService(
                "MB",
                "ar",
                "ConsentActiveAmount",
                "es",
                null
            )
            return withContext(Dispatchers.IO) {
                try {
                    val response =
                        BSRequestManager.sendRequest(request.build())
                    ValueResult(SelectEnumParser.parseEnumList(response))

                } catch (e: Exception) {
                    AppUtils3.toServiceError(e, "MassiveSelectEnumByNameHelper") as Result5<Nothing>
                }
            }
        }

        // Sends the user id together with the given accounts. The result is the server's
        // "accounts" array, not a local subset of the input, so the returned entries come from the
        // reply.
        override suspend fun filterAccounts(
            session: UserSession,
            accountsModel: ArrayList<AccountsModel>
        ): Result5<ArrayList<AccountsModel>> {
            val massiveSelectAccountRequest = MassiveSelectAccountsRequest(
                session.userId(),
                accountsModel
            )
            return withContext(Dispatchers.IO) {
                try {
                    val response =
                        BSRequestManager.sendRequest(massiveSelectAccountRequest.build())
                    ValueResult(AccountsParser.parseAccounts(response.getJsonArray("accounts")))
                } catch (e: Exception) {
                    AppUtils3.toServiceError(e, "MassiveSelectAccountWithBukNumber") as Result5<Nothing>
                }
            }
        }

        // The parameters line up with the interface in order: accountIds, consent, amount and
        // feeGuarantee map to these four names. The session goes last in the request constructor.
        override suspend fun processAccountConsentEnrollment(
            session: UserSession,
            enrollPaymentAmountId: String,
            accountCategory: String,
            totalOutstandingBalance: String,
            amountGuaranteeFee: String
        ): Result5<ArrayList<AccountsModel>> {
            val request = AccountConsentEnrollmentService(
                enrollPaymentAmountId,
                accountCategory,
                totalOutstandingBalance,
                amountGuaranteeFee,
                session
            )

            return withContext(Dispatchers.IO) {
                try {
                    val response =
                        BSRequestManager.sendRequest(request.build())
                    // After enrolling, the accounts array from the reply is returned so callers
                    // can refresh their list without a separate fetch.
                    ValueResult(AccountsParser.parseAccounts(response.getJsonArray("accounts")))

                } catch (e: Exception) {
                    AppUtils3.toServiceError(e, "ProcessAccountConsentEnrollment") as Result5<Nothing>
                }
            }
        }

        // The reply body is ignored. Success means only that sendRequest did not throw, so this
        // never produces ValueResult(false).
        override suspend fun verifyWalletToken(token: String): Result5<Boolean> {
            val verifyTokenRequest = VerifyPullTransferRequest(token)
            return withContext(Dispatchers.IO) {
                try {
                    BSRequestManager.sendRequest(verifyTokenRequest.build())
                    ValueResult(true)
                } catch (e: Exception) {
                    AppUtils3.toServiceError(e, "VerifyWalletTokenPullTransfer") as Result5<Nothing>
                }
            }
        }

        // A null importId is handed to the request as is. As with verifyWalletToken, the only
        // possible values are true or a service error.
        override suspend fun revokeToken(importId: String?): Result5<Boolean> {
            val processEntityRevokeTokenRequest = ProcessEntityRevokeTokenRequest(importId)
            return withContext(Dispatchers.IO) {
                try {
                    BSRequestManager.sendRequest(processEntityRevokeTokenRequest.build())
                    ValueResult(true)
                } catch (e: Exception) {
                    AppUtils3.toServiceError(e, "ProcessEntityRevokeToken") as Result5<Nothing>
                }
            }
        }

        // The value returned is the outcome of the soft-token lookup, resolved through a callback.
        // There is no timeout here, so the caller waits until one of the callbacks fires.
        override suspend fun checkConnection(): Boolean {
            return withContext(Dispatchers.IO) {
                suspendCoroutine { continuation ->
                    // Any error or missing value counts as false
                    AccountMovementsHelper.fetchHasSoftToken(object : ResultCallback3<Boolean?> {
                        override fun onSuccess(value: Boolean?) {
                            continuation.resume(value ?: false)
                        }

                        override fun onError(error: Error?) {
                            continuation.resume(false)
                        }
                    })
                }
            }
        }

        override suspend fun getStringEntryParameters(
            bankISPB: String,
            accountsIds: String
        ): Result5<HashMap<String, String>> {
            // The lookup key joins the two arguments with a pipe. For example, bankISPB "123" and
            // accountsIds "A1" give "123|A1", so neither argument should itself contain "|" if the
            // key is meant to split back cleanly.
            val stringEntrySelectRequest =
                StringEntryParametersRequest(
                    "BVI",
                    bankISPB + "|" + accountsIds,
                    null,
                    null
                )
            return withContext(Dispatchers.IO) {
                try {
                    val response =
                        BSRequestManager.sendRequest(stringEntrySelectRequest.build())
                    // The labelled return gives the same result as leaving the ValueResult as the
                    // block's last expression.
                    return@withContext ValueResult(
                        StringEntryParser.parseStringEntries(response)
                    )
                } catch (e: Exception) {
                    AppUtils3.toServiceError(e, "MassiveSelectStringEntryParameters") as Result5<Nothing>
                }
            }
        }

        // Builds the list locally with no request and no switch to IO. The result always holds
        // exactly one category, whose code is "INTERBANKING_VAR", and is never an error.
        override suspend fun getTransferCategories(): Result5<ArrayList<DescriptionValue>> {
            val list = arrayListOf<DescriptionValue>()
            list.add(
                ProductDescriptor(
                    "INTERBANKING_VAR",
                    "Varios", "Varios", "", "", false
                )
            )
            return ValueResult(list)
        }

        // Its only effect here is a single AnalyticsHelper.logErrorEvent call tagged as a
        // transaction-result screen. Nothing is displayed, and null account, bank, status or
        // screen-name values are passed into the tags unchanged. The last parameter is named
        // logInfo here and screenData in the interface.
        override fun showTransactionResult(
            origin: ResultScreen.Origin?,
            result: Int,
            timeToConvert: Int?,
            error: CmmException?,
            errorService: String?,
            status: String?,
            originAccount: String?,
            destinationAccount: String?,
            bank: String?,
            logInfo: ResultScreen.ScreenData?
        ) {
            AnalyticsHelper.logErrorEvent(
                ctx,
                ResultScreen.ScreenType.TRANSACTION_RESULT,
                error,
                errorService,
                origin,
                TagProvider.SimpleTag("banco", bank),
                TagProvider.SimpleTag("status", status),
                TagProvider.SimpleTag("cuenta_destino", destinationAccount),
                TagProvider.SimpleTag("cuenta_origen", originAccount),
                ScreenNameParameter(logInfo?.screenName),
                TimeToConvertValue(result),
                ResponseTimeField(timeToConvert)
            )
        }
    }
}
