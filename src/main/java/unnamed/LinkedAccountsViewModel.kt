/*
 * Drives linking external bank accounts through a state-and-verifier callback and then the
 * transfer steps, keeping screen state in fields that the calls read and fill in turn. init must
 * run first, because repository, rol and userSession are lateinit. loadLinkedAccounts then creates
 * currentStep, where later calls post steps and errors. confirmConsent needs a state from
 * generateState, a verifier from generateCodeChallenge and a userCuit, which checkUserCuit or
 * fetchUserCuit fills. Most public methods start a coroutine in viewModelScope and return a
 * LiveData that the coroutine posts to, so callers observe results instead of waiting.
 */
package unnamed

import android.util.Base64

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ar.bramevan.communication.services.common.entities.SecurityHeader
import ar.bramevan.communication.services.common.values.UserSession
import ar.bramevan.custom.insurances.newinsurance.model.`$AutoValue_CustomerCobis`
import ar.bramevan.custom.oAuthDebit.data.LinkedBankAccount
import ar.bramevan.virtualWallet.common.AccountsModel

import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

class LinkedAccountsViewModel : ViewModel() {

    /**
     * Helpers declared as extensions on the view model inside its companion, so they read and
     * write the instance's fields and can be called from the class body as well as from other
     * code.
     */
    companion object {
        const val MIN_PARAM = "LTMDID"
        const val MAX_PARAM = "LTMPID"
        const val MIN_DEFAULT = "500.00"
        const val MAX_DEFAULT = "250000.00"

        const val BANELCO_VARIOUS = "Varios"

        /**
         * Whole seconds since startTime, rounded to the nearest: 2,499 ms gives 2 and 2,500 ms
         * gives 3. Every showTransactionResult call in this class passes it as the elapsed time.
         */
        fun LinkedAccountsViewModel.elapsedSeconds(): Int {
            return ((System.currentTimeMillis() - startTime) / 1000f).roundToInt()
        }

        /**
         * Null while startServiceTime has not been set.
         */
        fun LinkedAccountsViewModel.serviceElapsedMillis(): Int? {
            return startServiceTime?.let {
                (System.currentTimeMillis() - it).toInt()
            }
        }

        // Loads the customer's CUIT; returns whether one is available
        suspend fun LinkedAccountsViewModel.fetchUserCuit(liveData: MutableLiveData<Boolean>?): Boolean {
            // The liveData receives the same boolean this returns, except for a result that is
            // neither a value nor a service error, which returns false and posts nothing.
            return when (val customer = repository.getCustomerCobis(userSession)) {
                is ValueResult -> {
                    // A missing or differently typed customer, or a missing CUIT at any level,
                    // overwrites userCuit with null, so the call reports false.
                    userCuit = (customer.data as? `$AutoValue_CustomerCobis`)?.customer?.cuit?.identificationNumber
                    liveData?.postValue(userCuit != null)
                    userCuit != null
                }

                is ServiceErrorResult3 -> {
                    // Reports the failure under the operation name with status "error", then posts
                    // ErrorFinish with finishActivity false.
                    repository.showTransactionResult(
                        sourceScreen,
                        elapsedSeconds(),
                        null,
                        customer.serviceError,
                        "singleSelectCustomerCobis",
                        "error",
                        null,
                        null,
                        null,
                        currentScreen
                    )

                    currentStep.postValue(CurrentStep.ErrorFinish(customer.serviceError, false))
                    liveData?.postValue(false)
                    false
                }

                else -> false
            }
        }

        suspend fun LinkedAccountsViewModel.loadAmounts() {
            // Only a non-empty list counts as cached, so the empty list that both failure paths
            // below leave makes the next call fetch again.
            if (listAmounts != null && listAmounts!!.isNotEmpty()) return
            // Both limits at 0.0 marks them as not loaded yet, so they load first with no LiveData
            // to notify.
            if (minLimit == 0.0 && maxLimit == 0.0) {
                loadLimits(null)
            }

            // Service errors and any other result give an empty list rather than null.
            listAmounts = when (val amounts = repository.getConsentAmounts()) {
                is ValueResult -> {
                    amounts.data
                }

                is ServiceErrorResult3 -> {
                    arrayListOf()
                }

                else -> arrayListOf()
            }
        }
    }

    /**
     * Steps posted on currentStep; every ErrorFinish posted in this class passes finishActivity
     * false, and ErrorMessage carries either a service error or showError's text.
     */
    sealed class CurrentStep {
        class Started : CurrentStep()
        class ErrorMessage(val message: CmmException) : CurrentStep()
        class ErrorFinish(val message: CmmException, val finishActivity: Boolean) : CurrentStep()
        class AccountsLoaded(val accounts: List<AccountConsentItem>?) : CurrentStep()
        class Done : CurrentStep()
        class Loading : CurrentStep()
        class Finished : CurrentStep()
    }

    /**
     * Flattened view of linkedAccountResponse, one entry per account across all consents, rebuilt
     * by loadLinkedAccounts.
     */
    var linkedAccount: List<LinkedBankAccount>? = arrayListOf()
    var linkedAccountResponse: List<AccountConsentItem>? = arrayListOf()

    /**
     * Within this class only loadLinkedAccounts assigns it, yet showError, confirmConsent,
     * fetchUserCuit and loadMacroAccounts post to it; reading a lateinit property before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var currentStep: MutableLiveData<CurrentStep>

    var selectedAccount: LinkedBankAccount? = null
    var macroAccounts: ArrayList<AccountsModel>? = null
    var selectedMacroAccount: AccountsModel? = null
    var selectedAmount: Double? = null
    var selectedReason: DescriptionValue? = null
    var reasonSent: ArrayList<DescriptionValue>? = null
    var transferId: String = ""
    /**
     * Set by generateState; while it is still empty, confirmConsent rejects the attempt.
     */
    private var currentState: String = ""
    /**
     * Verifier from generateCodeChallenge that confirmConsent sends; each new challenge replaces
     * it.
     */
    private var lastCodeVerifier: String? = null
    /**
     * Set only after a successful enrollment in confirmConsent.
     */
    var lastBankConsent: String? = null
    /**
     * 0.0 for both limits means they are not loaded yet; loadLimits sets them.
     */
    var minLimit: Double = 0.0
    var maxLimit: Double = 0.0

    var startTime: Long = 0L
    var startServiceTime: Long? = null

    var userCuit: String? = null

    var isOffHost: Boolean = false
    lateinit var rol: String
    /**
     * Ordinal into ResultScreen.Origin, with -1 meaning no origin.
     */
    private var source: Int = -1

    var messageRevoke: String? = null
    var listAmounts: ArrayList<InsuranceCompany2>? = null

    var currentScreen: ResultScreen.ScreenData? = null

    lateinit var repository: TransferRepository
    lateinit var userSession: UserSession

    /** Gives the view model what the screen was opened with; call it before loading anything. */
    fun init(repository: TransferRepository, rol: String, source: Int, userData: UserSession) {
        this.repository = repository
        this.rol = rol
        this.source = source
        this.userSession = userData
    }

    val sourceScreen: ResultScreen.Origin?
        get() {
            // Any value other than -1 is used directly as an index into Origin.values(); for
            // example, 0 maps to its first constant.
            return if (source == -1) {
                null
            } else {
                ResultScreen.Origin.values()[source]
            }
        }

    fun showError(message: String) {
        currentStep.postValue(CurrentStep.ErrorMessage(CmmException.ofText(message)))
    }

    /**
     * Accepts a callback only when its state equals the one from generateState and both bcra_id
     * and code are present; the values of those two are not checked here.
     */
    fun isValidCallback(data: HashMap<String, String>): Boolean {
        return data.containsKey("state") && data["state"] == currentState &&
                data.containsKey("bcra_id") && data.containsKey("code")
    }

    fun loadLinkedAccounts(): MutableLiveData<CurrentStep> {
        // Keeps an existing instance, so observers attached by an earlier call go on receiving
        // steps.
        if (!::currentStep.isInitialized) currentStep = MutableLiveData()

        viewModelScope.launch {
            when (val accounts = repository.getAccountConsents()) {
                is ServiceErrorResult3 -> {
                    repository.showTransactionResult(
                        sourceScreen,
                        elapsedSeconds(),
                        null,
                        accounts.serviceError,
                        "massiveSelectAccountConsentActive",
                        "error",
                        selectedAccount?.accountType,
                        null,
                        null,
                        currentScreen
                    )
                    // The error goes to currentStep as ErrorMessage; linkedAccount and
                    // linkedAccountResponse keep their earlier values.
                    currentStep.postValue(CurrentStep.ErrorMessage(accounts.serviceError))
                }

                is ValueResult -> {
                    // A null consent list posts Started instead of AccountsLoaded and leaves both
                    // account fields unchanged.
                    accounts.data?.accountConsents?.let {
                        linkedAccountResponse = it

                        val linked = ArrayList<LinkedBankAccount>()
                        // Null consents are skipped; each account of a consent becomes its own
                        // entry carrying that consent's bank name, logo and code, so a bank with
                        // three accounts yields three entries.
                        it.forEach { account ->
                            if (account != null) {
                                account.accountConsent.accounts.forEach { accountIt ->
                                    LinkedBankAccount(
                                        account.accountConsent.bank.description,
                                        account.accountConsent.bank.linkToLogo,
                                        account.accountConsent.bank.centralBankCode,
                                        accountIt.account.bukNumber,
                                        accountIt.account.lastDigits
                                    ).also { ba ->
                                        linked.add(ba)
                                    }
                                }
                            }
                        }

                        linkedAccount = linked

                        // Observers get the raw consent items, not the flattened list.
                        currentStep.postValue(CurrentStep.AccountsLoaded(it))
                    } ?: kotlin.run {
                        currentStep.postValue(CurrentStep.Started())
                    }
                }

                else -> {}
            }
        }

        // Returned at once; steps arrive later from the coroutine.
        return currentStep
    }

    fun confirmConsent(bankConsent: String?, code: String?): MutableLiveData<Boolean> {
        // Starts false, and every handled path posts true, so true means the attempt has finished,
        // not that it succeeded: success shows as lastBankConsent being set, failure as a step on
        // currentStep.
        val liveData = MutableLiveData<Boolean>(false)
        viewModelScope.launch {
            // Copied into locals so the null check below smart-casts them for the enrollment call.
            val cv = lastCodeVerifier
            val cuit = userCuit

            // Any missing input ends in an unknown-error ErrorFinish without calling the service.
            if (bankConsent == null || code == null || currentState.isEmpty() || cuit == null || cv == null) {
                currentStep.postValue(
                    CurrentStep.ErrorFinish(CmmException.createUnknownError(""), false)
                )
                liveData.postValue(true)
                return@launch
            }

            when (val response =
                repository.processAccountConsentEnrollment(userSession, code, cv, bankConsent, cuit)
            ) {
                is ValueResult -> {
                    lastBankConsent = bankConsent
                    liveData.postValue(true)
                }

                is ServiceErrorResult3 -> {
                    repository.showTransactionResult(
                        sourceScreen,
                        elapsedSeconds(),
                        null,
                        response.serviceError,
                        "processAccountConsentEnrollment",
                        "error",
                        null,
                        null,
                        null,
                        currentScreen
                    )

                    currentStep.postValue(CurrentStep.ErrorMessage(response.serviceError))
                    liveData.postValue(true)
                }
            }
        }

        return liveData
    }

    // Random UUID with its version digit set to 4, kept to validate the callback state
    fun generateState(): String {
        val uuid = UUID.randomUUID().toString()
        // Saved so isValidCallback and confirmConsent can match the callback; each call replaces
        // the earlier state.
        currentState = uuid.replaceRange(14, 15, "4")
        return currentState
    }

    // Stores a new PKCE code verifier and returns its SHA-256 challenge
    fun generateCodeChallenge(): String {
        val secureRandom = SecureRandom()
        // 32 random bytes encode to a 43-character URL-safe verifier with no padding or line
        // breaks (256 bits divided by 6 bits per character, rounded up).
        val bytes = ByteArray(32)
        secureRandom.nextBytes(bytes)
        val encodedVerify = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

        // Stored before hashing, so confirmConsent later sends the exact string whose hash this
        // returns.
        lastCodeVerifier = encodedVerify

        val digest = MessageDigest.getInstance("SHA-256")
        // Hashes the verifier's ASCII text, not the random bytes; the 32-byte digest again encodes
        // to 43 characters.
        val ver = encodedVerify.toByteArray(Charset.forName("US-ASCII"))
        digest.update(ver, 0, ver.size)
        val segmentSha256 = digest.digest()

        return Base64.encodeToString(segmentSha256, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    fun checkUserCuit(): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>(false)
        viewModelScope.launch {
            // A CUIT already held answers at once without a service call; otherwise fetchUserCuit
            // posts to this LiveData.
            if (userCuit != null) {
                liveData.postValue(true)
                return@launch
            }
            fetchUserCuit(liveData)
        }
        return liveData
    }

    /** The transfer limits; the LiveData gets true once minLimit and maxLimit are set. */
    fun loadLimits(): MutableLiveData<Boolean> {
        // Receives true after the load whatever its outcome, including a result that is neither a
        // value nor an error, which leaves the limits unchanged.
        val liveData = MutableLiveData<Boolean>()
        viewModelScope.launch { loadLimits(liveData) }
        return liveData
    }

    suspend fun loadLimits(liveData: MutableLiveData<Boolean>?) {
        when (val params = repository.getStringEntryParameters(MIN_PARAM, MAX_PARAM)) {
            is ValueResult -> {
                val amounts = params.data
                // Each limit falls back to its own default when its key is missing, and both do
                // when the map is null; if only MAX_PARAM comes back, minLimit parses MIN_DEFAULT.
                minLimit = Utils.parseAmount(amounts?.get(MIN_PARAM) ?: MIN_DEFAULT)
                maxLimit = Utils.parseAmount(amounts?.get(MAX_PARAM) ?: MAX_DEFAULT)
            }

            is ServiceErrorResult3 -> {
                // A service error is not reported; both limits simply take the defaults.
                minLimit = Utils.parseAmount(MIN_DEFAULT)
                maxLimit = Utils.parseAmount(MAX_DEFAULT)
            }

            else -> {}
        }
        liveData?.postValue(true)
    }

    /**
     * The user's accounts, fetched only while none are held. The LiveData gets true once
     * macroAccounts is set; a service error goes to currentStep as an error message.
     */
    fun loadMacroAccounts(): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        // A held list, even an empty one, answers synchronously through setValue, which needs the
        // main thread.
        if (macroAccounts != null) {
            liveData.value = true
            return liveData
        }
        viewModelScope.launch {
            when (val accounts = repository.getCustomerAccounts(userSession)) {
                is ServiceErrorResult3 -> currentStep.postValue(CurrentStep.ErrorMessage(accounts.serviceError))
                is ValueResult -> {
                    // Null data becomes an empty list, so later calls treat the accounts as
                    // loaded.
                    macroAccounts = accounts.data ?: arrayListOf()
                    liveData.postValue(true)
                }
            }
        }
        return liveData
    }

    /** The transfer reasons, fetched only while none are held (loadReasons: one "Varios" reason when none come). */
    fun getReasons(): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        if (reasonSent != null) {
            liveData.value = true
            return liveData
        }
        viewModelScope.launch {
            // loadReasons receives a fresh LiveData that nothing observes, and true is posted once
            // it returns, whatever it produced.
            loadReasons(this@LinkedAccountsViewModel, MutableLiveData())
            liveData.postValue(true)
        }
        return liveData
    }

    /** Sends the pull transfer with the soft-token header; true once it went through. */
    fun pull(header: SecurityHeader): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled when the view model is cleared; the
            // LiveData receives only what the action posts.
            TransferPullAction(this@LinkedAccountsViewModel, header, liveData).run()
        }
        return liveData
    }

    /** The soft-token security header for the pull; an empty one when the role asks for none. */
    fun createHeaderFromSoftToken(): MutableLiveData<SecurityHeader> {
        val liveData = MutableLiveData<SecurityHeader>()
        viewModelScope.launch {
            SoftTokenValidationCoroutine(this@LinkedAccountsViewModel, liveData).run()
        }
        return liveData
    }

    /** Checks the wallet token of the chosen bank account before a pull (true: go on). */
    fun verifyWalletTokenPullTransferAction(account: LinkedBankAccount?): MutableLiveData<Result5<Boolean>> {
        val liveData = MutableLiveData<Result5<Boolean>>()
        viewModelScope.launch {
            // The trailing parentheses call the action's invoke operator right after constructing
            // it.
            VerifyWalletTokenPullTransferAction(this@LinkedAccountsViewModel, account, liveData)()
        }
        return liveData
    }

    /** Revokes the token of a linked bank; true once it is revoked, false on a service error. */
    fun requestDeleteAccount(token: String?): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
            // The LiveData gets its value only from runSubmitRequest.
            runSubmitRequest(token, liveData)
        }
        return liveData
    }
}
