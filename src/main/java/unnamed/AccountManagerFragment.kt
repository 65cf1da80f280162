/*
 * Turns navigation steps posted to an activity-scoped view model into moves on the outer
 * navigation controller, while a nested nav host in this fragment's layout shows a loading screen
 * and then the view for the reported account link type. onActivityCreated must run before any step
 * is handled, because it registers the observer and binds nestedNavController. Each non-idle step
 * is answered by posting IdleStep back, so it is acted on once. ShowAccountsStep rebuilds
 * macroAccounts from the favourite and non-favourite accounts, or loads them in a coroutine,
 * before opening the account selection.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.managment.fragment.AccountManagmentFragment
import kotlinx.android.synthetic.main.fragment_manager_accounts.*
import kotlinx.coroutines.launch
import unnamed.AccountManagerStep.AccountStateStep
import unnamed.AccountManagerStep.ErrorStep
import unnamed.AccountManagerStep.IdleStep
import unnamed.AccountManagerStep.MessageStep
import unnamed.AccountManagerStep.NoFavOtherBankStep
import unnamed.AccountManagerStep.ShowAccountsStep

class AccountManagerFragment: MessageFragment() {

    /**
     * Scoped to the hosting activity, so steps posted by other fragments of that activity reach
     * this observer.
     */
    private val viewModel: AccountsManagerViewModel by activityViewModels()

    /**
     * Bound in onActivityCreated to the child NavHostFragment; reading it earlier throws.
     */
    private lateinit var nestedNavController: NavController

    private val accountManagerObserver = Observer<AccountManagerStep> ()
    {
       onAccountManagerStep(it)
    }

    /**
     * Steps that match no branch here, such as AccountStateStep, are only reset to IdleStep and
     * cause no navigation.
     */
    private fun onAccountManagerStep(it: AccountManagerStep) {
        //We avoid to get again this step value
        if (it !is IdleStep)
            viewModel.postStep(IdleStep())
        if (it is NoFavOtherBankStep) {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_accountManagmentFragment_to_noAccountLinkedFavOtherBank))
        } else if (it is ShowAccountsStep) {
            // With favDimoOtherBank set and no non-favourite accounts, this takes the same route
            // as NoFavOtherBankStep instead of opening the selection.
            if (viewModel.favDimoOtherBank && viewModel.noFavAccounts.size <= 0) {
                // The change of favourite starts from the fav-other-bank screen, whose own action
                // leads to the selection; that action is unknown from this destination.
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_accountManagmentFragment_to_noAccountLinkedFavOtherBank))
            } else {
                val action = AccountManagmentFragmentDirections
                        .actionAccountManagmentFragmentToSelectFavAccount(it.fromNoAccounts)
                if (viewModel.noFavAccounts.size > 0) {
                    // A new list on every step keeps repeated steps from piling up entries; one
                    // favourite and two non-favourites give three items with the favourite at
                    // index 0.
                    viewModel.macroAccounts = ArrayList()
                    viewModel.favAccountMacro?.let {
                        viewModel.macroAccounts.add(it)
                    }
                    viewModel.macroAccounts.addAll(viewModel.noFavAccounts)
                    findNavController().navigate(action)
                } else {
                    // No non-favourite accounts are cached, so a message is shown and navigation
                    // waits inside lifecycleScope until loadMacroAccounts returns.
                    showActivityMessage(getString(R.string.loading_macro_accounts))
                    lifecycleScope.launch {
                        // Load the Macro accounts before moving to the account selection
                        viewModel.loadMacroAccounts()
                        findNavController().navigate(action)
                    }
                }
            }
        } else if (it is MessageStep) {
            val direction = AccountManagmentFragmentDirections.actionAccountManagmentFragmentToSuccessFragment(it.message).apply {
                // The title is written straight into the generated directions' argument bundle,
                // next to the message argument.
                arguments["title"] = getString(R.string.account_manager_title)
            }
            findNavController().navigate(direction)
        } else if (it is ErrorStep) {
            // Unlike the load error in onActivityCreated, this error target does not set
            // finishOnClose.
            val end = Utils.createTarget(it.message)
            end.setTitle(getString(R.string.account_manager_title))
            findNavController().navigate(end)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_manager_accounts, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again with the next view.
        viewModel.accountsManagerStep.observe(viewLifecycleOwner,accountManagerObserver)

        val navHostFragment =
            childFragmentManager.findFragmentById(nav_host_fragment.id) as NavHostFragment
        nestedNavController = navHostFragment.navController

        lifecycleScope.launch {
            // Without reloadRequired the nested graph is neither set nor navigated here, and
            // checkAccounts is not called.
            if ( viewModel.reloadRequired) {
                //We initialize the nav graph and show the loading screen
                nestedNavController.setGraph(R.navigation.nav_graph_mgr_accounts_cards)
                nestedNavController.navigate(LoadingAccountsDirections()
                .apply { arguments["message"] = getString(R.string.accounts_loading) })
                // Suspends until the account check returns; its link type picks which nested
                // destination follows the loading screen.
                val data = viewModel.checkAccounts()
                if (data is AccountStateStep) {
                    // The fragment may have been detached while checkAccounts was suspended;
                    // navigation is skipped in that case.
                    if(!isDetached) {
                        when (data.accountState) {
                            AccountLinkType.MONO_PRODUCT -> nestedNavController.navigate(ActionOnlyNavDirections(R.id.action_loadingFragmentAccounts_to_monoProductAccount))
                            AccountLinkType.NO_ACCOUNT_LINKED -> nestedNavController.navigate(ActionOnlyNavDirections(R.id.action_loadingFragmentAccounts_to_noAccountLinked))
                            AccountLinkType.MULTI_PRODUCT -> nestedNavController.navigate(ActionOnlyNavDirections(R.id.action_loadingFragmentAccounts_to_multiProductAccounts))
                        }
                    }
                } else if (data is ErrorStep) {
                    if(!isDetached) {
                        // The error screen is pushed only while the outer controller still shows
                        // AccountManagmentFragment, compared by class name.
                        if ((findNavController().currentDestination as FragmentNavigator.Destination).className
                            == AccountManagmentFragment::class.java.name) {
                            val target = Utils.createTarget(data.message)
                            // finishOnClose is passed to the target so that closing the error
                            // screen can end the flow.
                            target.arguments["finishOnClose"] = true

                            target.setTitle(getString(R.string.account_manager_title))
                            findNavController().navigate(target)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
