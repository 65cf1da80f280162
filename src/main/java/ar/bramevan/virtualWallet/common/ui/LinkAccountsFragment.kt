/*
 * Lists the accounts in the activity-scoped OnboardingViewModel that are not flagged favourite.
 * When the button is pressed, it asks the view model's repository to refresh the token using the
 * user id, the token and a filtered account list. The outcome is handled by LinkSuccessCallback
 * and LinkFailureCallback, which wrap a navigation action and a failure action that both hold this
 * fragment.
 */
package ar.bramevan.virtualWallet.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.common.AccountsModel
import kotlinx.android.synthetic.main.keep_account_fragment.*
import unnamed.AccountsAdapter
import unnamed.LinkAccountsFragmentArgs
import unnamed.LinkFailureAction
import unnamed.LinkFailureCallback
import unnamed.LinkSuccessCallback
import unnamed.MessageFragment
import unnamed.NavigateAfterLinkAction
import unnamed.OnboardingViewModel

class LinkAccountsFragment : MessageFragment() {
    /**
     * Scoped to the hosting activity, so this fragment shares one instance, including its userData
     * and accountsList, with the activity's other fragments.
     */
    private val viewModel: OnboardingViewModel by activityViewModels()
    val args: LinkAccountsFragmentArgs by navArgs()

    private fun onSelectAccountClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        linkSelectedAccounts()
    }

    private fun linkSelectedAccounts() {
        // The progress message is shown before the request is made, and this method never clears
        // it.
        showActivityMessage(getString(R.string.saving_change))

        val successAction = NavigateAfterLinkAction(this)
        val failureAction = LinkFailureAction(this)

        // These !! assertions throw NullPointerException if the view model has no system user id
        // or no accounts list yet.
        val systemUserId = viewModel.userData.systemUserId()!!
        val token = viewModel.userData.token()
        val accountsList = viewModel.accountsList!!
        // The list sent is the full accounts list run through filterAccountsWithBuk, not the
        // non-favourite subset shown in the adapter.
        val selectedAccountsFiltered = OnboardingViewModel.filterAccountsWithBuk(accountsList)

        // Success and failure go through the two callback objects; the success one also receives
        // the view model.
        viewModel.repository.refreshToken(
            systemUserId,
            token,
            selectedAccountsFiltered,
            LinkSuccessCallback(viewModel, successAction),
            LinkFailureCallback(failureAction)
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.keep_account_fragment,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // notifyActivity runs before any view of the inflated layout is touched.
        notifyActivity()

        toolbar.title = args.title
        setupToolbar(toolbar)
        subtitleAccountSelection.text = getString(R.string.select_account_extras)
        selectAccountList.layoutManager = LinearLayoutManager(activity)

        // Only accounts not yet marked as favourite are offered
        val accountsFiltered = ArrayList<AccountsModel>()
        // Both accountsList and each favourite flag are asserted with !!, so a null favourite
        // throws instead of being treated as false.
        viewModel.accountsList!!.forEach {
            if (!it.favourite!!) {
                accountsFiltered.add(it)
            }
        }

        val accountsAdapter =
            AccountsAdapter(
                accountsFiltered,
                context,
                null
            )
        selectAccountList.adapter = accountsAdapter

        // The list header appears only with two or more choices: with 0 or 1 offered accounts it
        // is hidden.
        accountListTitle.isVisible = accountsFiltered.size > 1

        buttonSelectAccount.setOnClickListener {
            onSelectAccountClicked(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
