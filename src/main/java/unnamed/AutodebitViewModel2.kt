/*
 * Drives an automatic-debit screen: loadAutodebits sends the current filters to
 * AutodebitRepository and publishes the list, the loading flags and an error or no-data message as
 * LiveData. The stop, annul and account calls each return a new LiveData that receives that call's
 * outcome. The pagination token from one load is sent with the next, so successive loads share
 * paginationInfo. userData must be set before any repository call, and enums before
 * getEnumDescription can return a non-empty text.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.bramevan.custom.autodebit.data.model.EftAccessions
import ar.bramevan.custom.login.UserData
import java.util.Date
import kotlinx.coroutines.launch

class AutodebitViewModel2 : ViewModel() {
    val repository : AutodebitRepository = AutodebitRepository()
    val autodebits = MutableLiveData<List<EftAccessions>>()
    val loadingTopGrid = MutableLiveData<Boolean>()
    val loadingBottomGrid = MutableLiveData<Boolean>()
    val loadingScreen = MutableLiveData<Boolean>()
    val messagePopup = MutableLiveData<String>()
    val gridMessageError = MutableLiveData<String>()
    val gridMessageNoData = MutableLiveData<String>()

    //VARIABLES
    var paginationInfo = ""
    var accounts: ArrayList<AccountItem2>? = arrayListOf()
    var comanies: ArrayList<String>? = arrayListOf()
    var autodebitFilters = AutodebitFilters()
    lateinit var enums: JsonArray
    lateinit var userData: UserData

    fun clearFilters(){
        this.autodebitFilters.status = ""
        this.autodebitFilters.account = null
        this.autodebitFilters.company = ""
        this.autodebitFilters.dueDateFrom = ""
        this.autodebitFilters.dueDateTo = ""
    }

    /**
     * topGrid chooses which loading flag is raised and later cleared; pStopDebitStatus is the
     * status sent unless the status filter overrides it.
     */
    fun loadAutodebits(topGrid: Boolean, pStopDebitStatus : String){

        if(topGrid)
            loadingTopGrid.value= true
        else
            loadingBottomGrid.value = true

        // Both messages are blanked first so a text from an earlier load does not stay visible
        // over the new result.
        gridMessageError.value=""
        gridMessageNoData.value=""
        var status =pStopDebitStatus

        // Maps the filter label to the service code, e.g. "Inactivos" becomes "SINSTOPDEBIT"; an
        // unrecognised label keeps pStopDebitStatus.
        if(autodebitFilters.status.isNotEmpty()) {
            when (autodebitFilters.status) {
                "Activos" -> status = "CONSTOPDEBIT"
                "Todos" -> status = "TODOS"
                "Inactivos" -> status = "SINSTOPDEBIT"
            }
        }

        // With no start date chosen, today's date, formatted for the service, is sent as the lower
        // bound.
        val date = if(autodebitFilters.dueDateFrom.isEmpty()){
            val formattedDate = DateUtils.formatServiceDate(Date())
            formattedDate
        } else {
            DateUtils.normalizeDate(autodebitFilters.dueDateFrom)
        }

        viewModelScope.launch {
            val result = repository.getAutodebits(
                userData.systemUserId(),
                paginationInfo,
                status,
                autodebitFilters.account?.customerOperationPermission?.customerOperation?.operationId ?: "",
                autodebitFilters.company,
                date,
                DateUtils.normalizeDate(autodebitFilters.dueDateTo)
            )
            when (result) {
                is ValueResult -> {
                    // The token stored here is passed to the next getAutodebits call; a missing
                    // one becomes "".
                    paginationInfo =
                        result.data?.metadata?.paginationInfo ?: ""
                    val autodebitList =
                        result.data?.autodebitList ?: arrayListOf()
                    autodebits.postValue(autodebitList)
                }
                is ServiceErrorResult3 -> {
                    // This code marks an empty result rather than a failure, so its text goes to
                    // the no-data message instead of the error message.
                    if (result.serviceError.cmmError.cmmCode() == "STOP_DEBIT_NORECORD_FOUND")
                        gridMessageNoData.postValue(result.serviceError.cmmError.message.toString())
                    else
                        gridMessageError.postValue(result.serviceError.cmmError.message.toString())
                }
            }
            if(topGrid)
                loadingTopGrid.value= false
            else
                loadingBottomGrid.value = false
        }
    }

    /** Stops the selected debits; the debits the service returns arrive on the returned data. */
    fun stopFrecuency(selected: List<EftAccessions>): MutableLiveData<List<EftAccessions>> {
        // The action receives this view model, the selection and the LiveData handed back to the
        // caller.
        loadingScreen.value = true
        val stopped = MutableLiveData<List<EftAccessions>>()
        viewModelScope.launch { LoadAutodebitListAction(this@AutodebitViewModel2, selected, stopped).execute() }
        return stopped
    }

    /** Annuls the stop of the selected debits; the debits the service returns arrive on the returned data. */
    fun cancelDebitAnulation(selected: List<EftAccessions>): MutableLiveData<List<EftAccessions>> {
        loadingScreen.value = true
        val annulled = MutableLiveData<List<EftAccessions>>()
        viewModelScope.launch {
            when (val result = repository.annulStops(userData.systemUserId(), selected)) {
                is ValueResult<*> -> annulled.postValue((result.data as AutodebitsResponse?)?.autodebitList ?: ArrayList())
                is ServiceErrorResult3 -> messagePopup.value = result.serviceError.cmmError.message.toString()
            }
            // Cleared after either outcome; a failure shows its text through messagePopup and
            // leaves annulled without a value.
            loadingScreen.value = false
        }
        return annulled
    }

    /** The customer's accounts for the filters, fetched once; true arrives once they are held. */
    fun loadAccountsIfNeeded(): MutableLiveData<Boolean> {
        val loaded = MutableLiveData<Boolean>()
        // A null or empty list starts a fetch; otherwise true is set before the LiveData is
        // returned, so an observer receives it at once.
        if (accounts.isNullOrEmpty()) {
            loadingScreen.value = true
            viewModelScope.launch { loadAccounts(loaded) }
        } else {
            loaded.value = true
        }
        return loaded
    }

    public fun getEnumDescription(pMnemonic : String) : String{
        var enumDescription = ""
        try {
            // Returns the long description of the first entry whose mnemonic matches; no match, or
            // any exception such as a non-string mnemonic or enums not yet set, yields "".
            for (i in 0 until enums.size()) {
                val mnemonic = JsonUtils.readPath("enum.mnemonic", enums.get(i)) as String
                if(mnemonic == pMnemonic) {
                    enumDescription = (JsonUtils.readPath("enum.longDesc", enums.get(i))).toString()
                    return enumDescription
                }
            }
        }catch(e:Exception){e.printStackTrace()}
        return enumDescription
    }
}
