/*
 * Shows a waiting screen with a progress bar while a link result is pending, timed by a countdown
 * whose length is read from ConfigProvider. onViewCreated sizes the bar to that length and starts
 * a WaitCountDownTimer tied to this fragment, and onDestroyView cancels and clears it so the timer
 * does not outlive the view. The static onStatusChanged is the exit point: a true or false status
 * stops loading and navigates to the success or failure destination, while null is ignored.
 */
package ar.bramevan.custom.oAuthDebit.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import unnamed.ConfigProvider
import unnamed.LinkedAccountsViewModel
import unnamed.MacroFragment
import unnamed.ResultScreen
import unnamed.SuccessBinding
import unnamed.WaitCountDownTimer

class OADebitWaitFragment : MacroFragment() {

    lateinit var binding: SuccessBinding

    private var timer: CountDownTimer? = null
    /**
     * Read once when the fragment is constructed; the same value feeds both the bar maximum and
     * the timer, so they share one scale.
     */
    private val maxTime =
        ConfigProvider["ingreso_dinero_tiempo_barra_progreso_coelsa"].getLong()

    private val viewModel: LinkedAccountsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        screenName = ResultScreen.ScreenData.AWAITING.screenName
        viewModel.currentScreen = ResultScreen.ScreenData.AWAITING

        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_help).isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showBackButton(false)

        binding.picture.setMax(maxTime.toInt())

        // Cancels any earlier timer so a recreated view never leaves two countdowns running.
        timer?.cancel()
        timer = WaitCountDownTimer(this, maxTime)
        timer?.start()
    }

    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun onStatusChanged(fragment: OADebitWaitFragment, status: Boolean?) {
            // A null status means no result yet, so loading and navigation are left untouched.
            status ?: return

            fragment.cancelLoading()

            if (status) {
                // The safe call skips navigation when no controller is available, after loading
                // has already been cancelled.
                fragment.getNavController()
                    ?.navigate(OADebitWaitFragmentDirections.actionLinkAccountWaitSuccess())
            } else if (!status) {
                fragment.getNavController()
                    ?.navigate(OADebitWaitFragmentDirections.actionLinkAccountWaitFailed())
            }
        }
    }
}
