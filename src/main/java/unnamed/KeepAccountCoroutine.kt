/*
 * Marks the fragment's selected account as the favorite, running setFavoriteAccount on
 * Dispatchers.IO, then hides loading back on the caller's context. A DataResult navigates to the
 * success screen with the favorite-selected message, and a ServiceFailure navigates to the general
 * error screen with the service's message. Both screens get the account manager title.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.managment.fragment.KeepAccountInMgrFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun keepAccountCoroutine(fragment: KeepAccountInMgrFragment) {
    val vm: AccountsManagerViewModel = KeepAccountInMgrFragment.getViewModelOf(fragment)

        val result = withContext(Dispatchers.IO) {
            vm.setFavoriteAccount(fragment.selectedAccount ?: "xxx")
        }
        fragment.hideLoading()

        // Results that are neither DataResult nor ServiceFailure cause no navigation, though
        // loading is already hidden.
        when (result) {
            is DataResult -> {

                val action = ActionKeepAccountToSuccessFragment(fragment.getString(R.string.success_account_fav_selected), null)
                action.setTitle(fragment.getString(R.string.account_manager_title))
                fragment.findNavController().navigate(action)
            }

            is ServiceFailure -> {

                val action =
                    KeepAccountToGeneralErrorDirections(result.serviceError.message, null)
                action.setTitle(fragment.getString(R.string.account_manager_title))
                fragment.findNavController().navigate(action)

            }

        }

}
