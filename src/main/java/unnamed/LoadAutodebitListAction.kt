/*
 * Loads the user's autodebit list through the view model's repository, posts it to the given
 * LiveData, shows a popup message on a service error and hides the loading screen.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import ar.bramevan.custom.autodebit.data.model.EftAccessions

// Ejecuta la función de carga de autodébitos
class LoadAutodebitListAction(
    private val viewModel: AutodebitViewModel2,
    private val autodebitAccessions: List<EftAccessions>,
    private val autodebitLiveData: MutableLiveData<List<EftAccessions>>
) {
    suspend fun execute() {
        val repository = viewModel.repository

        val result = repository.loadAccounts(viewModel.userData.systemUserId(), autodebitAccessions)

        if (result is ValueResult<*>) {
            // A null response, or a response without a list, posts an empty list instead of null.
            val list = (result.data as AutodebitsResponse?)?.autodebitList ?: ArrayList()
            autodebitLiveData.postValue(list)
        } else if (result is ServiceErrorResult3) {
            viewModel.messagePopup.value = result.serviceError.cmmError.message.toString()
        }

        viewModel.loadingScreen.value = false
    }
}
