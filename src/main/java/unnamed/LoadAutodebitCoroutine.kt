/*
 * Loads the user's automatic debits for the given accessions and publishes the list, or shows the
 * service error message, then hides the loading screen. The repository call is keyed by the system
 * user id from the view model's userData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import ar.bramevan.custom.autodebit.data.model.EftAccessions
import java.util.ArrayList

class LoadAutodebitCoroutine(
    viewModel: AutodebitViewModel,
    accessions: List<EftAccessions>,
    autodebitLiveData: MutableLiveData<List<EftAccessions>>
) {
    private var viewModel: AutodebitViewModel

    private var accessions: List<EftAccessions>

    private var autodebitLiveData: MutableLiveData<List<EftAccessions>>

    init {
        this.viewModel = viewModel
        this.accessions = accessions
        this.autodebitLiveData = autodebitLiveData
    }

    suspend operator fun invoke() {
        val result: Result5<*> = viewModel.repository.loadAccounts(
            viewModel.userData.systemUserId(),
            accessions
        )
        if (result is ValueResult) {
            val autodebitsResponse: AutodebitsResponse? = (result as ValueResult).data as AutodebitsResponse?
            var autodebits: ArrayList<EftAccessions>?
            autodebits = autodebitsResponse?.autodebitList ?: ArrayList()
            autodebitLiveData.postValue(autodebits)
        } else if (result is ServiceErrorResult3) {
            val serviceErrorResult: ServiceErrorResult3 = result as ServiceErrorResult3
            viewModel.messagePopup.setValue(serviceErrorResult.serviceError.cmmError.message.toString())
        }
        // Hides the loading screen after both success and error; setValue requires the main
        // thread.
        viewModel.loadingScreen.setValue(false)
    }
}
