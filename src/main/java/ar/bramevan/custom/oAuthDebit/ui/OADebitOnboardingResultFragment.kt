/*
 * Shows the outcome of linking a bank account, logs an analytics event for it, and lets the user
 * either leave the flow or continue. Continuing clears the selected account in the shared view
 * model and reloads linked accounts, the same reset used on the invalid-grant screen.
 */
package ar.bramevan.custom.oAuthDebit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import unnamed.AnalyticsHelper
import unnamed.LinkedAccountsViewModel
import unnamed.MacroFragment
import unnamed.ResultField
import unnamed.ResultScreen
import unnamed.SuccessBinding2
import unnamed.ClickTracker
import unnamed.ClickTracker2

class OADebitOnboardingResultFragment : MacroFragment() {
    /**
     * The activity-scoped view model supplies the source screen and last bank consent that other
     * screens of the flow have set.
     */
    private val viewModel: LinkedAccountsViewModel by activityViewModels()
    lateinit var binding: SuccessBinding2

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Keeps the close action hidden on the result screen.
        menu.findItem(R.id.closeButton).isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same RESULT screen data as the pending screen.
        screenName = ResultScreen.ScreenData.RESULT.screenName
        viewModel.currentScreen = ResultScreen.ScreenData.RESULT
        setupToolbar(false)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SuccessBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id_banco field is attached only when lastBankConsent is set; otherwise null is
        // passed as the extra field.
        AnalyticsHelper.logEvent(requireContext(), ResultScreen.ScreenType.LINK_RESULT, viewModel.sourceScreen, viewModel.lastBankConsent?.let { ResultField("id_banco", it) })
        binding.gotoHomeBtn.setOnClickListener {
            ClickTracker.enterClick(it)
            try {
                // Finishing the activity closes the whole flow, not only this fragment.
                requireActivity().finish()
            } finally {
                ClickTracker2.exitClick(ClickTracker2.ClickEvent.Clicked)
            }
        }
        binding.gotoContinueFlow.setOnClickListener {
            ClickTracker.enterClick(it)
            try {
                hideLoading2()
                // Clearing the selection before loadLinkedAccounts makes the reload start without
                // a previously chosen account.
                viewModel.selectedAccount = null
                viewModel.loadLinkedAccounts()
            } finally {
                ClickTracker2.exitClick(ClickTracker2.ClickEvent.Clicked)
            }
        }
    }



}
