/*
 * Runs a loan-renewal flow. It keeps the loan list and the selection state in LiveData and loads
 * four things on Dispatchers.IO: link enums, the renewal limits, a simulation and the final
 * renewal. Outcomes are posted as steps for the screens to observe. The checked items in _loans
 * feed loadRenewLoanConfiguration, whose LoanLimits bound validateAmount. loadLoanSimulation fills
 * _renewLoanDetail and _loansList1, which confirmRenewLoan reads with !!, so a simulation must
 * succeed before confirming. Each of these four loaders returns ValueResult(true) on success,
 * re-wraps a ServiceErrorResult3 as Result5<Boolean>, and throws IllegalStateException for any
 * other result.
 */
package unnamed

import android.text.Editable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ar.bramevan.communication.services.common.entities.SecurityHeader
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes
import ar.bramevan.custom.challenge.emailAddress.results.`$AutoValue_GetEnumRes_Success`
import ar.bramevan.custom.echeck.ui.emit_check.`$AutoValue_BSEnum`
import ar.bramevan.communication.services.common.values.`$AutoValue_UserSession`
import ar.bramevan.custom.renewLoan.data.RenewLoanContext
import ar.bramevan.custom.renewLoan.data.RenewLoanItem
import ar.bramevan.custom.renewLoan.data.RenewLoanList1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoanRenewalViewModel(
    val repository: ContextHolder,
    val renewLoanContext: RenewLoanContext,
) : ViewModel() {

    /**
     * Holds the last LoanLimits from loadRenewLoanConfiguration; it is null until then, or if the
     * response data was null.
     */
    var renewLoanConfigurationResponse: LoanLimits? = null
    var channel: String? = null

    // Operational limits
    val SELECTION_MAX_ITEMS = 20
    // List of loans
    val _loans = MutableLiveData<List<RenewLoanItem>>()
    val _loansList1 = MutableLiveData<List<RenewLoanList1>>()
    // Checks
    val _checkAll = MutableLiveData<CheckState>()
    // Selection validator
    val _continueFromSelection = MutableLiveData<Boolean>()
    // Loan info response
    val _renewLoanConfiguration = MutableLiveData<LoanLimits>()
    // Amount validator
    val _invalidAmmount = MutableLiveData<Boolean>()
    // Loan simulation response
    val _renewLoanDetail = MutableLiveData<LoanInfo>()
    // Confirmation step
    val _confirmationStep = MutableLiveData<LoanRenewalStep>()
    // Selection step
    val _selectionStep = MutableLiveData<LoanRenewalStep>()
    // Activity step
    val _activityStep = MutableLiveData<LoanRenewalStep>()
    // Amount selected
    var amountSelected: String? = ""
    // Terms and conditions link
    var linkToTyc: String? = ""
    var linkToPF: String? = ""

    /**
     * postValue applies the values later on the main thread, so code that reads _loans.value!!
     * needs the posted list to have landed first.
     */
    init {
        _loans.postValue(LoanConstants.EMPTY_LOANS_LIST)
        _checkAll.postValue(CheckState.CHECKED)
    }

    /**
     * An empty list counts as fully checked, since 0 checked equals 0 items.
     */
    fun allItemsChecked(): Boolean {
        return _loans.value!!.filter { it.checkedState }.size == _loans.value!!.size
    }

    /**
     * Only checked items count, so with the limit of 20, 20 checked returns false and 21 returns
     * true.
     */
    fun exceedsSelectionLimit(loans: List<RenewLoanItem>): Boolean {
        return loans.count { it.checkedState } > SELECTION_MAX_ITEMS
    }

    /**
     * Assigns with .value, so it must run on the main thread. When not every item is checked, the
     * box shows INDETERMINATE if any item is disabled and UNCHECKED otherwise.
     */
    fun updateSelectionState() {
        if (_loans.value!!.filter { it.disabled }.isNotEmpty()) {
            _checkAll.value = if (allItemsChecked()) {
                CheckState.CHECKED
            } else {
                CheckState.INDETERMINATE
            }
        } else {
            _checkAll.value = if (allItemsChecked()) {
                CheckState.CHECKED
            } else {
                CheckState.UNCHECKED
            }
        }
        // Continuing needs at least one checked item and no more than SELECTION_MAX_ITEMS, e.g. 0
        // checked gives false, 5 gives true and 21 gives false.
        _continueFromSelection.value = _loans.value!!.filter {
            it.checkedState
        }.isNotEmpty() && !exceedsSelectionLimit(_loans.value!!)
    }

    /**
     * Fetches the ENUM_LINKS enum for "MB" and keeps the short descriptions of LINK_TO_PF and
     * LINK_TO_TYC, ignoring other mnemonics.
     */
    suspend fun loadEnumLinks(greenTheme: Boolean, redTheme: Boolean): Result5<Boolean> {
        val networkOperation = withContext(
            Dispatchers.IO
        ) {
            GetEnumSuspendFunction(this@LoanRenewalViewModel.repository, "MB", LoanConstants.ENUM_LINKS, null).invokeSuspend(Unit)
        }

        return when (networkOperation) {
            is SuccessResult<*> -> {
                ((networkOperation.data as GetEnumRes.Success) as `$AutoValue_GetEnumRes_Success`).enumList.forEach {
                    val entry = it as `$AutoValue_BSEnum`
                    if (entry.mnemonic == "LINK_TO_PF") {
                        linkToPF = entry.shortDesc
                    }
                    when (entry.mnemonic) {
                        "LINK_TO_PF" ->
                            linkToPF = entry.shortDesc
                        "LINK_TO_TYC" ->
                            linkToTyc = entry.shortDesc
                    }
                }
                // greenTheme takes precedence when both flags are true; with neither, the links
                // are stored but no step is posted.
                if (greenTheme) {
                    _confirmationStep.postValue(LoanRenewalStep.Confirmed)
                } else if (redTheme) {
                    _confirmationStep.postValue(LoanRenewalStep.Pending)
                }
                ValueResult(true)
            }

            is ServiceErrorResult3 -> {
                ServiceErrorResult3(networkOperation.serviceError) as Result5<Boolean>
            }

            else -> throw IllegalStateException("Unexpected result: $networkOperation")
        }
    }

    /**
     * Each amount string is parsed as Double and summed, e.g. checked loans of 1000 and 500 give
     * "1500.0". A null amount throws through !!, and non-numeric text throws
     * NumberFormatException.
     */
    suspend fun loadRenewLoanConfiguration(): Result5<Boolean> {
        val userId = (renewLoanContext.userData as `$AutoValue_UserSession`).userId
        val loanTotalAmount = _loans.value!!.filter {
            it.checkedState
        }.map { it.loPrincipalAmount!!.toDouble() }.sum().toString()
        val totalAmountUnselectedLoans = _loans.value!!.filter {
            !(it.checkedState)
        }.map { it.loPrincipalAmount!!.toDouble() }.sum().toString()
        val totalLoanInstallment = _loans.value!!.filter {
            !(it.checkedState)
        }.map { it.averageInstallmentAmount!!.toDouble() }.sum()
            .toString()
        val networkOperation = withContext(
            Dispatchers.IO
        ) {
            WalletFetchCoroutine(this@LoanRenewalViewModel.repository, userId, loanTotalAmount, totalAmountUnselectedLoans, totalLoanInstallment, null).invokeSuspend(Unit)
        }

        return when (networkOperation) {
            is ValueResult<*> -> {
                // The cast lets null through; a null posted here makes validateAmount fail on its
                // !!.
                val renewLoanConfigurationResponse: LoanLimits? =
                    (networkOperation.data as LoanLimits?)
                this@LoanRenewalViewModel.renewLoanConfigurationResponse =
                    renewLoanConfigurationResponse
                _renewLoanConfiguration.postValue(renewLoanConfigurationResponse)
                ValueResult(true)
            }

            is ServiceErrorResult3 -> {
                ServiceErrorResult3(networkOperation.serviceError) as Result5<Boolean>
            }

            else -> throw IllegalStateException("Unexpected result: $networkOperation")
        }
    }

    suspend fun confirmRenewLoan(
        amountSelected: String,
        securityHeader: SecurityHeader? = null,
    ): Result5<Boolean> {
        val userId = (renewLoanContext.userData as `$AutoValue_UserSession`).userId
        // This local shadows the property and holds only the currency code.
        val renewLoanContext = this.renewLoanContext.currencyCode
        // Both values come from loadLoanSimulation, and !! throws if no simulation has succeeded
        // yet.
        val renewLoanDetail = _renewLoanDetail.value!!
        val renewLoanComission = _loansList1.value!!
        val networkOperation = withContext(
            Dispatchers.IO
        ) {
            RenewLoanOperationCoroutine(this@LoanRenewalViewModel.repository, userId, renewLoanContext, amountSelected, renewLoanDetail, renewLoanComission, securityHeader, null).invokeSuspend(Unit)
        }

        return when (networkOperation) {
            is ValueResult<*> -> {
                // Only a successful renewal flags the LOAN family for a global refresh; errors
                // leave it unchanged.
                BanelcoSessionHelper.setGlobalRefresh(BanelcoSessionHelper.ProductFamily.LOAN, "true")
                ValueResult(true)
            }

            is ServiceErrorResult3 -> {
                ServiceErrorResult3(networkOperation.serviceError) as Result5<Boolean>
            }

            else -> throw IllegalStateException("Unexpected result: $networkOperation")
        }
    }

    suspend fun loadLoanSimulation(amountSelected: String, monthsSelected: String): Result5<Boolean> {
        // Only the checked loans are sent; monthsSelected is passed as the term.
        val loans = _loans.value!!.filter { it.checkedState }
        val userId = (renewLoanContext.userData as `$AutoValue_UserSession`).userId
        val renewLoanContext = this.renewLoanContext.currencyCode
        val operation = withContext(
            Dispatchers.IO
        ) {
            RenewLoanNetworkTask(this@LoanRenewalViewModel.repository, userId, renewLoanContext, amountSelected, monthsSelected, loans, null).invokeSuspend(Unit)
        }

        return when (operation) {
            is ValueResult<*> -> {
                val renewLoanList = operation.data as LoanSimulationRenovation
                // Only the first element of list2 becomes the detail, so an empty list throws
                // IndexOutOfBoundsException and a null list throws through !!.
                _renewLoanDetail.postValue(renewLoanList.loanSimulationRenovationList2!![0])
                _loansList1.postValue(renewLoanList.loanSimulationRenovationList1!!)
                ValueResult(true)
            }

            is ServiceErrorResult3 -> {
                ServiceErrorResult3(operation.serviceError) as Result5<Boolean>
            }

            else -> throw IllegalStateException("Unexpected result: $operation")
        }
    }

    /**
     * Dots, dollar signs, spaces, hyphens and commas are stripped before parsing, so "$ 1.500"
     * gives 1500, "1.500,50" gives 150050 and "-300" gives 300. Empty text, or text that still
     * fails to parse (e.g. beyond Int range), yields 0.
     */
    fun parseAmount(amountField: Editable): Int = try {
        if (amountField.isNotEmpty()) {
            amountField.toString()
                .replace(".", "")
                .replace("$", "")
                .replace(" ", "")
                .replace("-", "")
                .replace(",", "")
                .toInt()
        } else {
            0
        }
    } catch (error: Exception) {
        0
    }

    /**
     * Applies the same stripping but returns text without checking it is numeric. Null, empty, or
     * text that is empty once stripped (e.g. "$ ") returns "0".
     */
    fun sanitizeAmount(amountField: String?): String = try {
        if (amountField.isNullOrEmpty()) {
            "0"
        } else {
            amountField
                .replace(".", "")
                .replace("$", "")
                .replace(" ", "")
                .replace("-", "")
                .replace(",", "")
                .ifEmpty { "0"}
        }
    } catch (error: Exception) {
        "0"
    }

    /**
     * Both bounds are inclusive and require loaded limits. With min 1000 and max 50000, 1000
     * returns true and 50001 returns false. _invalidAmmount receives true when the amount is in
     * range and false otherwise.
     */
    fun validateAmount(amount: Int): Boolean {
        return if (amount >= _renewLoanConfiguration.value!!.minAmountInt &&
            amount <= _renewLoanConfiguration.value!!.maxAmountInt
        ) {
            _invalidAmmount.postValue(true)
            true
        } else {
            _invalidAmmount.postValue(false)
            false
        }
    }

    /**
     * Simulates the renewal of the amount chosen over the term chosen (loadLoanSimulation); once
     * simulated, the configuration screen goes on to the confirmation (a Navigate step; the terms
     * were accepted to continue), and a refused simulation goes to the activity as an error step.
     * The terms and privacy policy stay with the screen's own buttons. fundDestiny is the
     * destination the confirmation carries on.
     */
    suspend fun startRenewConfiguration(
        termId: String,
        amount: String,
        fundDestiny: String,
        showTerms: () -> Unit,
        showPrivacyPolicy: () -> Unit,
    ) {
        // Stored before the simulation runs, so it holds the new amount even if the simulation
        // fails.
        amountSelected = amount
        // Other result types never reach this when, because loadLoanSimulation throws for them.
        // The error step carries the service error converted with toInfo.
        when (val result = loadLoanSimulation(amount, termId)) {
            is ValueResult<*> -> _confirmationStep.postValue(LoanRenewalStep.Navigate)
            is ServiceErrorResult3 -> _activityStep.postValue(LoanRenewalStep.Error(result.serviceError.cmmError.toInfo()))
        }
    }

    /** Asks the configuration screen to open the terms and conditions. */
    fun requestTyC() {
        // Posts the same Pending step that loadEnumLinks posts for redTheme.
        _confirmationStep.postValue(LoanRenewalStep.Pending)
    }

    /** Asks the configuration screen to open the privacy policy. */
    fun requestPrivacyPolicy() {
        // Posts the same Confirmed step that loadEnumLinks posts for greenTheme.
        _confirmationStep.postValue(LoanRenewalStep.Confirmed)
    }

    /** Confirms the renewal without a security header (RenewLoanCoroutine2). */
    suspend fun makeRenewLoanCoroutine(fundDestiny: String, activity: ar.bramevan.MacroAppCompatActivity) {
        RenewLoanCoroutine2(this, fundDestiny, activity).invokeSuspend()
    }
}
