/*
 * Shows the screen for when no account is linked; its add button hands the next step to the shared
 * AccountsManagerViewModel instead of navigating by itself.
 */
package ar.bramevan.virtualWallet.managment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import ar.bramevan.virtualWallet.R

import kotlinx.android.synthetic.main.fragment_no_accounts_linked.*

import unnamed.AccountManagerStep
import unnamed.AccountsManagerViewModel
import unnamed.MessageFragment

class NoAccountsLinkedFragment : MessageFragment() {
    private val viewModel: AccountsManagerViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_no_accounts_linked, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        button_add_account.setOnClickListener {
            // The favDimoOtherBank flag alone decides the step. Posting that step on the
            // activity-scoped model, rather than making a navigation call, is how this screen
            // moves on.
            if (viewModel.favDimoOtherBank) {
                viewModel.postStep(AccountManagerStep.NoFavOtherBankStep())
            } else {
                viewModel.postStep(AccountManagerStep.ShowAccountsStep(true))
            }
        }
    }

}
