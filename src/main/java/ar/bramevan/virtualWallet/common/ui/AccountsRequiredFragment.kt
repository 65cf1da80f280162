/*
 * Shows a message screen saying accounts are needed, with a link that starts loading them and a
 * back button that leaves the activity. Navigation arguments supply the toolbar title and whether
 * a back button appears. That same flag also decides whether the host activity, when it is a
 * ViewNavigator, gets setProgressVisible(true) at setup and setProgressVisible(false) when loading
 * starts. Loading runs as a coroutine in the fragment's lifecycle scope, so it is tied to the
 * fragment's lifetime.
 */
package ar.bramevan.virtualWallet.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import ar.bramevan.virtualWallet.R
import kotlinx.android.synthetic.main.fragment_accounts_required.*
import kotlinx.coroutines.launch
import unnamed.AccountsRequiredFragmentArgs
import unnamed.MessageFragment
import unnamed.ViewNavigator
import unnamed.loadAccountsTask

internal class AccountsRequiredFragment : MessageFragment() {

    val args: AccountsRequiredFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_accounts_required, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        toolbar.title = args.title

        applyToolbar(toolbar, args.isShowBackButton)

        // The type check guards the cast, so a host activity that does not implement ViewNavigator
        // is skipped instead of throwing.
        if (args.isShowBackButton && requireActivity() is ViewNavigator) {
            (requireActivity() as ViewNavigator).setProgressVisible(true)
        }
        cmdLink.setOnClickListener {
            onLinkClick(it)
        }
        cmdBack.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun onLinkClick(v: View) {
        loadAccounts()
    }

    private fun onBackClick(v: View) {
        // Without a back button the activity finishes with no result set; with one, the result is
        // set before finish so the caller receives it.
        if(!args.isShowBackButton) {
            requireActivity().finish()
        } else{
            // Result code reported back to the calling activity
            requireActivity().setResult(434)
            requireActivity().finish()
        }
    }

    private fun loadAccounts() {
        if (args.isShowBackButton && requireActivity() is ViewNavigator) {
            (requireActivity() as ViewNavigator).setProgressVisible(false)
        }
        // The message is shown before the coroutine is launched, so it is already visible while
        // loadAccountsTask runs.
        showActivityMessage(getString(R.string.loading_macro_accounts))
        lifecycleScope.launch {
            loadAccountsTask(this@AccountsRequiredFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
