/*
 * Holds the state behind the virtual card screens and turns repository calls into results for
 * them, mostly as LiveData that a coroutine in viewModelScope fills after the method has returned.
 * The account-status checks in checkHasVirtualCard, loadAction and loadVirtualBook set idNumber
 * and ownVirtualCard, which loadCardDetails and loadCardBalance read later, so one of those checks
 * has to finish first. channel must be assigned before recharge data is loaded, and virtualBook
 * must be loaded before cards are deleted. loadRechargeData fills the amounts and accounts that
 * getAccountsForRecharge filters.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.bramevan.custom.saeta.data.SaetaContextRequired
import kotlinx.coroutines.launch

/**
 * saetaContext is a var because loadCardDetails can replace it with a copy that has contact data
 * filled in, and every later call then uses that copy.
 */
class VirtualCardViewModel(
    var saetaContext: SaetaContextRequired,
    var initialAction: QrStatus,
    val repository: AccountAliasRepository,
    val lastSaetaQR: String?,
    val isOffline: Boolean,
    val fromWelcome: Boolean
) : ViewModel() {

    /**
     * Replaced as a whole only when a fetch succeeds; a failed fetch keeps the previous list.
     */
    var accounts: ArrayList<Account2> = ArrayList<Account2>()
    /**
     * Kept in ShortDescComparator order, so the rechargeIndex given to getAccountsForRecharge
     * indexes this sorted order.
     */
    var rechargeAmountsList: ArrayList<ShortDescriptor> = ArrayList<ShortDescriptor>()
    /**
     * Reading this before loadVirtualBook succeeds throws UninitializedPropertyAccessException;
     * once loaded, the own card comes first.
     */
    lateinit var virtualBook: ArrayList<CardAccount>
    /**
     * Stays empty until a status check succeeds; buildQR receives it as is.
     */
    var idNumber = ""
    lateinit var channel: String
    /**
     * Null means no own card is known; loadCardDetails then sends an empty Card() and a false
     * flag.
     */
    var ownVirtualCard: Card? = null

    /**
     * Returns the raw result so that loadRechargeData can tell a service error from success.
     */
    suspend fun loadAccounts(): CallResult<*> =
        repository.fetchAccounts(saetaContext, channel).also { fetchAccounts ->
            if (fetchAccounts is SuccessState) {
                accounts = fetchAccounts.data
            }
        }

    suspend fun loadRechargeAmounts(): CallResult<*> =
        repository.fetchRechargeAmounts(channel).also { result ->
            if (result is SuccessState) {
                // Sized to the result so the sorted copy fills it without regrowing.
                rechargeAmountsList = ArrayList<ShortDescriptor>(result.data.size).also {
                    for (item in result.data.sortedWith(ShortDescComparator<ShortDescriptor>()))
                        it.add(item)
                }
            }
        }

    /**
     * The result depends only on action once the status check succeeds: MY_QR gives CardAction and
     * CHARGE gives NoCardAction whether or not a card exists, and any other value gives a fixed
     * error; a service error is passed through and leaves ownVirtualCard unchanged.
     */
    suspend fun loadCardForAction(action: QrStatus): ActionResult {

        return repository.checkAccountStatus(
            saetaContext.systemUserId(),
            saetaContext.deviceId()
        ).let { result ->
            when (result) {
                is SuccessState -> {
                    idNumber = (result as SuccessState<SaetaByCustomerResponse>).data.customerId
                    // The card is taken from the response only when its flag says one exists.
                    ownVirtualCard = if (result.data.hasVirtualCard)
                        (result as SuccessState<SaetaByCustomerResponse>).data.virtualCardSaeta
                    else null
                    when (action) {
                        QrStatus.MY_QR -> ActionResult.CardAction
                        QrStatus.CHARGE -> ActionResult.NoCardAction
                        else -> ActionResult.ErrorResult(
                            ServiceError2(
                                "",
                                "",
                                "Actualmente no es posible efectuar esta transacción. Por favor intentalo más tarde.",
                                ""
                            )
                        )
                    }
                }
                is ServiceErrorResult -> {
                    ActionResult.ErrorResult(result.serviceError)
                }
            }
        }
    }

    /**
     * first throws NoSuchElementException when no entry has ownCard set, including an empty book,
     * and the catch then clears ownVirtualCard; if only the balance lookup fails, ownVirtualCard
     * stays set and balance becomes null.
     */
    suspend fun loadOwnCardBalance() {
        try {
            virtualBook.first { cardAccount ->
                cardAccount.ownCard
            }.let { cardAccount ->
                ownVirtualCard = cardAccount
                // The balance is asked for against this device's id.
                repository.loadCardBalance(saetaContext.deviceId(), cardAccount.cardNumber)
                    .let { result ->
                        if (result is SuccessState<*>) {
                            ownVirtualCard = cardAccount
                            cardAccount.associatedToDevice = true
                            // A result whose data is not a VirtualCardQr throws
                            // ClassCastException, which the catch below handles.
                            cardAccount.balance = (result.data as VirtualCardQr).currentBalance
                        } else {
                            cardAccount.balance = null
                        }
                    }
            }
        } catch (e: Exception) {
            // No own card in the book, or the balance lookup failed
            ownVirtualCard = null
        }
    }

    /**
     * An index of -1 means no amount is chosen yet, so every account is offered; otherwise the
     * amount's shortDesc is read as an Int, and with "500" only accounts whose overdraftAmount is
     * 500 or more are kept. A non-numeric shortDesc or an index out of range throws.
     */
    fun getAccountsForRecharge(
        rechargeIndex: Int
    ): ArrayList<Account2> {
        return if (rechargeIndex == -1) {
            ArrayList<Account2>(accounts.size + 1).also {
                // The empty account always sits at position 0, so the returned list is never
                // empty.
                it.add(Account2.emptyAccount())
                it.addAll(accounts)
            }
        } else {
            val rechargeAmount =
                rechargeAmountsList[rechargeIndex].shortDesc.toInt()
            ArrayList<Account2>(0).also { eligibleAccounts ->
                eligibleAccounts.add(Account2.emptyAccount())
                eligibleAccounts.addAll(
                    accounts.filter { account -> account.overdraftAmount >= rechargeAmount }
                )
            }
        }
    }

    fun clearUserSession() {
        repository.clearUserSession(saetaContext)
    }

    /**
     * Returns at once with no value; the value arrives when the check ends. Unlike
     * loadCardForAction, a service error here also clears ownVirtualCard.
     */
    fun checkHasVirtualCard(): LiveData<CallResult<Boolean>> {
        val data = MutableLiveData<CallResult<Boolean>>()
        viewModelScope.launch {
            data.value = repository.checkAccountStatus(
                saetaContext.systemUserId(),
                saetaContext.deviceId()
            ).let { result ->
                when (result) {
                    is SuccessState -> {
                        idNumber = (result as SuccessState<SaetaByCustomerResponse>).data.customerId
                        ownVirtualCard = if (result.data.hasVirtualCard)
                            (result as SuccessState<SaetaByCustomerResponse>).data.virtualCardSaeta
                        else null
                        SuccessState<Boolean>(result.data.hasVirtualCard)
                    }
                    is ServiceErrorResult -> {
                        ownVirtualCard = null
                        ServiceErrorResult<Boolean>(result.serviceError)
                    }
                }
            }
        }
        return data
    }

    fun loadVirtualBook(): LiveData<CallResult<Boolean>> {
        val data = MutableLiveData<CallResult<Boolean>>()
        viewModelScope.launch {
            repository.loadVirtualBook(saetaContext).let { result ->
                if (result is SuccessState) {
                    // An empty book still counts as success and posts false, and
                    // loadOwnCardBalance then clears ownVirtualCard because no own card is found.
                    val hasBook = result.data.isNotEmpty()
                    virtualBook =
                        if (hasBook)
                            ArrayList<CardAccount>(result.data.size).also {
                                // Own card goes first
                                for (item in result.data.sortedWith { first, second ->
                                    compareValues(!first.ownCard, !second.ownCard)
                                }) {
                                    it.add(item)
                                }
                            } else ArrayList()
                    // Runs before the value is posted, so observers already see the own card and
                    // its balance.
                    loadOwnCardBalance()
                    data.value = SuccessState<Boolean>(hasBook)
                } else if (result is ServiceErrorResult) {
                    data.value = ServiceErrorResult<Boolean>(result.serviceError)
                }
            }
        }
        return data
    }

    /** The start menu's QR action: the customer's own card, checked against this device. */
    fun loadAction(): LiveData<ActionResult> {
        val data = MutableLiveData<ActionResult>()
        viewModelScope.launch {
            data.value = loadCardForAction(QrStatus.MY_QR)
        }
        return data
    }

    /** The seconds the welcome flow waits for a fresh QR before it shows the stored one. */
    fun loadChannel(): LiveData<CallResult<String>> {
        // Holds whatever loadChannel posts; the cast below exposes it under the type the screens
        // expect.
        val data = MutableLiveData<GenericBase<String>>()
        viewModelScope.launch {
            loadChannel(this@VirtualCardViewModel, data)
        }
        @Suppress("UNCHECKED_CAST")
        return data as LiveData<CallResult<String>>
    }

    /** Recharging takes the recharge role. */
    fun isRechargeAvailable(): Boolean = hasRole(Role.RECARGA)

    /** Removes the card from the book; the book held here follows once the service agrees. */
    fun deleteCard(card: CardAccount): LiveData<CallResult<Boolean>> {
        val data = MutableLiveData<CallResult<Boolean>>()
        viewModelScope.launch {
            // The local book changes only on success; remove matches the card by equals.
            data.value = repository.deleteCard(card).also { result ->
                if (result is SuccessState) virtualBook.remove(card)
            }
        }
        return data
    }

    /** Gives the card a new alias; the book held here follows once the service agrees. */
    fun updateAlias(card: CardAccount, alias: String): LiveData<CallResult<String>> {
        val data = MutableLiveData<CallResult<String>>()
        viewModelScope.launch {
            // The alias is set on the given card object itself, so every list that holds that
            // object shows the new alias.
            @Suppress("UNCHECKED_CAST")
            data.value = (repository.updateAccountAlias(card, alias) as CallResult<String>).also { result ->
                if (result is SuccessState) card.alias = alias
            }
        }
        return data
    }

    /**
     * First and last name are joined by one space.
     */
    fun getCustomerName(): String = saetaContext.firstName() + " " + saetaContext.lastName()
    fun hasRole(rol: Role): Boolean = saetaContext.rolesSaeta().contains(rol)
    fun hasSoftToken(): Boolean = saetaContext.hasSoftToken()

    /**
     * Steps run in order: accounts are fetched only after the amounts succeed, the first service
     * error is posted and stops the chain, and any other result counts as success.
     */
    fun loadRechargeData(): LiveData<CallResult<Boolean>> {
        val data = MutableLiveData<CallResult<Boolean>>()
        viewModelScope.launch {
            loadRechargeAmounts().let { result ->
                if (result is ServiceErrorResult)
                    data.value = ServiceErrorResult<Boolean>(result.serviceError)
                else {
                    loadAccounts().let { result2 ->
                        if (result2 is ServiceErrorResult)
                            data.value = ServiceErrorResult<Boolean>(result2.serviceError)
                        else
                            data.value = SuccessState(true)
                    }
                }
            }
        }
        return data
    }

    fun rechargeCard(
        cardBookItem: CardAccount,
        amount: String,
        selectedAccount: Account2,
        creditCard: Boolean
    ): LiveData<CallResult<VirtualCardQr>> {
        val data = MutableLiveData<CallResult<VirtualCardQr>>()
        viewModelScope.launch {
            // For a credit card, the book item is stamped with the context's institution id before
            // the call; the change stays on that shared object.
            if (creditCard) {
                cardBookItem.idInstitution = saetaContext.institutionId()
            }
            data.value = repository.rechargeCard(
                saetaContext,
                cardBookItem,
                amount,
                selectedAccount,
                creditCard
            )
        }
        return data
    }

    /**
     * Recharges a card typed in: someone else's card, saved in the book under its alias when
     * [linkAlias] is set.
     */
    fun rechargeCard(
        virtualCard: VirtualCard,
        amount: String,
        origin: Account2,
        linkAlias: Boolean
    ): LiveData<CallResult<VirtualCardQr>> =
        rechargeCard(CardAccount("", "", virtualCard.alias, Card(virtualCard.cardNumber, false, false)), amount, origin, linkAlias)

    /**
     * Missing or empty email and phone are replaced by fixed values in a rebuilt context, which is
     * stored back so later calls use it.
     */
    fun loadCardDetails(): LiveData<CallResult<VirtualCardQr>> {
        val data = MutableLiveData<CallResult<VirtualCardQr>>()
        viewModelScope.launch {
            // Fill in placeholder contact data when missing
            if (saetaContext.email().isNullOrEmpty()) {
                saetaContext = saetaContext.toBuilder().setEmail("sinemail@completar.com").build()
            }
            if (saetaContext.phoneNumber().isNullOrEmpty()) {
                saetaContext = saetaContext.toBuilder().setPhoneNumber("+54911111111").build()
            }
            data.value = repository.buildQR(idNumber, ownVirtualCard ?: Card(), ownVirtualCard != null, saetaContext)
        }
        return data
    }

    /**
     * Needs ownVirtualCard to be set; if it is null, the !! throws inside the coroutine and no
     * value is posted.
     */
    fun loadCardBalance(): LiveData<CallResult<VirtualCardQr>> {
        val data = MutableLiveData<CallResult<VirtualCardQr>>()
        viewModelScope.launch {
            data.value = repository.loadCardBalance(
                saetaContext.deviceId(),
                ownVirtualCard!!.cardNumber
            )
        }
        return data
    }

}
