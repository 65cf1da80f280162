/*
 * Loads the system user's accounts, storing them and setting accountsLoaded on a value, showing
 * the message on a service error, then hides the loading screen.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

suspend fun AutodebitViewModel2.loadAccounts(accountsLoaded: MutableLiveData<Boolean>) {
    repository.fetchAccounts(userData.systemUserId()).also {
        when (it) {
            is ValueResult -> {
                accounts = it.data?.accounts
                accountsLoaded.value = true
            }
            is ServiceErrorResult3 -> messagePopup.value = it.serviceError.cmmError.message.toString()
        }
    }
    loadingScreen.value = false
}
