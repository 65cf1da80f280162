/*
 * Shows the host activity's favourite account and lets the user unlink it after confirming in a
 * dialog. The view model is shared with the activity, and results are sent back to it as
 * AccountManagerStep values. Control runs from the unlink button to the confirmation dialog, then
 * to unlinkAccount. unlinkAccount shows a progress message, awaits viewModel.saveAccounts(), and
 * posts either a confirmation step or an error step.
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
import kotlinx.android.synthetic.main.fragment_monoproduct_account.*
import kotlinx.coroutines.launch
import unnamed.AccountManagerStep
import unnamed.AccountsAdapter
import unnamed.AccountsManagerViewModel
import unnamed.DataResult
import unnamed.MessageFragment
import unnamed.PermissionDialogBuilder
import unnamed.ServiceFailure

class MonoProductAccountFragment : MessageFragment() {

    /**
     * activityViewModels scopes the model to the host activity, so this fragment reads the account
     * state the activity's other screens prepared and posts steps into that same instance.
     */
    private val viewModel by activityViewModels<AccountsManagerViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_monoproduct_account, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // favAccountMacro must already be non-null when this runs; the !! throws otherwise. The
        // adapter always gets a one-element list.
        val accountsAdapter = AccountsAdapter(listOf(viewModel.favAccountMacro!!), context, null)
        accountsAdapter.useSameBackgroundSelected = true
        recyclerAccounts.layoutManager = LinearLayoutManager(activity)
        recyclerAccounts.adapter = accountsAdapter
        button_unlink.setOnClickListener {
            // Accept is routed to unlinkAccount and cancel to onDialogCancel, both matching the
            // (DialogInterface, Int) shape that createDialog takes as callbacks.
            PermissionDialogBuilder(activity as Activity).createDialog(
                    getString(R.string.question_unlink_account),
                    getString(R.string.question_unlink_accounts_line2),
                    R.string.accept_button,
                    this::unlinkAccount,
                    R.string.btn_cancelar,
                    this::onDialogCancel
            ).show()
        }
    }

    private fun onDialogCancel(dialogInterface: DialogInterface, i: Int) {
    }

    private fun unlinkAccount(dialog: DialogInterface, id: Int) {
        showActivityMessage(getString(R.string.unlinking_account))
        // lifecycleScope ties the suspending save to this fragment's lifecycle, so the work is
        // cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            val response = viewModel.saveAccounts()
            // This runs before the result is inspected, so the activity is notified on success, on
            // failure and for any other result type.
            notifyActivity()
            // A response that is neither DataResult nor ServiceFailure posts no step.
            when (response) {
                is DataResult -> {
                    viewModel.postStep(AccountManagerStep.MessageStep(getString(R.string.confirmation_unlink_account)))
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
