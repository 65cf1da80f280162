/*
 * Shows a waiting screen whose title, subtitle and button mode come from navigation arguments,
 * then reacts to events from the activity-scoped QrPaymentViewModel. Fragment steps control the
 * loading overlay and choose the next screen: CVV input, payment detail, or a destination picked
 * from the returned QrPaymentState. For big shops it also observes polling actions, which show or
 * hide the retry controls, validate the selected method or open the general error screen, and then
 * post a fresh Poll. In dynamic mode the OK button sends the QR with the current coordinates;
 * otherwise the retry button requests the intention again and back presses go to
 * BackPressCallback.
 */
package ar.bramevan.virtualWallet.p2m.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton
import unnamed.AccountState
import unnamed.ActionAwaitConfirmationSellerFragmentToInputCVVFragment
import unnamed.ActionAwaitConfirmationToInformation
import unnamed.AwaitConfirmationSellerDirections
import unnamed.AwaitConfirmationSellerFragmentArgs
import unnamed.AwaitConfirmationToGeneralErrorDirections
import unnamed.ActionAwaitConfirmationSellerFragmentToSelectPaymentMethodFragment
import unnamed.AwaitConfirmationToPaymentInputDirections
import unnamed.AwaitConfirmationToPaymentMethodDirections
import unnamed.BackPressCallback
import unnamed.CycleDelayConfigHandler
import unnamed.EventObserver
import unnamed.LocationMapFragment
import unnamed.PollingResultCallback
import unnamed.PaymentScreenType
import unnamed.QrPaymentState
import unnamed.QrPaymentViewModel

class AwaitConfirmationSellerFragment : LocationMapFragment() {
    /**
     * Supplies mainText and secondaryText for the two headings and the dynamic flag that picks
     * between the OK and the retry flow in onViewCreated.
     */
    private val args: AwaitConfirmationSellerFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so steps and polling actions posted by other fragments of the same
     * activity arrive here too.
     */
    private val viewModel: QrPaymentViewModel by activityViewModels()
    /**
     * Every step except Home, including Empty and the unmatched ones, ends with postInitialStep
     * after its branch has run; Home gets neither a branch action nor that call.
     */
    private val stepObserver = EventObserver { step: QrPaymentViewModel.FragmentStep ->
        when (step) {
            is QrPaymentViewModel.FragmentStep.Empty -> onStepStarted()
            is QrPaymentViewModel.FragmentStep.Home -> {}
            is QrPaymentViewModel.FragmentStep.Result -> handleResult(step.result)
            is QrPaymentViewModel.FragmentStep.Loading -> {
                // The loading overlay is hidden before leaving, and the CVV screen is opened with
                // the arguments true and null as they stand.
                hideLoading()
                findNavController().navigate(
                    ActionAwaitConfirmationSellerFragmentToInputCVVFragment(
                        true, null
                    )
                )
            }
            is QrPaymentViewModel.FragmentStep.Cancelled -> {
                hideLoading()
                findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_awaitConfirmationSellerFragment_to_paymentDetailFragment)
                )
            }
            is QrPaymentViewModel.FragmentStep.QrPending -> {
                hideLoading()
                // Turns the OK button back on after confirmWithLocation disabled it, so the user
                // can confirm again.
                requireView().findViewById<CustomFontButton>(R.id.btn_ok).isEnabled = true
            }
            else -> {}
        }
        if (step !is QrPaymentViewModel.FragmentStep.Home) {
            viewModel.postInitialStep()
        }
    }

    /**
     * Registered only in onViewCreated and only when isBigShops is true, so other shops never
     * receive polling actions.
     */
    private val pollingServiceObserver = Observer<QrPaymentViewModel.PollingAction> { action -> onPollingStatus(action) }

    /**
     * Any result other than an Error or a QrPaymentState, null included, only hides the loading
     * overlay.
     */
    private fun handleResult(result: Any?) {
        hideLoading()
        when (result) {
            is Error -> {
                // The true argument is passed to showErrorAndFinish as given.
                showErrorAndFinish(result, true)
            }
            is QrPaymentState -> {
                handleQrState(result)
            }
        }
    }

    private fun handleQrState(qrState: QrPaymentState) {
        when (qrState.status) {
            // The QR's states lead where the camera leads them (QrCameraFragment.handleStatus).
            PaymentScreenType.EMPTY_WALLET_PAYMENTS -> {
                findNavController().navigate(ActionAwaitConfirmationToInformation(null, null))
            }
            PaymentScreenType.EMPTY_WALLET_ACCOUNT_OVERCRAFT_PAYMENTS -> {
                findNavController().navigate(
                    AwaitConfirmationSellerDirections(
                        getString(R.string.error_fondos_insuficientes), null
                    )
                )
            }
            PaymentScreenType.ONBOARDING_ACCOUNTS -> {
                // The destination id depends on the QR code status mnemonic: when it equals the
                // string form of AccountState.OPEN the amount input screen is used, otherwise the
                // payment method selection screen.
                val navDirections =
                    AwaitConfirmationToPaymentMethodDirections(
                        getString(R.string.qr_payment_title),
                        if (qrState.paymentInfo.qrCodeStatusType.mnemonic == AccountState.OPEN.toString())
                            R.id.action_global_paymentInputAmountFragment
                        else
                            R.id.action_global_selectPaymentMethodFragment
                    )
                findNavController().navigate(navDirections)

            }
            // These three statuses all lead to payment method selection; any status not listed
            // here leaves the user on this screen.
            PaymentScreenType.SELECT_PAYMENT_METHOD, PaymentScreenType.TYPE_QR_CODE_CLOSED, PaymentScreenType.NON_STATUS_VARIANT -> {
                val navDirections = ActionAwaitConfirmationSellerFragmentToSelectPaymentMethodFragment()
                // A null openNewCard is treated as false.
                navDirections.setOpenNewCard(qrState.openNewCard ?: false)
                findNavController().navigate(navDirections)
            }
            PaymentScreenType.TYPE_QR_OPEN -> {
                findNavController().navigate(AwaitConfirmationToPaymentInputDirections())
            }
            else -> {
            }
        }
    }

    private fun onPollingStatus(action: QrPaymentViewModel.PollingAction) {
        // Runs for every action, including the Poll this method posts itself, so the overlay is
        // always hidden afterwards.
        requireView().findViewById<LinearLayout>(R.id.loading_content).visibility = View.GONE
        if (action is QrPaymentViewModel.PollingAction.Stop) {
            requireView().findViewById<CustomFontButton>(R.id.btn_retry).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.txt_message).visibility = View.GONE
            // Stop hides the retry controls before asking the view model to validate the chosen
            // method.
            viewModel.validateSelectedMethod(requireContext())
        } else if ((action is QrPaymentViewModel.PollingAction.Begin)) {
            requireView().findViewById<CustomFontButton>(R.id.btn_retry).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.txt_message).visibility = View.GONE
            // Begin leads to the general error screen, titled with the QR payment title.
            val navDirections =
                AwaitConfirmationToGeneralErrorDirections(
                    getString(
                        R.string.general_error
                    )
                )

            navDirections.setTitle(getString(R.string.qr_payment_title))
            // The e-commerce flag and callback are added only for e-commerce flows, so the error
            // screen knows where to return.
            if(viewModel.isEcommerceModo) {
                navDirections.setFromEcommerce(true)
                navDirections.setQrEcomModoCallback(viewModel.qrEcomModoCallback)
            }
            findNavController().navigate(navDirections)
        } else if (action is QrPaymentViewModel.PollingAction.Wait) {
            // Wait is the only action that shows the message and the retry button; the retry
            // listener exists only when args.dynamic is false.
            requireView().findViewById<TextView>(R.id.txt_message).visibility = View.VISIBLE
            requireView().findViewById<CustomFontButton>(R.id.btn_retry)?.visibility = View.VISIBLE
        }
        // After any other action a new Poll is posted; postValue delivers it later on the main
        // thread, where it only hides the overlay again and posts nothing further.
        if (action !is QrPaymentViewModel.PollingAction.Poll) {
            viewModel.pollingActionStep.postValue(QrPaymentViewModel.PollingAction.Poll())
        }
    }

    private fun onStepStarted() {
        showLoading()
    }
    /**
     * Disables OK until a QrPending step enables it again, then sends the stored QR with the
     * latitude and longitude kept by LocationMapFragment.
     */
    private fun confirmWithLocation() {
        showLoading()
        requireView().findViewById<CustomFontButton>(R.id.btn_ok).isEnabled = false
        viewModel.fetchPaymentInfo(
            viewModel.qr,
            requireContext(),
            currentLat,
            currentLong
        )
    }

    override fun hideLoading() {
        requireView().findViewById<LinearLayout>(R.id.loading_content).visibility = View.GONE
    }

    override fun showLoading() {
        requireView().findViewById<LinearLayout>(R.id.loading_content).visibility = View.VISIBLE
    }

    /**
     * Clears the message and retry button, shows loading and asks for the intention again, with a
     * PollingResultCallback built on the view model.
     */
    private fun retryConfirmation() {
        showLoading()
        requireView().findViewById<TextView>(R.id.txt_message).visibility = View.GONE
        requireView().findViewById<CustomFontButton>(R.id.btn_retry)?.visibility = View.GONE
        viewModel.requestIntention(PollingResultCallback(viewModel))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_awaiting_seller, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(requireView().findViewById(R.id.awaitingSellerToolbar))
        // Observing with viewLifecycleOwner stops step delivery once the view is destroyed, so
        // requireView in the handlers has a view.
        viewModel.fragmentStep.observe(viewLifecycleOwner, stepObserver)
        // Retry controls start hidden; only a Wait polling action shows them.
        requireView().findViewById<CustomFontButton>(R.id.btn_retry).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.txt_message).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.txt_title_confirmation).text = args.mainText
        requireView().findViewById<TextView>(R.id.txt_subtitle_confirmation).text =
            args.secondaryText
        // Dynamic mode shows and wires the OK button; otherwise OK is hidden, retry is wired and
        // back presses are handled by BackPressCallback for the lifetime of the view.
        if (args.dynamic) {
            requireView().findViewById<CustomFontButton>(R.id.btn_ok)?.visibility = View.VISIBLE
            requireView().findViewById<CustomFontButton>(R.id.btn_ok)
                ?.setOnClickListener(this::onOkClicked)
        } else {
            requireView().findViewById<CustomFontButton>(R.id.btn_ok)?.visibility = View.GONE
            requireView().findViewById<CustomFontButton>(R.id.btn_retry)
                .setOnClickListener(this::onRetryClicked)
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                BackPressCallback(this)
            )
        }
        // Polling is observed, and the cycle delay config (the limits of BIGCOMMERCE) fetched, only
        // for big shops. Success goes to CycleDelayConfigHandler; a failure is shown.
        if (viewModel.isBigShops) {
            viewModel.pollingActionStep.observe(viewLifecycleOwner, pollingServiceObserver)
            // Both callbacks check this.view first because they can arrive after the view is
            // destroyed, and onStepStarted and hideLoading call requireView, which throws when
            // there is no view.
            viewModel.repository.fetchTransactionLimits(
                null,
                "BIGCOMMERCE",
                CycleDelayConfigHandler(viewModel) { if (this.view != null) onStepStarted() }
            ) { error ->
                if (this.view != null) {
                    hideLoading()
                    showError(error)
                }
            }
        }
    }

    private fun onOkClicked(view: View) {
        confirmWithLocation()
    }

    private fun onRetryClicked(view: View) {
        retryConfirmation()
    }
}
