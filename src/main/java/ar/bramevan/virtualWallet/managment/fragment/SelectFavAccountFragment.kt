/*
 * Lists the accounts from the activity-scoped AccountsManagerViewModel with AccountsAdapter. The
 * last account the adapter reports is kept in selectedAccount. The save button stays disabled
 * until that first report, so it cannot be pressed while selectedAccount is still uninitialized. A
 * press shows a progress message and runs selectFavAccount in lifecycleScope.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.bramevan.virtualWallet.R
import kotlinx.coroutines.launch
import unnamed.AccountsAdapter
import unnamed.AccountsManagerViewModel
import unnamed.MessageFragment
import unnamed.selectFavAccount
import ar.bramevan.virtualWallet.common.AccountsModel

/**
 * The wallet's favourite account chosen among the customer's accounts (AccountsManagerViewModel.macroAccounts);
 * selectFavAccount saves the choice.
 */
class SelectFavAccountFragment : MessageFragment() {

    /**
     * Activity-scoped, so other screens of the same activity share this view model.
     */
    val viewModel: AccountsManagerViewModel by activityViewModels()

    /**
     * Reading it before the adapter's first callback throws UninitializedPropertyAccessException.
     */
    lateinit var selectedAccount: AccountsModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.keep_account_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.account_manager_title)
        setupToolbar(toolbar)
        view.findViewById<TextView>(R.id.subtitleAccountSelection).text = getString(R.string.favorite_account_subtitle)
        val button = view.findViewById<View>(R.id.buttonSelectAccount)
        // The adapter hands back the account it shows chosen (at first the favourite).
        button.isEnabled = false
        val list = view.findViewById<RecyclerView>(R.id.selectAccountList)
        list.layoutManager = LinearLayoutManager(activity)
        // The callback can fire many times. Each call overwrites the choice and re-enables the
        // button.
        list.adapter = AccountsAdapter(viewModel.macroAccounts, context) {
            selectedAccount = it
            button.isEnabled = true
        }
        button.setOnClickListener {
            showActivityMessage(getString(R.string.saving_favorite))
            // Launched in lifecycleScope, so the save is cancelled if the fragment's lifecycle is
            // destroyed.
            lifecycleScope.launch { selectFavAccount() }
        }
    }

    /**
     * Public, and only calls notifyActivity.
     */
    fun hideLoading() {
        notifyActivity()
    }
}
