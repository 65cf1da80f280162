/*
 * Holds the state of a QR payment flow and drives it through the WalletService repository,
 * publishing steps to the screens through LiveData. A scan enters through fetchPaymentInfo, which
 * loads the payment data, sets the installment and big-shop flags and recomputes which cards and
 * accounts can pay; pending QRs and installment financing branch off through handleQrPending.
 * Promotions, installments and QR reloads run as coroutines in viewModelScope, and each answers
 * through a new LiveData returned to its caller. pay needs paymentInfo, prePayment and a chosen
 * method set beforehand; it fetches a token, builds a QrPaymentInfo from that state, confirms it
 * and stamps the start time that getElapsedSeconds reads. Many fields are plain mutable vars, read
 * and written by the handler objects that receive this view model.
 */
package unnamed

import kotlin.jvm.internal.Ref
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.bramevan.virtualWallet.common.AccountsModel
import ar.bramevan.virtualWallet.common.`$AutoValue_UserContext`
import ar.bramevan.virtualWallet.common.UserContext
import ar.bramevan.virtualWallet.p2m.viewmodel.PaymentRols
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.math.roundToInt

/**
 * ViewModel del flujo de pago QR: consulta del QR, medios de pago disponibles,
 * cuotas, promociones, pago e intención de pago.
 */
class QrPaymentViewModel(
    userData: UserContext,
    repository: WalletService,
    fromWelcome: Boolean,
    fromFeed: Boolean,
    rols: PaymentRols,
    basePromoUrl: String
) : ViewModel() {
    /**
     * Declared lateinit but always assigned in init from the constructor parameter of the same
     * name, so it is set before any method can run.
     */
    lateinit var userData: UserContext
    lateinit var repository: WalletService
    val fromWelcome: Boolean
    val fromFeed: Boolean
    val rols: PaymentRols
    val basePromoUrl: String
    /**
     * Starts at Idle; Redirect carries the URL the view should open.
     */
    val stepPromo: MutableLiveData<PromoStep>

    /**
     * The constructor parameters shadow these properties, so each assignment needs this. to reach
     * the property rather than the parameter.
     */
    init {
        this.userData = userData
        this.repository = repository
        this.fromWelcome = fromWelcome
        this.fromFeed = fromFeed
        this.rols = rols
        this.basePromoUrl = basePromoUrl
        stepPromo = MutableLiveData(PromoStep.Idle())
    }

    // ---- Sealed classes (los emite la VM, los consume la View) ----
    sealed class FragmentStep {
        /**
         * The step classes carry no equals, so two posts of the same kind are distinct objects
         * that compare by identity.
         */
        class Result(val result: Any) : FragmentStep()
        class Cancelled : FragmentStep()
        class Home : FragmentStep()
        class Failure(val error: Any) : FragmentStep()
        class QrPending : FragmentStep()
        class Loading : FragmentStep()
        class Empty : FragmentStep()
    }

    sealed class ActivityAction {
        class Start : ActivityAction()
        class Finish : ActivityAction()
        class Idle : ActivityAction()
    }

    sealed class PollingAction {
        class Begin : PollingAction()
        class Poll : PollingAction()
        class Stop : PollingAction()
        class Wait : PollingAction()
    }

    sealed class PromoStep {
        class Idle : PromoStep()
        class Redirect(val url: String) : PromoStep()
        class Closed : PromoStep()
    }

    // ---- Navegación ----
    val activityStep: MutableLiveData<NavigationEvent> = MutableLiveData(NavigationEvent.Finish())
    /**
     * Starts at Home, the same step postInitialStep posts again later.
     */
    var fragmentStep: MutableLiveData<Event6<FragmentStep>> = MutableLiveData(Event6(FragmentStep.Home()))
    var activityActionStep: MutableLiveData<ActivityAction> = MutableLiveData(ActivityAction.Start())
    var pollingActionStep: MutableLiveData<PollingAction> = MutableLiveData(PollingAction.Poll())

    // ---- Estado reload/meta ----
    var reloadPaymentsOnResume: Boolean = false
    /**
     * Set from installmentsFinancingEnable when the QR loads; handleQrPending only requests
     * installment financing when this is true.
     */
    var obtenerCuotas: Boolean = false
    /**
     * When true, pay sends no installment plan, even if cuotaSelected is set.
     */
    var isBigShops: Boolean = false
    /**
     * Set by fetchPaymentInfo: true on a QR_CODE_PENDING error, false on any successful answer.
     */
    var hasQrPending: Boolean = false
    var needReloadQR: Boolean = false
    var cancelPolling: Boolean = false
    var nCycle: Int = 0
    var nDelay: Int = 0

    // ---- Pago E2E ----
    @JvmField
    var initialAmount: Double = 0.0
    var qr: String = ""
    var qrMapeado: String = ""
    var paymentInfo: QrPaymentInfo2? = null
    var prePayment: PrePayment? = null
    var paymentMethodsAvailability: List<PromotionalPrice>? = null
    @JvmField
    var paymentMethodSelected: PromotionalPrice? = null
    var cardNotInWalletLiveData: MutableLiveData<CardsToAddResponse> = MutableLiveData()
    var selectedPaymentMethod: PromotionalPrice? = null
    var cuotasInfo: InstallmentsRequest? = null
    var cuotaSelected: InstallmentPlan? = null
    /**
     * Starts at -1, outside any list position.
     */
    var cuotaCardSelectedPosition: Int = -1
    var cardsToAdd: CardsToAddResponse? = null
    var newPaymentMethod: PromotionalPrice? = null
    var paymentCancellation: PaymentCancellation? = null
    var lastQrCodePayment: QrCodePayment? = null
    var cancellationQr: QrCodePayment? = null
    var detailToShow: QrCodePayment? = null
    var refundQrValue: String = ""
    @JvmField
    var paymentsList: ArrayList<QrCodePayment> = ArrayList()
    var qrPaymentInfo: QrPaymentInfo? = null
    var promos: PromotionByPaymentMethodResponse? = null
    /**
     * Stamped by pay right before confirmPayment; with finalTimeForPayment it gives
     * getElapsedSeconds.
     */
    var startTimeForPayment: Long = 0
    var finalTimeForPayment: Long = 0
    /**
     * Subtracted from the final time only when updateFinalTime is called with reset true.
     */
    var delay: Long = 0
    var isEcommerceModo: Boolean = false

    // ---- EcomModo ----
    @JvmField
    var idIntention: String = ""
    @JvmField
    var qrEcommerceModoInProgress: String = ""
    var qrEcomModoCallbackSuccess: String = ""
    var qrEcomModoCallback: String = ""

    // ---- Helpers ----
    fun postResultStep(value: Any) {
        // Posted from a background thread as well, hence postValue rather than setValue.
        fragmentStep.postValue(Event6(FragmentStep.Result(value)))
    }

    fun postInitialStep() {
        fragmentStep.postValue(Event6(FragmentStep.Home()))
    }

    fun updateFinalTime(reset: Boolean) {
        // With reset true the configured delay is taken off the end time, e.g. now 10000 ms and
        // delay 3000 ms give 7000 ms; with reset false the current time is stored as is.
        finalTimeForPayment = System.currentTimeMillis() - if (reset) delay else 0
    }

    /**
     * Milliseconds are divided as a float and rounded, so 2600 ms becomes 2.6 and then 3 seconds,
     * and 2400 ms becomes 2.
     */
    fun getElapsedSeconds(): Int =
        ((finalTimeForPayment - startTimeForPayment) / 1000f).roundToInt()

    // ---- Flujo E2E ----
    fun handleQrPending(qrScaneado: Any, qr: String, requiredContext: Context, latitude: Double, longuitud: Double) {
        // The pending check wins over everything else: fetchPaymentInfo sets hasQrPending before
        // calling here, so a QR_CODE_PENDING error always ends in the QrPending step.
        if (hasQrPending) {
            fragmentStep.postValue(Event6(FragmentStep.QrPending()))
            return
        }
        // Financing is requested only when it is enabled and a positive amount was typed; with an
        // amount of 0.0 the flow falls through to posting the scanned value as the result.
        if (obtenerCuotas) {
            val amount = initialAmount
            if (amount > 0.0) {
                val callback = PaymentCallbackHandler(this, qrScaneado)
                this.qr = qr
                reloadPaymentsOnResume = false
                // Cleared before the request so no installment data from a previous QR can be used
                // with this one.
                cuotasInfo = null
                val deviceFingerprint = buildCuotaRequest(requiredContext, latitude, longuitud)
                // Both callbacks wrap the same PaymentCallbackHandler, which holds the scanned
                // value and this view model.
                repository.requestQrPayment(
                    qr,
                    null,
                    amount,
                    userData,
                    deviceFingerprint,
                    ErrorWrappingCallback(callback),
                    ErrorConsumer(callback)
                )
                return
            }
        }
        fragmentStep.postValue(Event6(FragmentStep.Result(qrScaneado)))
    }

    fun buildCuotaRequest(requiredContext: Context, lat: Double, lng: Double): DeviceFingerprint =
        AccountRequestFactory.collectDeviceInfo(requiredContext, lat, lng)

    suspend fun applyPromotions(selectedPaymentMethodId: String, amount: Double?) {
        // Only a DataResult changes state; any other outcome leaves promos and the payment methods
        // as they were.
        val outcome = repository.fetchQuotation(userData, selectedPaymentMethodId, amount)
        if (outcome is DataResult<*>) {
            val quotation = outcome.data as PromotionByPaymentMethodResponse?
            promos = quotation
            val info = paymentInfo
            if (info != null && quotation != null) {
                // A quotation entry is matched to a payment method by comparing its
                // paymentMethodId with the method's description; when several entries match, the
                // last one's promotions and cumulative amount are the ones kept.
                info.paymentsMethods.forEach { paymentMethod ->
                    quotation.promotionsbyPaymentMethod
                        .filter { it.promotionbyPaymentMethod.paymentMethodId == paymentMethod.description }
                        .forEach {
                            val promo = it.promotionbyPaymentMethod
                            paymentMethod.promotions = promo.promotions
                            paymentMethod.amount = promo.cumulativeAmount
                        }
                }
            }
        }
    }

    /**
     * Both copies of the amount are kept in step, and availability is rebuilt because the account
     * filter depends on paymentInfo.amount.
     */
    fun setInitialAmount(amount: Double) {
        paymentInfo?.amount = amount
        initialAmount = amount
        refreshPaymentMethods()
    }

    fun refreshPaymentMethods() {
        // Con pago en más de una cuota no se ofrecen tarjetas de débito
        val showCardsOnly = (paymentInfo?.installmentsPayments ?: 1) > 1
        // Starts empty, so with no paymentInfo loaded nothing is offered.
        paymentMethodsAvailability = ArrayList()
        // Accounts are kept only when coversAmount accepts the current amount.
        val accounts = paymentInfo?.paymentsMethods?.filterIsInstance<AccountsModel>()?.filter { it.coversAmount(paymentInfo?.amount) }
        val cards = paymentInfo?.paymentsMethods?.filterIsInstance<WalletCard>()?.filter {
            it.productType.mnemonic == CardType.CREDIT_CARD.name ||
                (it.productType.mnemonic == CardType.DEBIT_CARD.name && !showCardsOnly)
        }
        paymentInfo?.findWalletPaymentMethodType(AccountType2.WALLETCARD)?.also {
            // Cards are added first and accounts second, and only when paymentInfo lists the
            // matching wallet method type; a null list at this step leaves the whole availability
            // null, and the account step then keeps it null.
            paymentMethodsAvailability = if (cards != null) paymentMethodsAvailability?.let { available -> available + cards } else null
        }
        paymentInfo?.findWalletPaymentMethodType(AccountType2.ACCOUNT)?.also {
            paymentMethodsAvailability = if (accounts != null) paymentMethodsAvailability?.let { available -> available + accounts } else null
        }
    }

    /**
     * Polls the intention until the customer picks the installment on the other device; the
     * shared state of the loop lives in the Ref holders that SelectInstallmentAction reads.
     */
    private suspend fun pollHumanInteractionAction(
        attempt: Int,
        maxAttempts: Int,
        humanInteraction: Boolean,
        viewModel: QrPaymentViewModel,
        intentionId: String,
        intervalSeconds: Int
    ) {
        // The parameters are copied into Ref holders so that SelectInstallmentAction can change
        // the shared attempt, flag and identifier as it runs.
        val attemptRef = Ref.IntRef().apply { element = attempt }
        val interactionRef = Ref.BooleanRef().apply { element = humanInteraction }
        val intentionRef = Ref.ObjectRef<String>().apply { element = intentionId }
        SelectInstallmentAction(attemptRef, maxAttempts, interactionRef, viewModel, intentionRef, intervalSeconds).execute()
    }

    fun selectInstallment(posicion: Int, contador: Int, valorCuota: String) {
        val primerIntento = true
        val intento = 1
        // A contador of 0 becomes 5 for the interval argument; any other value, e.g. 3, is passed
        // as is.
        val numeroCuota = if (contador == 0) 5 else contador
        // Cleared before polling starts, so a plan chosen earlier can't be paid while the new
        // choice is pending.
        cuotaSelected = null
        // The loop is tied to viewModelScope and is cancelled with this view model.
        viewModelScope.launch {
            pollHumanInteractionAction(
                intento,
                posicion,
                primerIntento,
                this@QrPaymentViewModel,
                valorCuota,
                numeroCuota
            )
        }
    }

    fun validateSelectedMethod(requiredContext: Context) {
        when (val method = paymentMethodSelected) {
            is WalletCard -> {
                // A card with no stored value moves to the Loading step; a card with a stored
                // value, or an account, moves on through postPaymentConfirmStep.
                if (WalletCardStorage.Companion.loadCardValue(method, requiredContext)
                        .isEmpty()
                ) fragmentStep.postValue(Event6(FragmentStep.Loading()))
                else postPaymentConfirmStep()
            }

            else -> postPaymentConfirmStep()
        }
    }

    /**
     * Adds the card to the wallet with the CVV the user typed; success gets the card back, with its wallet identification.
     */
    fun payWithCard(
        card: WalletCard,
        cvv: String,
        requiredContext: Context,
        latitude: Double,
        longitude: Double,
        success: (WalletCard) -> Unit,
        failure: (Error) -> Unit
    ) {
        // The device fingerprint is built from the location given on this call.
        repository.submitPayment(userData, card, cvv, buildCuotaRequest(requiredContext, latitude, longitude), { added ->
            // A card added from the add-card screen joins the wallet here: the payment names it by its new identification.
            added?.cardUUID?.let { card.cardUUID = it }
            success(card)
        }, failure)
    }

    /** The customer's cards that are not in the wallet yet (cardsToAdd), for the add-card screen. */
    fun loadCardsToAdd(callback: (CardsToAddResponse) -> Unit, failure: (Error) -> Unit) {
        // With no payment info loaded, an empty card list is sent rather than skipping the
        // request.
        val walletCards = paymentInfo?.paymentsMethods?.filterIsInstance<WalletCard>() ?: emptyList()
        @Suppress("UNCHECKED_CAST")
        repository.fetchPaymentList(userData, walletCards, false, CardNotInWalletHandler(this, callback) as (CardsToAddResponse) -> Unit, failure)
    }

    fun postPaymentConfirmStep() {
        fragmentStep.postValue(Event6(FragmentStep.Cancelled()))
    }

    fun pay(
        requiredContext: Context,
        success: (QrPaymentInfoResponse) -> Unit,
        failure: (Error) -> Unit,
        delayed: () -> Unit
    ) {
        // The payment runs only inside this callback; a null token ends in failure with a plain
        // Error and nothing else is changed.
        repository.fetchAccounts(userData, { jwtToken ->
            if (jwtToken != null) {
                // prePayment, paymentInfo and its amount must be set before paying; each !! here
                // throws if one of them is null.
                selectedPaymentMethod = prePayment!!.paymentMethod
                val pi = paymentInfo!!
                val cardUUID =
                    if (selectedPaymentMethod is WalletCard) (selectedPaymentMethod as WalletCard).cardUUID else null
                val qrCode = qr
                val cvv = prePayment?.cvv
                val authRequired = prePayment!!.authRequired
                val bukNumber =
                    if (selectedPaymentMethod is AccountsModel) (selectedPaymentMethod as AccountsModel).bukNumber else null
                val identificationNumber =
                    if (selectedPaymentMethod is AccountsModel) (selectedPaymentMethod as AccountsModel).identificationNumber else null
                // cuotaSelected is cleared by selectInstallment until a plan is picked, so a
                // payment in that window goes out with no plan.
                val installmentPlan = if (isBigShops) null else cuotaSelected
                val paymentMethod = selectedPaymentMethod
                val info = QrPaymentInfo(
                    0,
                    "",
                    pi.tipType,
                    pi.tipAmount,
                    pi.qrCodeStatusType.mnemonic,
                    pi.amount!!,
                    pi.installments,
                    pi.installmentsPayments,
                    UUID.randomUUID().toString(),
                    qrCode,
                    authRequired,
                    installmentPlan,
                    pi.acquierer
                )
                info.commerceName = pi.commerceName
                // The displayed amount is the currency's short description, a space and the
                // formatted amount, e.g. short_desc followed by the formatted 1500.0.
                info.paymentAmount = pi.currency.short_desc + " " + MoneyFormatter.Companion.formatAmount(pi.amount!!)
                info.paymentMethod = paymentMethod
                if (cardUUID != null) info.cardId = cardUUID
                if (cvv != null) info.cardCvv = cvv
                // The wallet method type is chosen by whether a card identifier exists: a card
                // gives WALLETCARD, anything else gives ACCOUNT.
                info.walletPaymentMethodType =
                    pi.findWalletPaymentMethodType(if (cardUUID == null) AccountType2.ACCOUNT else AccountType2.WALLETCARD)
                if (bukNumber != null) info.bukNumber = bukNumber
                if (identificationNumber != null) info.identificationNumberAccount = identificationNumber
                qrPaymentInfo = info
                // Stamped just before confirmation, so the elapsed time covers the confirm call
                // and not the token fetch.
                startTimeForPayment = System.currentTimeMillis()
                val deviceFingerprint = buildCuotaRequest(
                    requiredContext,
                    prePayment!!.latitude,
                    prePayment!!.longitud
                )
                repository.confirmPayment(
                    userData,
                    qrPaymentInfo!!,
                    deviceFingerprint,
                    jwtToken,
                    fromWelcome,
                    QrPaymentStatusHandler(
                        this@QrPaymentViewModel,
                        failure,
                        requiredContext,
                        success,
                        delayed
                    ),
                    QrPaymentErrorHandler(this@QrPaymentViewModel, requiredContext, failure)
                )
            } else {
                failure(Error())
            }
            Unit
        }, { exception ->
            failure(exception)
        })
    }

    fun requestIntention(callback: (Any) -> Unit) {
        // paymentMethodSelected must be a WalletCard or an AccountsModel here; any other value,
        // null included, makes the cast throw.
        repository.lookupAccount(
            userData,
            qrMapeado,
            if (paymentMethodSelected is WalletCard) (paymentMethodSelected as WalletCard).cardUUID else (paymentMethodSelected as AccountsModel).identificationNumber,
            if (paymentMethodSelected is WalletCard) AccountType2.WALLETCARD.name else AccountType2.ACCOUNT.name,
            { intentionResponse ->
                if (intentionResponse != null) if ((intentionResponse as QrPaymentIntentionResponse).isHumanInteraction) {
                    idIntention = intentionResponse.idIntention
                    // Reset so the polling on the new intention is allowed to run.
                    cancelPolling = false
                    callback(intentionResponse)
                } else callback(Error())
                else callback(Error())
                Unit
            },
            { exception ->
                callback(exception)
            }
        )
    }

    /** Confirms the refund read from the merchant's QR (refundQrStatus) and answers its result. */
    fun refundQr(): LiveData<TypedBaseCallback<QrCodePayment>> {
        val liveData = MutableLiveData<TypedBaseCallback<QrCodePayment>>()
        // The LiveData is returned at once and filled later by refundQrStatus.
        viewModelScope.launch { refundQrStatus(liveData, this@QrPaymentViewModel) }
        return liveData
    }

    fun getPaymentsList(): LiveData<TypedBaseCallback<ArrayList<QrCodePayment>>> {
        val liveData = MutableLiveData<TypedBaseCallback<ArrayList<QrCodePayment>>>()
        viewModelScope.launch {
            // The token is read through the AutoValue class, so userData must be that
            // implementation or the cast throws.
            val result = repository.fetchFavorites((userData as `$AutoValue_UserContext`).token) as TypedBaseCallback<ArrayList<QrCodePayment>>

            // The list is cached in paymentsList only on success; the LiveData gets the result
            // either way.
            if (result is DataResult<*>) {
                (result.data as ArrayList<QrCodePayment>?)?.also { paymentsList = it }
            }
            // setValue is used since viewModelScope runs on the main thread.
            liveData.setValue(result)
        }
        return liveData
    }

    fun fetchPaymentInfo(
        qr: String,
        requiredContext: Context,
        latitude: Double,
        longuitud: Double
    ) {
        this.qr = qr
        qrMapeado = qr
        // The typed amount is captured before anything is reset; 0 or less means none was typed
        // and the server's amount is used.
        val amount = if (initialAmount > 0) initialAmount else null
        // Cleared before the request so no screen can read the previous QR's data while this one
        // loads.
        paymentInfo = null
        reloadPaymentsOnResume = false
        val deviceFingerprint = buildCuotaRequest(requiredContext, latitude, longuitud)
        repository.requestAuthorization(
            qr,
            userData,
            deviceFingerprint,
            { loadedInfo ->
                hasQrPending = false
                isBigShops = false
                // An answer with no wallet payment method types counts as a failure and posts an
                // Error result.
                if (loadedInfo != null && loadedInfo.walletPaymentMethodTypes.isNotEmpty()) {
                    paymentInfo = loadedInfo
                    // A typed amount overrides the server's: setInitialAmount writes it into the
                    // loaded info and rebuilds availability.
                    if (amount != null) setInitialAmount(amount)
                    else {
                        initialAmount = loadedInfo.amount ?: 0.0
                    }
                    paymentMethodsAvailability = loadedInfo.paymentsMethods
                    isBigShops = loadedInfo.showCardSelector
                    obtenerCuotas = loadedInfo.installmentsFinancingEnable
                    // Availability is rebuilt after isBigShops and the financing flag are set, so
                    // the filter sees the loaded installment count.
                    refreshPaymentMethods()
                    viewModelScope.launch {
                        loadPayments(
                            qr,
                            loadedInfo,
                            requiredContext,
                            longuitud,
                            latitude
                        )
                    }
                } else postResultStep(Error())
                Unit
            },
            { exception ->
                if (exception.errorCode == "QR_CODE_PENDING") {
                    hasQrPending = true
                    isBigShops = false
                    handleQrPending("QR_CODE_PENDING", qr, requiredContext, longuitud, latitude)
                } else postResultStep(Error(exception.safeErrorMessage))
                Unit
            }
        )
    }

    /** Reads the QR again with the amount typed; the result (after the promotions) comes back in the live data. */
    fun obtainQrInfo(activity: FragmentActivity, latitude: Double, longitude: Double): LiveData<TypedBaseCallback<Any>> {
        val result = MutableLiveData<TypedBaseCallback<Any>>()
        viewModelScope.launch {
            // initialAmount is read when the job is built, so a later change does not reach this
            // request.
            PaymentQrLoader(this@QrPaymentViewModel, activity, latitude, longitude, initialAmount, result, null)
                .invokeSuspend(Unit)
        }
        return result
    }

    /** The installment plans of the amount to pay (with its promotions first). */
    fun loadInstallments(activity: FragmentActivity, latitude: Double, longitude: Double): LiveData<TypedBaseCallback<Any>> {
        val result = MutableLiveData<TypedBaseCallback<Any>>()
        // The job writes its outcome into result, which the caller observes.
        viewModelScope.launch { LoadInstallmentsJob(this@QrPaymentViewModel, activity, latitude, longitude, result).run() }
        return result
    }

    /** The promotions of the ways to pay for the amount to pay. */
    fun getPromociones(): LiveData<TypedBaseCallback<Any>> {
        val result = MutableLiveData<TypedBaseCallback<*>?>()
        viewModelScope.launch { PromotionsLoader(this@QrPaymentViewModel, result).invoke() }
        // The LiveData is created with a nullable wildcard type and cast to the declared return
        // type; the caller sees the same object.
        @Suppress("UNCHECKED_CAST")
        return result as LiveData<TypedBaseCallback<Any>>
    }

    /** The detail of the payment just made (by its reference number), for its receipt. */
    fun getQrPaymentStatus(): LiveData<TypedBaseCallback<*>?> {
        val result = MutableLiveData<TypedBaseCallback<*>?>()
        viewModelScope.launch {
            // With no reference number the detail is requested with an empty string.
            result.value = repository.fetchPaymentDetail((userData as `$AutoValue_UserContext`).token, qrPaymentInfo?.referenceNumber ?: "")
        }
        return result
    }
}
