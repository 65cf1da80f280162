/*
 * Saves a card CVV with the fragment's current latitude and longitude on the IO dispatcher, then
 * notifies the activity and navigates to the final screen once saving returns.
 */
package unnamed

import ar.bramevan.virtualWallet.onboarding.fragment.InputCVVOnboardingFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InputCVVOnboardingFragment.inputCvv(
    walletCard: WalletCard,
    cardCvv: String
) {
    val accountsViewModel = viewModel
    val context = requireContext()
    withContext(Dispatchers.IO) {
        accountsViewModel.saveCardCvv(walletCard, cardCvv, context, currentLat, currentLong)
    }
    notifyActivity()
    navigateToFinal()
}
