/*
 * Drives the screen that lists automatic-debit history entries and lets the user reverse or annul
 * them. loadEnums fetches the message enums into enumsReversaProcess, which
 * getLongDescriptionByMnemonic later searches. loadAutodebitHistory turns the current
 * autodebitFilters into request parameters, calls the repository in viewModelScope and publishes
 * rows, error or no-data text and loading flags through LiveData. paginationInfo is shared state:
 * each successful history response replaces it and the next request sends it back. makeReversal
 * and makeReversalAnullation pass the selected entry and a fresh LiveData to separate workers and
 * return that LiveData at once.
 */
package unnamed

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist
import ar.bramevan.custom.login.UserData

import kotlinx.coroutines.launch

class AutodebitReversalViewModel : ViewModel() {

    lateinit var enums: JsonArray
    lateinit var userData: UserData
    /**
     * Rows of the last successful history load; an empty list is posted when the response carries
     * none.
     */
    val autoAdhesionn = MutableLiveData<List<EftAccessionsReversaHist>>()
    val gridMessageError = MutableLiveData<String>()
    val gridMessageNoData = MutableLiveData<String>()
    var autodebitFilters = AutodebitReversaFilters()
    val repository: AutodebitRepository = AutodebitRepository()
    /**
     * Cursor sent with each history request and overwritten by each successful response;
     * clearFilters leaves it unchanged.
     */
    var paginationInfo = ""
    val loadingTopGrid = MutableLiveData<Boolean>()
    val loadingBottomGrid = MutableLiveData<Boolean>()
    val loadingScreen = MutableLiveData<Boolean>()
    private lateinit var enumsReversaProcess: JsonArray
    var accounts: ArrayList<AccountItem2>? = ArrayList()
    val messagePopup = MutableLiveData<String>()

    /**
     * Resets every filter field to empty and the account to null, so the next load sends empty
     * strings for dates, company and operation id and keeps the caller's status.
     */
    fun clearFilters() {
        autodebitFilters.status = ""
        autodebitFilters.account = null
        autodebitFilters.company = ""
        autodebitFilters.dueDateFrom = ""
        autodebitFilters.dueDateTo = ""
    }

    /**
     * isTopGrid picks which loading flag is raised and later cleared, so the two grids show their
     * spinners separately. pStopDebitStatus is sent unchanged unless the status filter holds one
     * of the four known labels; for example status "Anulado" sends "PAGOSANULADOS", while an
     * unknown label keeps pStopDebitStatus.
     */
    fun loadAutodebitHistory(isTopGrid: Boolean, pStopDebitStatus: String, context: Context) {
        if (isTopGrid) loadingTopGrid.value = true else loadingBottomGrid.value = true
        var stopDebitStatus = pStopDebitStatus
        // Both grid messages are cleared before the call so text from an earlier load does not
        // linger.
        gridMessageError.value = ""
        gridMessageNoData.value = ""
        var stringDuoDateFrom = ""
        var stringDuoDateTo = ""
        // Map the status label chosen in the filter to the service's status code
        if (autodebitFilters.status.isNotEmpty()) {
            when (autodebitFilters.status) {
                "En reversa" -> stopDebitStatus = "PAGOREVERSAPROCESO"
                "No aplicado" -> stopDebitStatus = "PAGONOAPLICADO"
                "Anulado" -> stopDebitStatus = "PAGOSANULADOS"
                "Aplicado" -> stopDebitStatus = "PAGOAPLICADO"
            }
        }
        // Dates are normalized only when set; an empty filter is sent as an empty string.
        if (autodebitFilters.dueDateFrom.isNotEmpty()) {
            stringDuoDateFrom = DateUtils.normalizeDate(autodebitFilters.dueDateFrom)
        }
        if (autodebitFilters.dueDateTo.isNotEmpty()) {
            stringDuoDateTo = DateUtils.normalizeDate(autodebitFilters.dueDateTo)
        }
        viewModelScope.launch {
            // With no account filter, or a null anywhere in its permission chain, the operation id
            // is sent as an empty string.
            val result = repository.fetchUserData(
                userData.systemUserId(),
                paginationInfo,
                stringDuoDateFrom,
                stringDuoDateTo,
                stopDebitStatus,
                autodebitFilters.account?.customerOperationPermission?.customerOperation?.operationId
                    ?: "",
                autodebitFilters.company,
                context.getString(R.string.adhesiones_reversa_anula)
            )
            when (result) {
                is ValueResult -> {
                    val autodebitBankList = result.data as AutodebitHistoryResponse?
                    paginationInfo = autodebitBankList?.metadata?.paginationInfo.orEmpty()
                    val adhesion =
                        autodebitBankList?.autodebitList ?: ArrayList()
                    autoAdhesionn.postValue(adhesion)
                }
                is ServiceErrorResult3 -> {
                    // The NOT_DEBIT_FOR_SEARCH code means the search found nothing, so it is shown
                    // as the no-data message rather than as an error.
                    if (result.serviceError.cmmError.cmmCode().equals("NOT_DEBIT_FOR_SEARCH")) {
                        gridMessageNoData.postValue(result.serviceError.cmmError.message.toString())
                    } else {
                        gridMessageError.postValue(result.serviceError.cmmError.message.toString())
                    }
                }
                else -> {
                }
            }
            // Runs after every result branch, including the ignored result types, so the grid's
            // spinner stops once the call returns.
            if (isTopGrid) loadingTopGrid.value = false else loadingBottomGrid.value = false
        }
    }

    /**
     * Linear scan of enumsReversaProcess for the first entry whose enum.mnemonic equals pMnemonic,
     * returning its enum.longDesc. Any exception, such as reading enumsReversaProcess before
     * loadEnums has set it or a mnemonic that is not a String, is printed and yields an empty
     * string, as does no match.
     */
    fun getLongDescriptionByMnemonic(pMnemonic: String): String {
        var longDesc = ""
        try {
            var i = 0
            val h = enumsReversaProcess.size()
            while (i < h) {
                val mnemonic = JsonUtils.getByPath("enum.mnemonic", enumsReversaProcess[i]) as String
                if (mnemonic == pMnemonic) {
                    longDesc =
                        JsonUtils.getByPath("enum.longDesc", enumsReversaProcess[i]).toString()
                    return longDesc
                }
                i += 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return longDesc
    }

    /**
     * The returned LiveData is set to true only when the enum array is stored; on a failed parse
     * or a service error it gets no value and the message goes to messagePopup instead. A null
     * body stores an empty array and still reports true.
     */
    fun loadEnums(): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        loadingScreen.value = true
        viewModelScope.launch {
            val enums = repository.fetchEnums("MessageForOperacion")

            when (enums) {
                is ValueResult -> {
                    try {
                        val jsonBody = (enums.data as JsonObject?)
                        enumsReversaProcess = jsonBody?.getJsonArray("enums") ?: JsonArray()
                        result.value = true
                    } catch (e: Exception) {
                        messagePopup.value =
                            "En estos momentos no lo podemos atender, por favor int\u00e9ntelo mas tarde."
                    }
                }
                is ServiceErrorResult3 -> {
                    messagePopup.value =
                        enums.serviceError.cmmError.message.toString()
                }
            }
            // Cleared after every outcome of the enum call.
            loadingScreen.value = false

        }
        return result
    }

    /** Reverses the chosen debit; the LiveData gets the AutodebitProcessResponse or the CmmException. */
    fun makeReversal(context: Context, hist: EftAccessionsReversaHist): LiveData<Any> {
        val result = MutableLiveData<Any>()
        loadingScreen.value = true
        viewModelScope.launch {
            autodebitHistoryCoroutine(this@AutodebitReversalViewModel, context, hist, result)
        }
        return result
    }

    /** Annuls a pending reversal; same outcome as makeReversal. */
    fun makeReversalAnullation(context: Context, hist: EftAccessionsReversaHist): LiveData<Any?> {
        val result = MutableLiveData<Any?>()
        loadingScreen.value = true
        viewModelScope.launch {
            EftReversalTask(this@AutodebitReversalViewModel, context, hist, result).run()
        }
        return result
    }
}
