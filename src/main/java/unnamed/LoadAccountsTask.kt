package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import ar.bramevan.virtualWallet.common.ui.AccountsRequiredFragment

/**
 * The link of the accounts-required screen: the customer's accounts are loaded into the activity's
 * OnboardingViewModel, then the screen that links them opens with the title and the action that
 * follows the linking; an error shows the service's message.
 */
internal fun loadAccountsTask(fragment: AccountsRequiredFragment) {
    val viewModel = ViewModelProvider(fragment.requireActivity())[OnboardingViewModel::class.java]
    viewModel.repository.fetchAccounts(viewModel.userData.systemUserId(), { accounts ->
        viewModel.accountsList = accounts
        fragment.notifyActivity()
        fragment.findNavController().navigate(ActionAccountsRequiredToKeepAccount(fragment.args.title, fragment.args.nextAction, null))
    }, { error ->
        fragment.notifyActivity()
        fragment.showError(error)
    })
}
