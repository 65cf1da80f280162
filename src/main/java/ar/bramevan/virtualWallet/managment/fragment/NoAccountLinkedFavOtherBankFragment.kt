/*
 * Shows a message screen with two ways forward, changing the favorite account or keeping the
 * current one, and lets either one proceed only when loading macro accounts returns a non-empty
 * result. Each button passes its own NavDirections to checkAccountsAndNavigate. That method shows
 * an activity message and loads on the IO dispatcher through the activity-scoped
 * AccountsManagerViewModel. Back on the main thread, it then performs the given navigation or
 * routes to the general error screen.
 */
package ar.bramevan.virtualWallet.managment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import ar.bramevan.virtualWallet.R

import kotlinx.android.synthetic.main.fragment_no_linked_accounts_fav_other_bank.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AccountsManagerViewModel
import unnamed.DataResult
import unnamed.GeneralErrorNavDirections
import unnamed.MessageFragment
import unnamed.NoAccountLinkedFavOtherBankToKeepAccountDirections
import unnamed.NoAccountToSelectFavAccountDirections
import unnamed.ServiceFailure
import unnamed.loadMacroAccounts

class NoAccountLinkedFavOtherBankFragment : MessageFragment() {
    /**
     * Scoped to the activity, so this fragment shares one instance with the other account-manager
     * screens of that activity.
     */
    private val viewModel: AccountsManagerViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_no_linked_accounts_fav_other_bank, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        toolbar.title = getString(R.string.account_manager_title)
        val toolbar = toolbar
        setupToolbar(toolbar)
        // The two buttons differ only in the directions they pass; both go through the same
        // account check.
        button_change_fav_account.setOnClickListener { view ->
            checkAccountsAndNavigate(NoAccountToSelectFavAccountDirections(true))
        }
        button_keep_current.setOnClickListener { view ->
            checkAccountsAndNavigate(NoAccountLinkedFavOtherBankToKeepAccountDirections())
        }
    }

    /**
     * Checks there are macro accounts to continue. Then it executes the navigation given as a parameter
     * @param navigationAction  the navigation as a NavDirections
     */
    private fun checkAccountsAndNavigate(navigationAction: NavDirections) {
        val loadingMessage = getString(R.string.loading_macro_accounts)
        showActivityMessage(loadingMessage)
        lifecycleScope.launch {
            // The load runs off the main thread, and the coroutine resumes here on
            // lifecycleScope's main dispatcher, so the view and navigation calls below run on it.
            val registerResult = withContext(Dispatchers.IO) {
                viewModel.loadMacroAccounts()
            }
            // Called before the result is inspected, so it runs on every outcome, including a
            // result type that no branch below matches.
            notifyActivity()
            when (registerResult) {
                is DataResult<*> -> {
                    // A null list or a list of size 0 counts as nothing to continue with and leads
                    // to the info-style error in the else branch.
                    val macroAccounts = registerResult.data as ArrayList<*>?
                    if (macroAccounts != null && macroAccounts.size > 0) {
                        findNavController().navigate(navigationAction)
                    } else {
                        val errorMessage = getString(R.string.no_accounts_to_add)
                        val action = GeneralErrorNavDirections(errorMessage, null)
                        action.arguments["buttonText"] = R.string.back
                        action.arguments["icon"] = R.drawable.ic_info
                        action.arguments["title"] = getString(R.string.account_manager_title)
                        findNavController().navigate(action)
                    }
                }
                is ServiceFailure -> {
                    // Unlike the empty-list case, this error screen gets only the title argument,
                    // with no button text or icon.
                    val action = GeneralErrorNavDirections(registerResult.serviceError.safeErrorMessage, null)
                    action.arguments["title"] = getString(R.string.account_manager_title)
                    findNavController().navigate(action)
                }
            }

        }
    }
}
