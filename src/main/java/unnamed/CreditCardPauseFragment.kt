/*
 * Shows whether a card is paused and lets the user pause or unpause it with a switch, using a view
 * model shared with the host activity. loadContent fetches the status if the card has none yet,
 * and then bindCardState sets the texts and the switch. Turning the switch on opens a confirmation
 * dialog that leads to updateCardStatus(DISABLED). Turning it off leads to
 * updateCardStatus(ENABLED), unless the canceling flag shows the dialog unchecked it.
 * handleUpdateResult reads the update outcome: a String other than ERROR counts as success, and
 * anything else is tracked as an error and posted to the view model.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import ar.bramevan.MacroAppCompatActivity
import ar.bramevan.communication.CMMError
import kotlinx.coroutines.launch
import unnamed.CreditCardPauseViewModel.ActivityStep

class CreditCardPauseFragment : ContentStateFragment() {
    /**
     * Set by onPauseCanceled just before it unchecks the switch, so that the unchecked callback
     * this causes is swallowed instead of re-enabling the card; that callback clears it again.
     */
    private var canceling = false
    /**
     * Makes trackPaused fire at most once per fragment instance, even if bindCardState runs again.
     */
    private var firstAccess = true
    private lateinit var binding: BaseBinding
    /**
     * Scoped to the activity, so the card, flowType and the activityStep posted here are shared
     * with the host and any sibling fragments.
     */
    private val viewModel: CreditCardPauseViewModel by activityViewModels()

    private val linkComplaintListener = View.OnClickListener { onLinkComplaintClick(it) }

    /**
     * The complaint link takes the same path as onPauseClick and ignores the clicked view.
     */
    private fun onLinkComplaintClick(view: View) {
        onPauseClick()
    }

    private val checkedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked -> onPauseSwitchChanged(isChecked) }

    private fun onPauseSwitchChanged(isChecked: Boolean) {
        if (isChecked) {
            binding.contSwitch.isSelected = true
            AnalyticsHelper.logEvent(
                requireContext(),
                CardPauseTracker.PauseScreenTag.PAUSADO_TARJETA_MODAL,
                viewModel.flowType
            )

            activity?.let {
                AlertDialogBuilder(it).createMessageDialog(
                    getString(R.string.message_card_pause),
                    R.string.st_casbp_btn_continue,
                    DialogInterface.OnClickListener { dialog, _ -> onPauseConfirmed(dialog) },
                    R.string.general_action_cancel,
                    DialogInterface.OnClickListener { dialog, _ -> onPauseCanceled(dialog) },
                    null,
                    null
                ).show()
            }
        } else {
            // A programmatic uncheck from the cancel button lands here with canceling true; only a
            // user uncheck reaches the ENABLED update, which has no confirmation dialog.
            if (canceling) {
                canceling = false
            } else {
                binding.contSwitch.isSelected = false
                updateCardStatus(ENABLED)
            }
        }
    }

    private fun onPauseClick() {
        val activity = activity
        // The step only advances with a mobile soft token; otherwise a connection error is shown,
        // and only if the host is a MacroAppCompatActivity.
        if (BanelcoSessionHelper.isSoftTokenMobile()) {
            viewModel.activityStep.postValue(ActivityStep.CompletedStep())
        } else {
            (activity as? MacroAppCompatActivity)?.showConnectionError(true)
        }
    }

    private fun onPauseConfirmed(dialog: DialogInterface) {
        dialog.dismiss()
        updateCardStatus(DISABLED)
    }

    private fun onPauseCanceled(dialog: DialogInterface) {
        dialog.dismiss()
        // Must be set before isChecked changes, because CompoundButton calls the listener
        // synchronously when the checked state changes.
        canceling = true
        binding.pauseLSwitch.isChecked = false
        binding.contSwitch.isSelected = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so any method that touches it before this point throws.
        binding = BaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun loadContent() {
        // A null status means it was never fetched; a card that already has a status is bound
        // straight from the shared view model without a request.
        if (viewModel.card.status == null) {
            showLoading()
            viewModel.startTime = System.currentTimeMillis()
            val cardNumber = viewModel.card.getDisplayNumber(requireContext())
            // A new LiveData is used for each load and observed through viewLifecycleOwner, so the
            // observer goes away with the view, while the request runs in viewModelScope and can
            // outlive it.
            val liveData = MutableLiveData<Result5<CreditCardPause>>()

            viewModel.viewModelScope.launch {
                viewModel.creditCardPauseStatusCoroutine(cardNumber, liveData)
            }

            liveData.observe(
                viewLifecycleOwner,
                Observer { result ->
                    when (result) {
                        is ValueResult<*> -> bindCardState()
                        is ServiceErrorResult3 -> {
                            // With false, only the loaders are hidden; the switch and link stay
                            // disabled as showLoading left them.
                            showContent(false)
                            CardPauseTracker.Companion.trackPauseError(
                                requireContext(),
                                viewModel.resolveCardState(false),
                                viewModel.createSummary(),
                                viewModel.flowType,
                                result.serviceError,
                                "singleSelectCreditCardPauseState",
                                viewModel.elapsedSeconds
                            )
                            showError(result.serviceError.toString())
                        }
                    }
                }
            )
        } else {
            bindCardState()
        }
    }

    private fun updateCardStatus(status: String) {
        showLoading()
        val cardNumber = viewModel.card.getDisplayNumber(requireContext())
        // Typed Any because handleUpdateResult accepts either a String or a CmmException.
        val liveData = MutableLiveData<Any>()

        viewModel.viewModelScope.launch {
            viewModel.updateCardStatusCoroutine(cardNumber, status, liveData)
        }

        liveData.observe(viewLifecycleOwner, Observer { handleUpdateResult(it) })
    }

    private fun showContent(showSwitch: Boolean) {
        binding.loadingView.visibility = View.GONE
        binding.loadingContent.visibility = View.GONE

        // There is no else branch, so false never hides dataContent that an earlier successful
        // bind made visible.
        if (showSwitch) {
            binding.dataContent.visibility = View.VISIBLE
            binding.txtLinkComplaintPartTwo.isEnabled = true
            binding.pauseLSwitch.isEnabled = true
        }
    }

    private fun handleUpdateResult(result: Any?) {
        // For example "ERROR" gives false, any other String gives true, and a CmmException or null
        // gives false; null also matches neither branch below, so nothing else happens.
        val isSuccess = result is String && result != ERROR
        showContent(isSuccess)

        if (result is CmmException) {
            CardPauseTracker.Companion.trackPauseError(
                requireContext(),
                viewModel.resolveCardState(false),
                viewModel.createSummary(),
                viewModel.flowType,
                result,
                "processCreditCardPauseState",
                viewModel.elapsedSeconds
            )
            viewModel.postError(result.cmmError)
        } else if (result is String) {
            if (result == ERROR) {
                // A CmmException is built so that the tracker gets the same argument type as for a
                // real service failure.
                val cause = CmmException(CMMError.createFatalFromResource(""))
                CardPauseTracker.Companion.trackPauseError(
                    requireContext(),
                    viewModel.resolveCardState(false),
                    viewModel.createSummary(),
                    viewModel.flowType,
                    cause,
                    "processCreditCardPauseState",
                    viewModel.elapsedSeconds
                )
                // Unlike the exception branch, no CMMError is available here, so null is posted.
                viewModel.postError(null)
            } else {
                val newState = viewModel.resolveCardState(true)
                AnalyticsHelper.logEvent(
                    requireContext(),
                    CardPauseTracker.PauseScreenTag.PAUSADO_EXITOSO,
                    newState,
                    viewModel.createSummary(),
                    viewModel.flowType,
                    TimeToConvertValue(viewModel.elapsedSeconds)
                )
                // The returned string travels to the activity inside TypedStep.
                viewModel.activityStep.postValue(ActivityStep.TypedStep(result))
            }
        }
    }

    private fun showLoading() {
        binding.loadingContent.visibility = View.VISIBLE
        binding.txtLinkComplaintPartTwo.isEnabled = false
        binding.pauseLSwitch.isEnabled = false
    }

    private fun bindCardState() {

        // The nullable equals gives false for a null status, so an unknown status is shown as not
        // paused.
        val isPaused = viewModel.card.status.equals(DISABLED)
        // state names the action the screen offers: a DISABLED card maps to QUITADO_PAUSA, and any
        // other status maps to PAUSADO_TARJETA.
        val state = if (isPaused) {
            CardPauseTracker.PauseAction.QUITADO_PAUSA
        } else {
            CardPauseTracker.PauseAction.PAUSADO_TARJETA
        }

        if (isPaused) {
            binding.contSwitch.isSelected = true
            binding.txtBtnPause.setText(R.string.unpause)
            binding.txtTitle.setText(R.string.cc_cc_pause_info_title_on)
            binding.txtSubtitle.setText(R.string.cc_cc_pause_info_subtitle_on)
            // The checked-change listener is attached only further down, so on the first bind this
            // assignment neither opens the dialog nor starts an update.
            binding.pauseLSwitch.isChecked = true
        } else {
            binding.contSwitch.isSelected = false
            binding.txtBtnPause.setText(R.string.pause)
            binding.txtTitle.setText(R.string.cc_cc_pause_info_title_off)
            binding.txtSubtitle.setText(R.string.cc_cc_pause_info_subtitle_off)
            binding.pauseLSwitch.isChecked = false
        }

        if (!viewModel.fromDetail && firstAccess) {
            CardPauseTracker.Companion.trackPaused(
                requireContext(),
                state,
                viewModel.createSummary(),
                viewModel.flowType
            )
            firstAccess = false
        }

        // The switch group is shown only when the session holds the security item named by that
        // string resource.
        binding.group2.visibility =
            if (BanelcoSessionHelper.hasSecurityItem(getString(R.string.pad_opc_switch_pause))) View.VISIBLE else View.GONE
        binding.pauseLSwitch.setOnCheckedChangeListener(checkedChangeListener)

        // Seteo mensaje de boton para denunciar
        binding.txtLinkComplaintPartTwo.setText(R.string.st_casbp_txt_button_complaint_switch)
        binding.txtLinkComplaintPartTwo.setOnClickListener(linkComplaintListener)

        showContent(true)
    }

    companion object {
        /**
         * ENABLED and DISABLED are the status values sent by updateCardStatus and compared with
         * card.status; ERROR is the failure string that handleUpdateResult checks for.
         */
        const val ERROR = "ERROR"
        const val COMPLAINT = "COMPLAINT"
        const val ENABLED = "ENABLED"
        const val DISABLED = "DISABLED"
        const val SUCCESS = "SUCCESS"
    }
}
