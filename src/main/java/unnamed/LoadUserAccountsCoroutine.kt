/*
 * Two overloads apply the same flow to different view models: fetch the user's accounts, then on
 * success store them and set loadedFlag true. On a ServiceErrorResult3 the error message goes to
 * messagePopup instead.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

suspend fun loadUserAccounts(viewModel: AutodebitViewModel, loadedFlag: MutableLiveData<Boolean>) {
    val result = viewModel.repository.fetchAccounts(viewModel.userData.systemUserId())
    if (result is ValueResult<*>) {
        viewModel.accounts = (result.data as AccountsResponse?)?.accounts
        loadedFlag.value = true
    } else if (result is ServiceErrorResult3) {
        viewModel.messagePopup.value = (result as ServiceErrorResult3).serviceError.cmmError.message.toString()
    }
    // Runs for success, service error and any other result alike, so the loading screen is always
    // dismissed.
    viewModel.loadingScreen.value = false
}

/** The same account load for the reversal history's advanced search. */
suspend fun loadUserAccounts(viewModel: AutodebitReversalViewModel, loadedFlag: MutableLiveData<Boolean>) {
    val result = viewModel.repository.fetchAccounts(viewModel.userData.systemUserId())
    if (result is ValueResult<*>) {
        viewModel.accounts = (result.data as AccountsResponse?)?.accounts
        loadedFlag.value = true
    } else if (result is ServiceErrorResult3) {
        viewModel.messagePopup.value = result.serviceError.cmmError.message.toString()
    }
    viewModel.loadingScreen.value = false
}
