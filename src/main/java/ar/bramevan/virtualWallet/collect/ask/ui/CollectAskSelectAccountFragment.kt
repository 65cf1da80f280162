/*
 * Second step of a collect request. It lists the accounts held in the activity-scoped
 * AccountsViewModel, lets the user pick one and, on continue, asks the view model to select that
 * account and generate the coupon. Selection events come back from AccountSelectAdapter through
 * the IntListener callback, and the adapter's list is reset from the view model on each resume.
 * Success and failure go to NavigateToCollectSuccess and ErrorHandlerLambda, both bound to this
 * fragment.
 */
package ar.bramevan.virtualWallet.collect.ask.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton

import unnamed.AccountSelectAdapter
import unnamed.AccountsViewModel
import unnamed.ErrorHandlerLambda
import unnamed.IntListener
import unnamed.MessageFragment
import unnamed.NavigateToCollectSuccess

class CollectAskSelectAccountFragment : MessageFragment(), IntListener {
    private val viewModel by activityViewModels<AccountsViewModel>()
    /**
     * The adapter is created with the fragment, so it outlives each view and is attached to the
     * new RecyclerView in onActivityCreated.
     */
    private val adapter = AccountSelectAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_account_ask, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)
        requireView().findViewById<CustomFontButton>(R.id.cmdContinuar).text = getString(R.string.new_ask_button)
        // Adapter
        adapter.setAccounts(viewModel.accounts, viewModel.selectedAccount)
        // With exactly one account, the accounts label is hidden and single-account wording is
        // used; zero or several accounts get the plural wording.
        if(viewModel.accounts.size == 1){
            requireView().findViewById<TextView>(R.id.lblConfCuenta).setText(R.string.collect_ask_single_account)
            requireView().findViewById<TextView>(R.id.lblCuentas).visibility = View.GONE
        }else{
            requireView().findViewById<TextView>(R.id.lblConfCuenta).setText(R.string.collect_ask_accounts)
            requireView().findViewById<TextView>(R.id.lblCuentas).visibility = View.VISIBLE
        }
        requireView().findViewById<RecyclerView>(R.id.account_from).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.account_from).adapter = adapter
        requireView().findViewById<CustomFontButton>(R.id.cmdContinuar).setOnClickListener { submitSelectedAccount() }
    }

    override fun onValue(value: Int) {
        adapter.selectPosition(value)
    }

    private fun submitSelectedAccount(){
        // A negative position means nothing is selected, so continuing does nothing.
        if (adapter.selectedPosition < 0) return
        showActivityMessage(getString(R.string.generating_coupon))
        viewModel.selectAccount(adapter.accounts[adapter.selectedPosition].accountItem, NavigateToCollectSuccess(this), ErrorHandlerLambda(this))
    }

    override fun onResume() {
        super.onResume()
        adapter.setAccounts(viewModel.accounts, viewModel.selectedAccount)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
