/*
 * Loads the macro accounts on the IO dispatcher, hides the loading indicator, then navigates. It
 * goes to the given direction when at least one account came back, and otherwise to an error
 * screen titled for the account manager. A service failure puts its own message on that error
 * screen.
 */
package unnamed

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import ar.bramevan.virtualWallet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun AccountManagerFragment.checkMacroAccounts(direction: NavDirections) {

    val macroAccounts = withContext(Dispatchers.IO) { viewModel.loadMacroAccounts() }

    hideLoading()

    when (macroAccounts) {

        is DataResult -> {

            // A null or empty list counts as no accounts, so the error screen opens with a back
            // button and an info icon.
            macroAccounts.data
                .takeIf { it?.size ?: 0 > 0 }?.let { findNavController().navigate(direction) }
                ?: findNavController().navigate(Utils.createErrorDirections(getString(R.string.no_accounts_to_add)).apply {
                    arguments.put(
                        "buttonText",
                        R.string.back
                    )
                    arguments.put("icon", R.drawable.ic_info)
                    title = getString(R.string.account_manager_title)
                })
        }
        is ServiceFailure -> {
            findNavController().navigate(Utils.createErrorDirections(macroAccounts.serviceError.getMessage()).apply {
                title = getString(R.string.account_manager_title)
            })
        }
    }
}
