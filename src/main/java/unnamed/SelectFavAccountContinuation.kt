/*
 * Marks the selected account as favorite and navigates by the result. The call runs on the IO
 * dispatcher, and the loading indicator is hidden once it returns. A DataResult opens the success
 * screen with a fixed message; a ServiceFailure opens the general error screen with the service
 * message as subtitle.
 */
package unnamed

import androidx.navigation.fragment.findNavController

import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.managment.fragment.SelectFavAccountFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SelectFavAccountFragment.selectFavAccount() {
    val accountsViewModel = viewModel
    val accountSelected = selectedAccount

    val coDataWalletResult = withContext(Dispatchers.IO) {
        accountsViewModel.setFavoriteAccount(
            accountSelected.bukNumber ?: "xxx"
        )
    }
    hideLoading()
    // Any other result type navigates nowhere, leaving the user on this screen with loading
    // hidden.
    when (coDataWalletResult) {
        is DataResult<*> -> {
            val accountSelectedInfoAction =
                ActionSelectFavAccountToSuccessFragment2(
                    getString(R.string.success_account_fav_selected)
                )
            accountSelectedInfoAction.setTitle(getString(R.string.account_manager_title))
            findNavController().navigate(accountSelectedInfoAction)
        }

        is ServiceFailure -> {
            val subtitle = (coDataWalletResult as ServiceFailure).serviceError.getMessage()
            val serviceErrorAction =
                ActionSelectFavAccountToGeneralErrorFragment(
                    subtitle
                )
            serviceErrorAction.setTitle(getString(R.string.account_manager_title))
            findNavController().navigate(serviceErrorAction)
        }
    }
}
