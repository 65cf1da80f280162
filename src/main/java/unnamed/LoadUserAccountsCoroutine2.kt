/*
 * Fetches the user's accounts by system user id, stores them on the view model and sets the given
 * LiveData to true, or shows the service error message in a popup.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import ar.bramevan.communication.`$AutoValue_CMMError`
import ar.bramevan.custom.login.`$AutoValue_UserData`

/**
 * Carga las cuentas del usuario, posteando el resultado en [successLiveData].
 */
internal class LoadUserAccountsCoroutine2(
    private val viewModel: AutodebitReversalViewModel,
    private val successLiveData: MutableLiveData<Boolean>
) {
    suspend fun run() {
        val result = viewModel.repository.fetchAccounts((viewModel.userData as `$AutoValue_UserData`).systemUserId)

        when (result) {
            is ValueResult -> {
                viewModel.accounts = result.data?.accounts
                successLiveData.value = true
            }
            is ServiceErrorResult3 -> {
                viewModel.messagePopup.value = (result.serviceError.cmmError as `$AutoValue_CMMError`).message.toString()
            }
        }

        // Runs after either branch, and also for any other result type, which changes nothing
        // else; setting value requires the main thread.
        viewModel.loadingScreen.value = false
    }
}
