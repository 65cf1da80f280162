/*
 * Shows the result screen of the debit flow, reads shared state from the activity's view model and
 * offers two ways out. An off-host message appears when the view model flags it, and the account
 * product family is marked for reload on every view creation. The home button finishes the host
 * activity at once. The tickets button hides loading and, 3000 ms later on the main thread,
 * cancels loading, sets result code 124 and finishes. Each click handler runs between a
 * ClickTracker start call and a ClickTracker2 end call, the end sitting in finally so it runs even
 * if the handler throws.
 */
package ar.bramevan.custom.oAuthDebit.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import unnamed.ClickTracker
import unnamed.ClickTracker2
import unnamed.BanelcoSessionHelper
import unnamed.MacroFragment
import unnamed.LinkedAccountsViewModel
import unnamed.SuccessBinding3

class OADebitResultFragment : MacroFragment() {
    private lateinit var binding: SuccessBinding3
    /**
     * Scoped to the activity, so it holds the state set by the earlier screens of the same
     * activity.
     */
    private val viewModel: LinkedAccountsViewModel by activityViewModels()
    /**
     * Bound to the main looper, so the delayed finishWithResult runs on the UI thread.
     */
    private val resultHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(false)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SuccessBinding3.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // A null token removes every pending callback, so a finishWithResult still inside its 3000
        // ms wait cannot reach requireActivity after the view is gone.
        resultHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the close item of the options menu turned on in onCreate.
        menu.findItem(R.id.menu_close).isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel.isOffHost) {
            binding.messageOffHost.visibility = View.VISIBLE
        }

        BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.ACCOUNT)

        binding.gotoHomeBtn.setOnClickListener(::onGoHomeClicked)
        binding.gotoTickets.setOnClickListener(::onGoToTicketsClicked)
    }

    private fun onGoHomeClicked(view: View) {
        ClickTracker.onClickStart(view)
        try {
            val hostActivity = requireActivity()
            hostActivity.finish()
        } finally {
            ClickTracker2.onEventEnd(ClickTracker2.ClickEvent.Clicked)
        }
    }

    private fun onGoToTicketsClicked(view: View) {
        ClickTracker.onClickStart(view)
        try {
            hideLoading2()
            // The activity finishes with result 124 only after this delay, unless onDestroyView
            // drops the callback first.
            resultHandler.postDelayed({
                finishWithResult()
            }, 3000)
        } finally {
            ClickTracker2.onEventEnd(ClickTracker2.ClickEvent.Clicked)
        }
    }

    private fun finishWithResult() {
        cancelLoading()
        requireActivity().apply {
            setResult(124)
            finish()
        }
    }
}
