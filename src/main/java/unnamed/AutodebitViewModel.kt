/*
 * Loads a paged list of automatic-debit adhesions for two grids and turns enum mnemonics into
 * descriptions for the screen. loadAutoAdhesions maps the filter state to a status code and
 * fetches on the IO dispatcher. It then publishes the list, a no-data message or an error message
 * through LiveData, and paginationInfo carries the cursor from one fetch to the next. userData
 * must be set before loading. enums or enumsProcess must be set before the description lookups,
 * and loadProcessEnums fills enumsProcess.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions
import ar.bramevan.custom.login.UserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AutodebitViewModel : ViewModel() {

   /**
    * Receives each fetched page; a reply without a list posts an empty list rather than null.
    */
   val autoAdhesionn = MutableLiveData<List<EftAccessionsAccessions>>()

    val gridMessageError = MutableLiveData<String>()
    val gridMessageNoData = MutableLiveData<String>()
    var autodebitFilters = AutodebitAccessionsFilters()
    val repository = AutodebitRepository()
    /**
     * Pagination cursor from the last successful reply, sent with the next fetch; it is empty
     * until a reply arrives and becomes empty again when a reply has no metadata.
     */
    var paginationInfo = ""
    lateinit var userData: UserData

    lateinit var enums: JsonArray
    lateinit var enumsProcess: JsonArray
    val loadingTopGrid: MutableLiveData<Boolean> = MutableLiveData()
    val loadingBottomGrid: MutableLiveData<Boolean> = MutableLiveData()
    val loadingScreen: MutableLiveData<Boolean> = MutableLiveData()

   var accounts: ArrayList<AccountItem2>?=ArrayList()
    val messagePopup = MutableLiveData<String>()


    /**
     * Resets the three filters only; paginationInfo keeps its value.
     */
    fun clearFilters() {
        autodebitFilters.status = ""
        autodebitFilters.account = null
        autodebitFilters.company = ""
    }

    /**
     * isTopGrid only picks which loading flag is raised and lowered. pStopDebitStatus is used as
     * given unless the status filter holds one of the four known labels: "Pendientes", for
     * example, replaces it with "PENDIENTE", while an unknown label keeps the parameter.
     */
    fun loadAutoAdhesions(isTopGrid: Boolean, pStopDebitStatus:String, context: Context) {

        if (isTopGrid) {
            loadingTopGrid.value = true
        } else {
            loadingBottomGrid.value = true

        }
        // Both messages are blanked before the request so text from an earlier load does not stay
        // on screen.
        gridMessageError.value = ""
        gridMessageNoData.value = ""
        var stopDebitStatus = pStopDebitStatus
        if (autodebitFilters.status.isNotEmpty()) {
            // map the selected filter label to the service status code
            when (autodebitFilters.status) {
                "Adhesiones activas" -> stopDebitStatus = "ADHESIONVIGENTE"
                "Pendientes" -> stopDebitStatus = "PENDIENTE"
                "Todas las adhesiones" -> stopDebitStatus = "TODOS"
                "Bajas confirmadas" -> stopDebitStatus = "ADHESIONCANCELADA"
            }
        }
        viewModelScope.launch {

            // Only the repository call runs on Dispatchers.IO; the rest of the coroutine,
            // including the loading flags set through value, runs on the viewModelScope
            // dispatcher.
            val result = withContext(Dispatchers.IO)
            {
                // An unset account filter, or any null link in its permission chain, sends an
                // empty operation id.
                repository.fetchAutoAdhesions(
                    userData.systemUserId(),
                    paginationInfo,
                    stopDebitStatus,
                    autodebitFilters.account?.customerOperationPermission?.customerOperation?.operationId?:"",
                    autodebitFilters.company,
                    context.getString(2131955438)
                )
            }


            if (result is ValueResult<AutodebitsAccessionsResponse>) {
                val body = result.data
                paginationInfo = body?.metadata?.paginationInfo ?: ""
                autoAdhesionn.postValue(body?.autodebitList ?: ArrayList())
            } else if (result is ServiceErrorResult3) {
                // These two codes mean the service found nothing to show, so their message goes to
                // the no-data text rather than the error text; a result of any other type posts
                // neither message.
                if (result.serviceError.cmmError.cmmCode.equals("DEBIT_AUTO_NOT_FOUND") ||
                    result.serviceError.cmmError.cmmCode.equals("NOT_ADHESION_BAJA_DEBIT")
                ) gridMessageNoData.postValue(result.serviceError.cmmError.message.toString())
                else gridMessageError.postValue(result.serviceError.cmmError.message.toString())
            }

            // The flag is lowered after every outcome because this step follows the if/else
            // instead of sitting in a branch.
            if (isTopGrid)
                loadingTopGrid.value = false
            else loadingBottomGrid.value = false
        }

    }

    /**
     * Returns the longDesc of the first entry in enums whose mnemonic equals pMnemonic, or "" when
     * none matches. Any exception, including enums not yet set or a mnemonic that is not a String,
     * is printed and also yields "".
     */
    fun getEnumDescription(pMnemonic: String): String {
        try {
            for (i in 0 until enums.h()) {
                if (JsonUtils.getValue("enum.mnemonic", enums.e(i)) as String == pMnemonic) {
                    return JsonUtils.getValue("enum.longDesc", enums.e(i)).toString()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Same lookup as getEnumDescription, but over enumsProcess.
     */
    fun getProcessEnumDescription(pMnemonic: String): String {
        try {
            for (i in 0 until enumsProcess.h()) {
                if (JsonUtils.getValue("enum.mnemonic", enumsProcess.e(i)) as String == pMnemonic) {
                    return JsonUtils.getValue("enum.longDesc", enumsProcess.e(i)).toString()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }


    /** The customer's accounts for the advanced search; the LiveData gets true once they are held. */
    fun loadAccountsInfo(): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        loadingScreen.value = true
        viewModelScope.launch {
            loadUserAccounts(this@AutodebitViewModel, result)
        }
        return result
    }

    /**
     * result only ever receives true, on success; after a failure it stays without a value. In
     * that case messagePopup gets the service's message for a ServiceErrorResult3, or the fixed
     * fallback when reading the reply throws. loadingScreen is lowered after every outcome.
     */
    fun loadProcessEnums(): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        loadingScreen.value = true
        viewModelScope.launch {
            val resultServices = repository.fetchEnums("MessageForBajaAdhesion")
            if (resultServices is ValueResult<JsonObject>) {
                try {
                    // A missing "enums" entry falls back to a new empty JsonArray instead of leaving
                    // enumsProcess unset.
                    enumsProcess = resultServices.data?.g("enums") ?: JsonArray()
                    result.value = true
                } catch (e: Exception) {
                    messagePopup.value =  "En estos momentos no lo podemos atender, por favor int\u00e9ntelo mas tarde."
                }
            } else if (resultServices is ServiceErrorResult3) {
                messagePopup.value= resultServices.serviceError.cmmError.message.toString()
            }

            loadingScreen.value = false
        }
        return result
    }

}
