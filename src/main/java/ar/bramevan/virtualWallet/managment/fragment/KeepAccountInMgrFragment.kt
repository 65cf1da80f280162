/*
 * Shows a list of accounts and lets the user confirm which one to keep. If the navigation
 * arguments name a non-empty selected account, the view model removes that account from the
 * current accounts, and the list shows the accounts that remain. Otherwise the list shows the view
 * model's macroAccounts. In both cases the subtitle uses a plural string when the list has more
 * than one account and a singular string when it does not. The confirm button starts
 * keepAccountCoroutine with this fragment. The companion object and hideLoading let code outside
 * the class reach the private view model and call notifyActivity.
 */
package ar.bramevan.virtualWallet.managment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton
import kotlinx.coroutines.launch
import unnamed.AccountsAdapter
import unnamed.AccountsManagerViewModel
import unnamed.KeepAccountInMgrFragmentArgs
import unnamed.MessageFragment
import unnamed.keepAccountCoroutine

class KeepAccountInMgrFragment: MessageFragment() {

    private val args: KeepAccountInMgrFragmentArgs by navArgs()
    private val viewModel: AccountsManagerViewModel by activityViewModels()

    /**
     * This is filled from the arguments only when that value is non-empty; while it stays null or
     * empty, the screen lists macroAccounts.
     */
    var selectedAccount: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.keep_account_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // notifyActivity runs here at setup and again from hideLoading.
        notifyActivity()

        view?.findViewById<Toolbar>(R.id.toolbar)!!.title = getString(R.string.account_manager_title)

        val toolbar = view?.findViewById<Toolbar>(R.id.toolbar)!!
        setupToolbar(toolbar)
        // The layout manager is set here, before either branch below assigns an adapter.
        view?.findViewById<RecyclerView>(R.id.selectAccountList)!!.layoutManager = LinearLayoutManager(activity)

        if (!args.selectedAccount.isNullOrEmpty()) {
            selectedAccount = args.selectedAccount!!
        }

        if (!selectedAccount.isNullOrEmpty()) {
            // The returned list drives both the subtitle and the adapter. Two remaining accounts
            // give the plural title, and one or none give the singular title.
            val extras = viewModel.removeAccountFromCurrentAccounts(selectedAccount!!)
            view?.findViewById<TextView>(R.id.subtitleAccountSelection)!!.text =
                    getString(if (extras.size > 1) {
                        R.string.select_account_extras_title
                    } else {
                        R.string.select_account_extra_title
                    })
            view?.findViewById<RecyclerView>(R.id.selectAccountList)!!.adapter = AccountsAdapter(extras, this.context, null)

        } else {
            // This is the fallback when no account was passed, and it uses the same rule: a size
            // greater than 1 selects the plural string.
            val currentAccounts = viewModel.macroAccounts
            view?.findViewById<TextView>(R.id.subtitleAccountSelection)!!.text =
                    getString(if (currentAccounts.size > 1) {
                        R.string.linking_accounts_preserve_fav
                    } else {
                        R.string.linking_account_preserve_fav
                    })
            view?.findViewById<RecyclerView>(R.id.selectAccountList)!!.adapter = AccountsAdapter(currentAccounts, this.context, null)
        }

        view?.findViewById<CustomFontButton>(R.id.buttonSelectAccount)!!.setOnClickListener {

            // The message is shown before the launch so it stays visible while keepAccountCoroutine runs.
            showActivityMessage(getString(R.string.saving_change))

            lifecycleScope.launch {

                // The fragment itself is passed in, so the coroutine receives an object on which
                // hideLoading and getViewModelOf can be used.
                keepAccountCoroutine(this@KeepAccountInMgrFragment)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This is public so that code outside the class can call notifyActivity, the same call made
     * during setup.
     */
    fun hideLoading() {
        notifyActivity()
    }

    /**
     * The view model property is private, so this function is how code outside the class gets the
     * activity-scoped instance.
     */
    companion object {
        /** The screen's activity-scoped view model, for keepAccountCoroutine. */
        fun getViewModelOf(fragment: KeepAccountInMgrFragment): AccountsManagerViewModel = fragment.viewModel
    }
}
