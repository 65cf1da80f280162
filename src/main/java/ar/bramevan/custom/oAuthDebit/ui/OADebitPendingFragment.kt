/*
 * Shows a pending state for the linking flow with a single button that closes the hosting
 * activity. It reports the RESULT screen to the shared view model, so from the view model's side
 * it looks the same as the onboarding result screen.
 */
package ar.bramevan.custom.oAuthDebit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import unnamed.LinkedAccountsViewModel
import unnamed.MacroFragment
import unnamed.ResultScreen
import unnamed.SuccessScreenBinding3
import unnamed.ClickTracker
import unnamed.ClickTracker2

class OADebitPendingFragment: MacroFragment() {
    /**
     * Shared with the rest of the flow through the activity, so setting currentScreen here is
     * visible to the other screens.
     */
    private val viewModel: LinkedAccountsViewModel by activityViewModels()
    lateinit var binding: SuccessScreenBinding3

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The close action is hidden here as on the other result screens.
        menu.findItem(R.id.closeButton).isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenName = ResultScreen.ScreenData.RESULT.screenName
        viewModel.currentScreen = ResultScreen.ScreenData.RESULT
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SuccessScreenBinding3.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the other two screens, the toolbar is set up once the view exists rather than in
        // onCreate.
        setupToolbar(false)
        binding.btnHome.setOnClickListener {
            ClickTracker.enterClick(it)
            try {
                // Finishing the activity ends the flow, since this screen has no other way
                // forward.
                requireActivity().finish()
            } finally {
                ClickTracker2.exitClick(ClickTracker2.ClickEvent.Clicked)
            }
        }
    }



}
