/*
 * Shows a start menu with a "my QR" card and a recharge card, and sends the user on through
 * navigation actions or by relaunching SaetaActivity. When the view is created it runs the shared
 * view model's initialAction once, then marks it CONSUMED. Clicks and the initial action both go
 * through performAction, which shows the loading panel and observes a result from the view model.
 * The observers then chain further loads (channel, then card balance) and choose where to
 * navigate. A Timer scheduled from the channel result races the balance response, and the
 * mExecuteTimer flag keeps openSaetaActivity from launching the activity repeatedly.
 */
package ar.bramevan.custom.saeta.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import ar.bramevan.R
import ar.bramevan.custom.saeta.SaetaActivity
import ar.bramevan.custom.saeta.data.SaetaContextRequired
import com.google.gson.Gson
import java.util.Timer
import unnamed.ActionResult
import kotlin.time.DurationUnit
import unnamed.CallResult
import unnamed.MenuStartTimerTask
import unnamed.QrStatus
import unnamed.SaetaBaseFragment
import unnamed.ServiceErrorResult
import unnamed.SuccessState
import unnamed.VirtualCardQr
import unnamed.VirtualCardViewModel

class MenuStartFragment : SaetaBaseFragment() {

    /**
     * Scoped to the host activity, so initialAction, ownVirtualCard, lastSaetaQR and fromWelcome
     * are shared with the activity's other fragments.
     */
    private val viewModel: VirtualCardViewModel by activityViewModels()

    /**
     * Set in onGetTimerResult; cancelled in onDestroyView, and in onUpdateResult when fromWelcome
     * is set.
     */
    var timer: Timer? = null

    /**
     * Once true, openSaetaActivity does nothing; only the maintenance error path clears it.
     */
    private var mExecuteTimer = false

    /**
     * Each observer routes one result type to its handler, and each is attached with
     * viewLifecycleOwner.
     */
    private val updateGetTimerObserver = Observer<CallResult<String>> {
        onGetTimerResult(it)
    }

    private val updateObserver = Observer<CallResult<VirtualCardQr>> {
        onUpdateResult(it)
    }

    private val rechargeObserver = Observer<CallResult<Boolean>> {
        onRechargeResult(it)
    }

    private val runActionObserver = Observer<ActionResult> {
        onRunActionStep(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment__menu__start, container, false)
    }

    override fun onDestroyView() {
        // Cancelling here stops the scheduled task from running after the view is gone; nulling
        // lets onGetTimerResult create a fresh Timer.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))

        requireView().findViewById<CardView>(R.id.mi_qr).setOnClickListener {
            onMyQrClick(it)
        }
        requireView().findViewById<CardView>(R.id.recharge_card_saeta).setOnClickListener {
            onRechargeClick(it)
        }
        // NONE shows the menu at once; any other status hides it behind the loading panel until a
        // handler navigates or shows an error.
        if (viewModel.initialAction == QrStatus.NONE) {
            requireView().findViewById<View>(R.id.fragment_loading).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.layoutMenu).visibility = View.VISIBLE
        } else {
            showLoading()
            // CONSUMED means the pending action already ran when an earlier view was created, so
            // the activity is closed instead of running it again.
            if (viewModel.initialAction == QrStatus.CONSUMED) {
                requireActivity().finish()
            } else if (viewModel.initialAction == QrStatus.MY_QR && !viewModel.lastSaetaQR.isNullOrEmpty() && viewModel.isOffline) {
                val cachedQR = Gson().fromJson(viewModel.lastSaetaQR, VirtualCardQr::class.java)
                if (cachedQR.timeUntil(DurationUnit.SECONDS) < 0.0) {
                    findNavController().navigate(MenuStartFragmentDirections.actionNewQrRequest())
                } else {
                    findNavController().navigate(MenuStartFragmentDirections.actionMiQR(viewModel.lastSaetaQR.orEmpty()))
                }
            } else {
                performAction(viewModel.initialAction)
            }
            // Set after every branch, including the finish branch, so the action runs only once
            // per view model.
            viewModel.initialAction = QrStatus.CONSUMED
        }

    }

    private fun onMyQrClick(view: View) {
        performAction(QrStatus.MY_QR)
    }

    private fun onRechargeClick(view: View) {
        performAction(QrStatus.CHARGE)
    }

    // Entry point for the timer task scheduled in onGetTimerResult
    fun launchSaetaMyQr() {
        openSaetaActivity()
    }

    /**
     * CHARGE loads the virtual book; every other status, including MY_QR and any non-NONE initial
     * action, loads the action.
     */
    private fun performAction(fm: QrStatus) {
        showLoading()
        if (fm == QrStatus.CHARGE) {
            viewModel.loadVirtualBook()
                .observe(viewLifecycleOwner, rechargeObserver)
        } else {
            viewModel.loadAction()
                .observe(viewLifecycleOwner, runActionObserver)
        }
    }

    private fun onUpdateResult(res: CallResult<VirtualCardQr>) {
        // Reaching here in the welcome flow means the balance answered, so the pending timer that
        // would relaunch SaetaActivity is cancelled.
        if (viewModel.fromWelcome) {
            timer?.cancel()
        }
        when (res) {
            is SuccessState -> {
                showRemainingTime(res.data.timeUntil(DurationUnit.MINUTES))
                // Only the token-stripped copy is stored under QR_INFO; the navigation argument
                // carries the full data.
                saveString("QR_INFO", Gson().toJson(res.data.withoutToken()))
                // This fragment never clears QR_FIRST_USE, so the first-use screen shows on every
                // welcome result until another screen saves it false.
                if (viewModel.fromWelcome && getBooleanPreference("QR_FIRST_USE", true)) {
                    findNavController().navigate(
                        MenuStartFragmentDirections.actionGoToQrFirstUseFragment(
                            Gson().toJson(res.data), viewModel.ownVirtualCard!!.cardNumber, viewModel.getCustomerName()
                        )
                    )
                } else {
                    findNavController().navigate(
                        MenuStartFragmentDirections.actionMiQR(Gson().toJson(res.data))
                            .setCardNumber(viewModel.ownVirtualCard!!.cardNumber)
                            .setName(viewModel.getCustomerName())
                    )
                }
            }
            is ServiceErrorResult -> {
                // In the welcome flow an error relaunches SaetaActivity instead of showing a
                // message.
                if (viewModel.fromWelcome) {
                    openSaetaActivity()
                } else {
                    showErrorMessage(res.serviceError.errorMessage, true)
                }
            }
        }
    }

    private fun onGetTimerResult(qm: CallResult<String>) {
        when (qm) {
            is SuccessState -> {
                // The data is a count of seconds, for example "30" becomes 30000 ms; a non-numeric
                // string makes toLong throw.
                val time = qm.data.toLong() * 1000L
                // Cancelling first keeps only one scheduled task alive.
                timer?.cancel()
                timer = Timer()
                timer?.schedule(MenuStartTimerTask(this), time)
                // The balance request starts right after scheduling, so whichever finishes first,
                // the response or the timer, decides the outcome.
                viewModel.loadCardBalance()
                    .observe(viewLifecycleOwner, updateObserver)
            }
            is ServiceErrorResult -> {
                showErrorMessage(qm.serviceError.errorMessage, true)
            }
        }
    }

    private fun onRunActionStep(step: ActionResult) {
        when (step) {
            is ActionResult.CardAction -> {
                // In the welcome flow, a missing card or one not associated with the device stops
                // here with the not-active message.
                if (viewModel.fromWelcome) {
                    if (viewModel.ownVirtualCard == null) {
                        showErrorMessage(getString(R.string.saeta_not_active), true)
                        return
                    } else {
                        if (!viewModel.ownVirtualCard!!.associatedToDevice) {
                            showErrorMessage(getString(R.string.saeta_not_active), true)
                            return
                        }
                    }
                }
                // Outside the welcome flow, the two failing cases navigate to the card request
                // screen, each passing its own resource id.
                if (viewModel.ownVirtualCard != null) {
                    if (viewModel.ownVirtualCard!!.associatedToDevice) {
                        // The welcome flow first loads the channel to get the timer delay; other
                        // flows go straight to the balance.
                        if (viewModel.fromWelcome) {
                            viewModel.loadChannel()
                                .observe(viewLifecycleOwner, updateGetTimerObserver)
                        } else {
                            viewModel.loadCardBalance()
                                .observe(
                                    viewLifecycleOwner,
                                    updateObserver
                                )
                        }
                    } else {
                        findNavController().navigate(MenuStartFragmentDirections.actionGoToQrCardRequestFragment(2131952260))
                    }
                } else {
                    findNavController().navigate(MenuStartFragmentDirections.actionGoToQrCardRequestFragment(2131952329))
                }
            }
            is ActionResult.ErrorResult -> {
                // A null code is treated as empty, and the match is case-sensitive.
                if (step.error.errorCode.orEmpty().contains("MAINTENANCE_TASKS2", false)) {
                    // Clearing the flag makes openSaetaActivity launch even if it already ran
                    // once.
                    mExecuteTimer = false
                    openSaetaActivity()
                } else {
                    showErrorMessage(step.error.errorMessage, true)
                }
            }
            else -> {}
        }
    }

    private fun onRechargeResult(res: CallResult<Boolean>) {
        when (res) {
            is SuccessState -> {
                // For example, with no card the condition is true && !(false), so the card is
                // shown; the preference is then cleared, so this happens once.
                val showFirstUseCard = getBooleanPreference("RECHARGE_FIRST_USE", true) && !(viewModel.ownVirtualCard != null && viewModel.ownVirtualCard!!.associatedToDevice)
                if (showFirstUseCard) {
                    saveBooleanPreference("RECHARGE_FIRST_USE", false)
                    if (viewModel.ownVirtualCard == null) {
                        findNavController().navigate(
                            MenuStartFragmentDirections.actionGoToRechargeCardRequestFragment(2131952329)
                        )
                    } else {
                        findNavController().navigate(
                            MenuStartFragmentDirections.actionGoToRechargeCardRequestFragment(2131952260)
                        )
                    }
                } else {
                    // True opens the recharge QR; false opens the screen that enables recharge.
                    if (res.data) {
                        findNavController().navigate(MenuStartFragmentDirections.actionRechargeQR())
                    } else {
                        findNavController().navigate(MenuStartFragmentDirections.actionEnableRecharge())
                    }
                }
            }
            is ServiceErrorResult -> {
                showErrorMessage(res.serviceError.errorMessage, true)
            }
        }
    }

    private fun showLoading() {
        // Loading and menu visibility are always swapped as a pair.
        requireView().findViewById<View>(R.id.fragment_loading).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.layoutMenu).visibility =
            View.GONE
    }

    private fun openSaetaActivity() {
        // The flag is set only after the activity has been started and finished, so later calls
        // from the timer or from errors do nothing.
        if (!mExecuteTimer) {
            startActivity(
                SaetaActivity.newIntent(
                    requireContext(), QrStatus.MY_QR, SaetaContextRequired.createDefault(), viewModel.lastSaetaQR, true, true
                )
            )
            requireActivity().finish()
            mExecuteTimer = true
        }
    }
}
