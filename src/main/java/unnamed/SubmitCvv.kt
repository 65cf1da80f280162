/*
 * Stores a card's CVV and moves to the success screen. With onlySaveCVV it saves the CVV locally.
 * Otherwise it submits the CVV with the current location through the view model and shows an error
 * on a service failure.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.managment.fragment.InputCVVMgrFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InputCVVMgrFragment.submitCvv(card: WalletCard, cvv: String) {
    if (args.onlySaveCVV) {
        WalletCardStorage.saveCvv(card, cvv, requireContext())
        notifyActivity()
        val action = InputCVVMgrFragmentDirections.actionInputCVVMgrToSuccessFragment(
            getString(R.string.message_one_card_ok)
        )
        action.setTitle(getString(R.string.account_manager_title))
        findNavController().navigate(action)
    } else {
        // The submission runs on the IO dispatcher, and navigation resumes on the caller's context
        // once it returns.
        val result = withContext(Dispatchers.IO) {
            viewModel.submitAndReload(card, cvv, requireContext(), currentLat, currentLong)
        }
        // Called before the result is checked, so it runs for success, failure and any other
        // result.
        notifyActivity()
        when (result) {
            is DataResult<*> -> {
                val action =
                    InputCVVMgrFragmentDirections.actionInputCVVMgrToSuccessFragment(
                        getString(R.string.message_one_card_ok)
                    )
                action.setTitle(getString(R.string.account_manager_title))
                findNavController().navigate(action)
            }
            is ServiceFailure -> showError(Error(result.serviceError.safeErrorMessage))
        }
    }
}
