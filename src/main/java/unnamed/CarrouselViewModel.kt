/*
 * Backs a wallet home screen: a promotions carousel, a paged movements feed, and the wallet,
 * soft-token, loan-renewal and Saeta authentication flows. Most flows publish their outcome as a
 * step object on actualStep. The feed reports on feedStep, and the carousel reports on
 * carruselState and promoSwitcher. savedState is never mutated in place; updateWalletToken,
 * setHasSoftToken and setSessionModoActive each replace it with a rebuilt copy, and later readers
 * see the newest one. loadMovements asserts a wallet token is present, so loadWalletToken must
 * have stored one first. Paths that call setValue on LiveData must run on the main thread, while
 * postValue may come from any thread.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.bramevan.ApplicationContext
import ar.bramevan.MacroAppCompatActivity
import ar.bramevan.R
import ar.bramevan.communication.CMMError
import ar.bramevan.communication.`$AutoValue_CMMError`
import ar.bramevan.communication.services.common.values.UserSession
import ar.bramevan.communication.services.common.values.`$AutoValue_SUAuthentication`
import ar.bramevan.communication.services.common.values.`$AutoValue_UserSession`
import ar.bramevan.communication.services.common.values.WalletToken
import ar.bramevan.custom.globalPosition.GlobalPositionSavedState
import ar.bramevan.custom.login.UserData
import ar.bramevan.custom.login.`$AutoValue_UserData`
import ar.bramevan.custom.renewLoan.data.CurrencyCode
import ar.bramevan.custom.renewLoan.data.RenewLoanContext
import ar.bramevan.custom.renewLoan.data.RenewLoanItem
import ar.bramevan.custom.saeta.data.Authentication
import ar.bramevan.custom.saeta.data.SaetaContextRequired
import ar.bramevan.custom.saeta.data.`$AutoValue_SaetaContextRequired`
import ar.bramevan.custom.wallet.onboarding.PendingWalletAction
import ar.bramevan.util.UIMessage
import java.util.Hashtable
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CarrouselViewModel(
    ctx: Activity,
    @JvmField var savedState: GlobalPositionSavedState
) : ViewModel() {

    /**
     * Read by startCarousel and after each promotions load to decide between Loaded and Empty;
     * null means nothing has been loaded yet.
     */
    var carrouselPromotions :ArrayList<BannerState>? = null
    var isCarruselAutomatic: Boolean = false
    var paginationInfo: PaginationBody? = null
    @JvmField var pendingWalletAction: PendingWalletAction? = null
    var selectedFeedItem: FeedItem? = null
    /**
     * This property shares its name with the saveStatistic function, which Kotlin allows because
     * one is a property and one a method.
     */
    var saveStatistic: Boolean = true
    /**
     * Hashtable synchronizes each call and rejects null keys and values.
     */
    @JvmField val statusList : Hashtable<String, Boolean> = Hashtable<String, Boolean>()
    val rolesMODO = ArrayList<RoleType>()
    var lastMovements : ArrayList<FeedItem> = arrayListOf()
    /**
     * Starts at -1; promoSwitcher exposes it read-only, so outside code can observe it but only
     * this class and its module can write it.
     */
    internal val _statePromoFlow = MutableStateFlow<Int>(-1)
    val promoSwitcher: StateFlow<Int> = _statePromoFlow.asStateFlow()

    companion object{
        const val MAX_PROMOS: Int = 5
    }

    /**
     * Assigned once in init and never rebuilt, so it keeps the session it was constructed with
     * even after savedState is replaced.
     */
    @JvmField val repository: LoanService

    /**
     * Created on first read through the feedStep getter.
     */
    private var _feedStep: MutableLiveData<FetchState>? = null
    @JvmField val actualStep = MutableLiveData<TransferStep>()
    /**
     * Built as the preferences-backed store; getBoolean relies on this by casting to that type.
     */
    @JvmField val persistentDataManager: AppSessionStore = AppSessionStore.PreferencesSessionStore(ctx)

    //region Public-Metods
    init {
        repository = LoanService.LoanServiceImpl(savedState.userSession(), ctx)
        // The mobile-token flag the menus read says whether this device holds the seed of the
        // session customer's soft token, under the key its tokens are read with.
        BanelcoSessionHelper.setSoftTokenMobile(TokenManager.getInstance().hasSavedSeed(
            BanelcoSessionHelper.getIdentificationTypeMnemonic() + BanelcoSessionHelper.getIdentificationNumber()))
        // Each granted role is added in this fixed order. For example, a session holding only the
        // feed and pay roles yields [ROL_FEED, ROL_PAGA]. hasModoRole answers from this list, not
        // from the session, so it reflects the roles as they stood at construction.
        rolesMODO.clear()
        if(hasUserRole(ctx.getString(R.string.rol_administrar)))rolesMODO.add( RoleType.ROL_ADMINISTRA)
        if(hasUserRole(ctx.getString(R.string.rol_feed)))rolesMODO.add( RoleType.ROL_FEED)
        if(hasUserRole(ctx.getString(R.string.rol_paga)))rolesMODO.add( RoleType.ROL_PAGA)
        if(hasUserRole(ctx.getString(R.string.rol_pedi)))rolesMODO.add( RoleType.ROL_PEDI)
        if(hasUserRole(ctx.getString(R.string.rol_envia)))rolesMODO.add( RoleType.ROL_ENVIA)
        if(hasUserRole(ctx.getString(R.string.rol_commerce_map)))rolesMODO.add( RoleType.ROL_COMMERCE_MAP)
        if(hasUserRole(ctx.getString(R.string.rol_cancelation)))rolesMODO.add( RoleType.ROL_CANCELATION)
        if(hasUserRole(ctx.getString(R.string.rol_promo_pago)))rolesMODO.add( RoleType.ROL_PROMO_PAGO)
        if(hasUserRole(ctx.getString(R.string.rol_hub_promos))) rolesMODO.add(RoleType.ROL_HUB_PROMOS)
        if(hasUserRole(ctx.getString(R.string.rol_hub_promos_v2))) rolesMODO.add(RoleType.ROL_HUB_PROMOS_V2)

        _feedStep = null
    }

    /**
     * Posts LoadingStep, then runs the account task on the shared thread-pool executor. On error,
     * a non-empty message becomes an error result and a null or empty message becomes EmptyStep.
     */
    fun loadWalletToken(pendingAction: PendingWalletAction?) {
        actualStep.postValue(LoadingStep())
        LoadAccountTask(savedState.userSession(), object : ResultCallback3<EnabledFlag> {
            override fun onError(error: Error) {
                if (error.message != null && error.message!!.length > 0) {
                    actualStep.setValue(CmmErrorResult(CMMError.createWithMessage(UIMessage.FromLiteral(error.message!!))))
                } else
                    actualStep.postValue(EmptyStep())
            }

            override fun onSuccess(result: EnabledFlag) {
                // LoadAccountTask resolves to the UserStatus implementation.
                val response = result as UserStatus
                // The token is stored in savedState before any step is posted, so a screen
                // reacting to the step can already call loadMovements.
                updateWalletToken(response.walletToken)

                // Only the send-money and collect actions are rebuilt, and only when a token came
                // back. Their second flag becomes true when the user has no favourite account; for
                // example, pending SEND_MONEY with no favourite yields
                // PendingWalletAction(SEND_MONEY, true). Any other action, including null, is
                // passed on unchanged.
                if (response.walletToken != null && ( pendingAction?.walletAction == AppSection.SEND_MONEY || pendingAction?.walletAction == AppSection.COLLECT)) {
                    val action = PendingWalletAction(pendingAction.walletAction, response.favouriteAccount == null)
                    actualStep.postValue(WalletUserStatusState(response, action))
                } else actualStep.postValue(WalletUserStatusState(response, pendingAction))
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    fun hasUserRole(role: String?): Boolean {
        return savedState.userSession().hasPermission(role)
    }

    /**
     * Asks the repository whether the session is eligible, and treats a null answer as false.
     */
    fun verifySoftToken(pendingAction: PendingWalletAction?) {
        actualStep.postValue(LoadingStep())

        repository.checkEligibility(savedState.userSession(), object : LoanService.LoanServiceCallback<Boolean> {
            override fun onSuccess(value: Boolean?) {
                actualStep.setValue(SoftTokenStep(pendingAction, value ?: false))
            }

            override fun onError(error: CMMError?) {
                val errorCodesAcceptedSoft =
                    listOf("SOFT_TOKEN_KEY_DISCHARGED","SOFT_TOKEN_KEY_NONEXISTENT","SOFT_TOKEN_KEY_BLOCKED","SOFT_TOKEN_KEY_MAX_ATTEMPTS","SOFT_TOKEN_KEY_INACTIVE")

                // These five codes mean the soft token is unusable rather than that the call
                // failed. The flag is cleared in both places, the stored credentials for this
                // identification are dropped, and the flow continues with false instead of an
                // error.
                if (errorCodesAcceptedSoft.contains((error as `$AutoValue_CMMError`).cmmCode)) {
                    setHasSoftToken(false)

                    val session = savedState.userSession()
                    AuthenticationHelper.clearStoredCredentials(session.idType(),session.idNumber())

                    actualStep.setValue(SoftTokenStep(pendingAction, false))
                } else if ("SOFT_TOKEN_KEY_AUTH_FAILED" == (error as `$AutoValue_CMMError`).cmmCode) {
                    actualStep.setValue(
                        CmmErrorResult(
                            CMMError.createWithMessage(
                                UIMessage.FromLiteral(
                                    ApplicationContext.appContext
                                        .getString(R.string.error_multiple_attempts)
                                )
                            )
                        )
                    )
                } else actualStep.setValue(CmmErrorResult(error))

            }
        })
    }

    //endregion

    //region MovimientosVM
    fun loadMovements(loadMore: Boolean): Boolean {

        // With nothing shown yet, DoneState is posted before the fetch starts.
        if (lastMovements.isEmpty()) {
            feedStep.postValue(FetchState.DoneState())
        }

        viewModelScope.launch {

            // A fresh load asks for 4 items with no cursor, and loading more asks for 15
            // continuing from the stored paginationInfo.
            val result = repository.fetchWalletHistory(savedState.walletToken()!!,if (loadMore) 15 else 4, if (loadMore) paginationInfo else null)

            if (result is ValueResult) {//Con exito
                result.data?.let { data ->
                    if (data.feedList.isNullOrEmpty()) {
                        // An empty page stores a cursor whose text is not "hasMoreElements=true",
                        // so hasMorePages turns false and further loads stop.
                        paginationInfo = PaginationBody("hasMoreElements=false")
                        if (lastMovements.isEmpty()) {
                            lastMovements = arrayListOf()
                            feedStep.setValue(FetchState.IdleState())
                        } else {
                            // A fresh load replaces the shown movements with the empty page, and
                            // LoadedState stops the refresh indicator that onResume turned on.
                            if (!loadMore) lastMovements = arrayListOf()
                            feedStep.setValue(FetchState.LoadedState(lastMovements, hasMorePages()))
                        }
                    } else {
                        // The server's cursor replaces the stored one. A fresh load swaps the list
                        // for this page, and loading more appends it.
                        paginationInfo = data.paginationInfo

                        if (!loadMore) {
                            lastMovements = ArrayList(data.feedList)
                        } else {
                            lastMovements.addAll(data.feedList!!)
                        }
                        feedStep.setValue(FetchState.LoadedState(lastMovements, hasMorePages()))
                    }
                }
            } else if (result is ServiceErrorResult3) { //error de servicio
                feedStep.setValue(FetchState.FailureState(result.serviceError))
            }
        }

        // Computed right after launching, before the fetch completes, so it reflects the list from
        // earlier calls; a first call returns false.
        return !lastMovements.isEmpty();
    }

    /**
     * True when no cursor is held yet, meaning nothing has been loaded; otherwise true only when
     * the cursor text contains "hasMoreElements=true".
     */
    fun hasMorePages(): Boolean {
        return paginationInfo == null || paginationInfo?.paginationInfo?.contains("hasMoreElements=true") == true
    }

    fun hasModoRole(rolModo: RoleType): Boolean {
        return rolesMODO.contains(rolModo)
    }
    //endregion

    //region RenovarPrestamoVM
    fun loadRenewLoan(currentActivity: MacroAppCompatActivity) {
        // setValue here requires the caller to be on the main thread.
        actualStep.setValue(LoadingStep())
        val context: Context = currentActivity.applicationContext // Obtener el contexto de la Activity
        BanelcoSession(context) // Inicializar BanelcoSession con el contexto
        val systemUserId = savedState.userSession().userId()

        val receiptCallback = object : ReceiptCallback {
            override fun onError(errorResponse: JsonObject) {

                // A body that does not parse as an error, or any code other than
                // LOAN_RENOVATION_NOT_FOUND_2, gets the generic oops message instead of the
                // server's error.
                val error = CMMError.fromJsonOrNull(errorResponse)

                if(error != null && "LOAN_RENOVATION_NOT_FOUND_2" == (error as `$AutoValue_CMMError`).cmmCode){
                    actualStep.setValue(CmmErrorResult(error))
                } else {    actualStep.setValue(
                    CmmErrorResult(
                        CMMError.createWithMessage(UIMessage.FromLiteral(ApplicationContext.appContext.getString(R.string.oops_algo_sucedio))
                        )))
                }

            }

            override fun onReceiptReady(receipt: JsonObject) {
                // A missing or non-string field makes one of the "as String" casts throw; the
                // catch then falls back to a default RenewLoanData.
                val vi =  try {
                    val isValidToLoanString =
                        JsonUtils.getByPath("generic.isValidToLoan", receipt) as? String
                    // Only the exact string "true" counts as valid; a missing or other value gives
                    // false.
                    val isValidToLoan = "true" == isValidToLoanString

                    val loanFrom =
                        JsonUtils.getByPath("loanFrom.loPrincipalAmount", receipt) as String
                    val loanTo =
                        JsonUtils.getByPath("loanTo.loPrincipalAmount", receipt) as String

                    val mnemonic =
                        JsonUtils.getByPath("loan.currencyCode.mnemonic", receipt) as String
                    val shortDesc =
                        JsonUtils.getByPath("loan.currencyCode.shortDesc", receipt) as String
                    val longDesc =
                        JsonUtils.getByPath("loan.currencyCode.longDesc", receipt) as String
                    val originalCodes =
                        JsonUtils.getByPath("loan.currencyCode.originalCodes", receipt) as String

                    val currencyCodeI = CurrencyCode(mnemonic, shortDesc, longDesc, originalCodes)
                    val loansArray = receipt.u("loans")
                    val loansI = java.util.ArrayList<RenewLoanItem>()
                    // A receipt without "loans" leaves the list empty.
                    if (loansArray != null) {
                        for (i in 0..<loansArray.h()) {
                            loansI.add(RenewLoanItem.CREATOR.fromJson(loansArray.e(i)))
                        }
                    }
                    RenewLoanData(isValidToLoan, loanFrom, loanTo, loansI, currencyCodeI)
                } catch (e: Exception) {
                    e.message
                    RenewLoanData()
                }

            // Continues only on an explicit true; otherwise the oops screen is tracked with an
            // empty string.
            if (vi.isValidToLoan == true) {
                val context = RenewLoanContext(
                    savedState.userSession(),
                    vi.loans,
                    vi.currencyCode,
                    vi.loanFrom,
                    if (LoanRenovationConstants.getLoanPrincipalAmount() != null && LoanRenovationConstants.getLoanPrincipalAmount() != "") LoanRenovationConstants.getLoanPrincipalAmount() else vi.loanTo
                )
                actualStep.setValue(RenewLoanPrepared(context))

            }else {
                    OopsHandler.trackOops(currentActivity, "")
            }
        }
      }

        // A missing stored amount is sent as an empty string.
        val loanRenovationAmount = LoanRenovationConstants.getLoanPrincipalAmount() ?: ""
        // Crear y enviar el request de implementación
        val loanRenovationRequest = LoanRenovationRequest(
                systemUserId,
                ReportConfig2().apply {
                    putValue(
                        "loanRenovationTo.loPrincipalAmountContext",
                        loanRenovationAmount
                    )
                }
        )

        // Sends the request asynchronously; the outcome arrives only through receiptCallback.
        BSRequestManager.sendRequestAsync(loanRenovationRequest.build(), receiptCallback)
    }
    //endregion

    //region AuthSaeta
    fun buildSaetaContext(session: UserSession, list: List<Role>): SaetaContextRequired {
        // Each session authentication is copied, in session order, into the four fields the Saeta
        // context takes.
        val authList: MutableList<Authentication> = ArrayList()

        for (autenticacion in session.authentications()) {
            authList.add(
                Authentication(
                    (autenticacion as `$AutoValue_SUAuthentication`).typeId,
                    autenticacion.schemaId,
                    autenticacion.dynamicTypeId,
                    autenticacion.dynamicWeighting
                )
            )
        }

        // Identity fields come straight from the session; the roles list is passed through as
        // given.
        return `$AutoValue_SaetaContextRequired`.ContextBuilderImpl()
            .setHasSoftToken(session.hasSoftToken())
            .setFirstName(session.firstName)
            .setLastName(session.lastName)
            .setIdNumber(session.idNumber())
            .setSystemUserId(session.userId())
            .setIdTypeMnemonic(session.idType())
            .setPhoneNumber(session.phoneNumber)
            .setInstitutionId((session as `$AutoValue_UserSession`).institutionId)
            .setEmail(session.emailAddressComplete)
            .setDeviceId("")
            .setDeviceDescription("")
            .setTypeOriginalCodes(session.idTypeOriginalCodes)
            .setAuthentications(authList)
            .setRolesSaeta(list)
            .build()
    }

    /**
     * Returns the same instance on every read after the first, so observers stay attached across
     * loads.
     */
    val feedStep: MutableLiveData<FetchState>
        get() {
            if (_feedStep == null) _feedStep = MutableLiveData<FetchState>()
            return _feedStep!!
        }

    fun requestSaetaAuthentication(fm: QrStatus?, rolesSaeta: List<Role>) {
        val info = buildSaetaContext(savedState.userSession(), rolesSaeta)
        // setValue here requires the main thread.
        actualStep.setValue(SaetaPreparedAction(fm, info))
    }
    //endregion

    //region Logicas de Negocio
    /** Where the promotions carousel stands: Loading until the promotions arrive, then Loaded, or Empty without any. */
    val carruselState = MutableStateFlow<BannerState>(BannerState.Loading())

    /** The wallet's promotions (at most MAX_PROMOS) as the carousel's banners, kept for its rotation. */
    fun loadCarrouselPromotions(): LiveData<ArrayList<BannerState>> {
        // Each call returns a new LiveData, so a caller must observe the one it receives.
        val promotions = MutableLiveData<ArrayList<BannerState>>()
        viewModelScope.launch {
            carrouselPromotionsLoad(this@CarrouselViewModel, promotions)
            // Runs only after the load returns, and reads carrouselPromotions as it stands then. A
            // null list, or a list without any Banner entry, gives Empty.
            carruselState.value = if (carrouselPromotions?.any { it is BannerState.Banner } == true) BannerState.Loaded() else BannerState.Empty()
        }
        return promotions
    }

    /** Records that the customer opened this promotion. */
    fun saveStatistic(banner: BannerState.Banner) {
        // Sends the record in the background with the current user's data; nothing is reported
        // back.
        viewModelScope.launch { repository.sendOperationRecord(buildUserData(), banner, false) }
    }

    /**
     * Starts rotation only with more than two promotions and when not already automatic. For
     * example, three promotions start it, while two, or a null list, do nothing.
     */
    fun startCarousel(){
        carrouselPromotions?.let {
            if (it.size > 2 && !isCarruselAutomatic)
                viewModelScope.launch {
                    rotatePromotionOnCarousel()
                }
        }
    }

    /** Reads a stored preference flag; a key never written reads false. */
    fun getBoolean(key: String): Boolean =
        (persistentDataManager as AppSessionStore.PreferencesSessionStore).getBooleanPref(key, false)

    fun updateWalletToken(walletToken: WalletToken?) {
        // Passing null clears the token, after which loadMovements would fail its non-null
        // assertion.
        savedState = savedState.toBuilder().setWalletToken(walletToken).build()
    }

    fun setSessionModoActive(prop: Boolean){
        // The cast reaches the generated builder, whose session flag is set as a field instead of
        // through the abstract builder.
        val builder = savedState.userSession().toBuilder() as `$AutoValue_UserSession`.Builder
        builder.hasSessionMODOActive = prop
        savedState = savedState.toBuilder().setUserSession(builder.build()).build()
    }

    fun setHasSoftToken(prop: Boolean){
        // Keeps the helper's mobile-token flag and the session copy in agreement.
        BanelcoSessionHelper.setSoftTokenMobile(prop);
        val builder = savedState.userSession().toBuilder() as `$AutoValue_UserSession`.Builder
        builder.hasSoftToken = prop
        savedState = savedState.toBuilder().setUserSession(builder.build()).build()
    }

    fun buildUserData(): UserData {
        val userSession = savedState.userSession()

        // Starting from empty() means any field not set here keeps that empty default.
        // The abstract builder has no setter for the authentications or the alias; the generated
        // one holds them.
        val builder = UserData.empty().toBuilder() as `$AutoValue_UserData`.Builder
        builder.authentications = userSession.authentications()
        builder.alias = (userSession as `$AutoValue_UserSession`).alias
        return builder
            .setSystemUserId(userSession.userId())
            .setIdNumber(userSession.idNumber())
            .setIdTypeMnemonic(userSession.idType())
            .setLastName(userSession.lastName)
            .setFirstName(userSession.firstName)
            .setEmailAddressComplete(userSession.emailAddressComplete)
            .setPhoneNumber(userSession.phoneNumber)
            .setEntityMIS(userSession.entityMIS)
            .setGender((userSession as `$AutoValue_UserSession`).gender)
            .setIdTypeOriginalCodes(userSession.idTypeOriginalCodes)
            .build()
    }

    /**
     * Verifies the session's authentications against the stored soft-token state for this
     * identification. Either outcome sets the soft-token flags to match and reports TokenVerified
     * with the pending action passed through.
     */
    fun verifyAuthentication(pendingAction: PendingWalletAction?) {
        actualStep.setValue(LoadingStep())

        val session = savedState.userSession()
        val authList = session.authentications()

        AuthenticationHelper.checkAuthenticationStatus(
            authList,
            session.idNumber(),
            session.idType(),
            object : TokenManager.TokenCallback{
                override fun onError(response: Any?) {
                    setHasSoftToken(false)
                    BanelcoSessionHelper.setSoftTokenMobile(false)
                    actualStep.setValue(TokenVerified(false,pendingAction))
                }

                override fun onSuccess(response: Any?) {
                    setHasSoftToken(true)
                    BanelcoSessionHelper.setSoftTokenMobile(true)
                    actualStep.setValue(TokenVerified(true,pendingAction))
                }

            })
    }
    //endregion
}
