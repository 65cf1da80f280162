/*
 * Shows the host activity's favourite account, if there is one, above a list of the other linked
 * accounts. The user can either ask to pick a different favourite or unlink the accounts after
 * confirming in a dialog. The view model is shared with the activity, and every outcome goes back
 * to it as an AccountManagerStep. Unlinking shows a progress message, awaits
 * viewModel.saveAccounts(), then posts a confirmation step or an error step.
 */
package ar.bramevan.virtualWallet.managment.fragment

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ar.bramevan.virtualWallet.R
import kotlinx.android.synthetic.main.fragment_accounts_linked_but_other_bank.*
import kotlinx.coroutines.launch
import unnamed.AccountManagerStep
import unnamed.AccountsAdapter
import unnamed.AccountsManagerViewModel
import unnamed.DataResult
import unnamed.MessageFragment
import unnamed.PermissionDialogBuilder
import unnamed.ServiceFailure

class MultiProductAccountFragment : MessageFragment() {

    /**
     * Activity-scoped, so favAccountMacro and noFavAccounts are whatever the activity's flow left
     * in the shared model, and steps posted here reach that same instance.
     */
    private val viewModel by activityViewModels<AccountsManagerViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_accounts_linked_but_other_bank, container, false)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The favourite section is optional here. With no favourite, group_favorite is hidden and
        // textNoMacroFav is shown instead, and recyclerAccounts never gets an adapter.
        if (viewModel.favAccountMacro != null) {
            group_favorite.visibility = View.VISIBLE
            textNoMacroFav.visibility = View.GONE
            val accountsAdapter = AccountsAdapter(listOf(viewModel.favAccountMacro!!), context, null)
            accountsAdapter.useSameBackgroundSelected = true
            recyclerAccounts.layoutManager = LinearLayoutManager(activity)
            recyclerAccounts.adapter = accountsAdapter
        } else {
            group_favorite.visibility = View.GONE
            textNoMacroFav.visibility = View.VISIBLE
        }
        // The non-favourite list is bound in both branches, including when noFavAccounts is empty.
        val accountsAdapter = AccountsAdapter(viewModel.noFavAccounts, context, null)
        accountsAdapter.useSameBackgroundSelected = true
        accounts_linked_recycler.layoutManager = LinearLayoutManager(activity)
        accounts_linked_recycler.adapter = accountsAdapter
        // This leaves the screen by posting ShowAccountsStep(false) and does not change any
        // account data.
        button_change_fav_account.setOnClickListener { viewModel.postStep(AccountManagerStep.ShowAccountsStep(false)) }
        button_unlink.setOnClickListener {
            // Accept is routed to unlinkAccounts and cancel to onDialogCancel, both matching the
            // (DialogInterface, Int) callback shape.
            PermissionDialogBuilder(activity as Activity).createDialog(
                    getString(R.string.question_unlink_accounts),
                    getString(R.string.question_unlink_accounts_line2),
                    R.string.accept_button,
                    this::unlinkAccounts,
                    R.string.btn_cancelar,
                    this::onDialogCancel
            ).show()
        }
    }

    private fun onDialogCancel(dialogInterface: DialogInterface, i: Int) {
    }

    private fun unlinkAccounts(dialog: DialogInterface, id: Int) {
        showActivityMessage(getString(R.string.unlinking_accounts))
        // Launched in lifecycleScope, so the save is cancelled if the fragment is destroyed before
        // it finishes.
        lifecycleScope.launch {
            val response = viewModel.saveAccounts()
            // Called before branching, so the activity is notified whatever the outcome.
            notifyActivity()
            // Only DataResult and ServiceFailure post a step; any other result leaves the screen
            // without a follow-up step.
            when (response) {
                is DataResult -> {
                    viewModel.postStep(AccountManagerStep.MessageStep(getString(R.string.confirmation_unlink_accounts)))
                }
                is ServiceFailure -> {
                    viewModel.postStep(AccountManagerStep.ErrorStep(response.serviceError.errorMessage))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
