/*
 * Collects the payment amount for a QR payment, checks it against the payment's limits as the user
 * types, and then moves on to the next step. The shared view model supplies the payment info,
 * stores the chosen amount, and runs any QR, installment or promotion request. Setup in
 * onActivityCreated wires the input helper, the limit labels and the continue button. A click on
 * the button goes to submitAmount, which either reloads the QR data first or goes straight to
 * navigateAfterAmount. The result observers clear the loading state and then navigate, or show an
 * error and finish.
 */
package ar.bramevan.virtualWallet.p2m.fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.common.AccountsModel
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton

import unnamed.AccountType2
import unnamed.DataResult
import unnamed.MoneyFormatter
import unnamed.ServiceFailure
import unnamed.TypedBaseCallback
import unnamed.LocationMapFragment
import unnamed.QrPaymentInfo2
import unnamed.PaymentInputDirections
import unnamed.PaymentInputToInfoDirections
import unnamed.PaymentAmountToInformationDirections
import unnamed.QrPaymentViewModel
import unnamed.AmountInput

class PaymentInputAmountFragment : LocationMapFragment() {

    /**
     * This view model is scoped to the activity, so the payment info and amount are shared with
     * the other screens of the flow.
     */
    val viewModel: QrPaymentViewModel by activityViewModels()
    /**
     * This is assigned in onActivityCreated, and reading it earlier throws.
     */
    lateinit var inputAmountHelper: AmountInput
    lateinit var paymentInfo: QrPaymentInfo2

    /**
     * The amount is stored before any request, so the QR, installment and promotion calls made
     * afterwards can use it.
     */
    private fun submitAmount() {
        // The button is enabled only when the listener accepted a non-null amount, so the amount
        // is expected to be set by the time this runs.
        viewModel.setInitialAmount(inputAmountHelper.amount!!)
        hideKeyboardFor()
        // When a reload is needed, fresh QR info is fetched with the current coordinates, and
        // navigation waits until onQrInfoChanged sees a successful result.
        if (viewModel.needReloadQR) {
            notifyActivityReset()
            val data = viewModel.obtainQrInfo(requireActivity(), currentLat, currentLong)
            data.observe(viewLifecycleOwner, qrInfoObserver)
        } else {
            navigateAfterAmount()
        }

    }

    private fun requestAmountFocus() {
        inputAmountHelper.focusEditText()

    }

    /**
     * The observers are kept as fields so each request reuses the same instance, and they are
     * bound to viewLifecycleOwner so they stop when the view is destroyed.
     */
    private val qrInfoObserver = Observer<TypedBaseCallback<Any>> {
        onQrInfoChanged(it)
    }
    private val loadedDataObserver = Observer<TypedBaseCallback<Any>> {
        onLoadedData(it)
    }

    /**
     * The loading state is cleared before branching, so both failure and success leave the screen
     * usable.
     */
    private fun onQrInfoChanged(result: TypedBaseCallback<Any>) {
        hideLoading()
        when (result) {
            is ServiceFailure -> {
                showErrorAndFinish(Error(result.serviceError.errorMessage()), true)
            }
            is DataResult<*> -> {
                navigateAfterAmount()
            }
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_input_amount_paymentqr, container, false)
    }



    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Focus is requested 300 ms after creation, and again on every resume.
        Handler(Looper.getMainLooper()).postDelayed({
            requestAmountFocus()
        }, 300)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)

        // The payment info must already be in the view model before this screen opens, otherwise
        // this line throws.
        paymentInfo = viewModel.paymentInfo!!

        inputAmountHelper =
            AmountInput(requireContext(), requireView().findViewById(R.id.layoutInput))
        // On every text change, the amount is checked against the limits, the matching message is
        // toggled, the field is tinted, and the button is enabled only for a valid non-zero
        // amount.
        inputAmountHelper.onTextChangeListener = {
            val button = requireView().findViewById<CustomFontButton>(R.id.buttonContinuar)

            val amount = inputAmountHelper.amount
            var isValid = false
            amount?.let {
                // With no minimum or maximum, the range is 1.00 to 1,000,000.00. For example, 0.50
                // shows the minimum message and red tint, and 2,000,000 shows the maximum message.
                if (it < (paymentInfo.minAmount?:1.00)) {
                    requireView().findViewById<TextView>(R.id.txtValidateAmountMin).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.txtValidateAmountMax).visibility = View.GONE
                } else if (it > (paymentInfo.maxAmount?:MAX_AMOUNT_DEFAULT)) {
                    requireView().findViewById<TextView>(R.id.txtValidateAmountMin).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.txtValidateAmountMax).visibility = View.VISIBLE

                } else  {
                    requireView().findViewById<TextView>(R.id.txtValidateAmountMax).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.txtValidateAmountMin).visibility = View.GONE
                    isValid = true
                }


            } ?: kotlin.run {
                requireView().findViewById<TextView>(R.id.txtValidateAmountMin).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.txtValidateAmountMax).visibility = View.GONE
            }

            // Only an entered amount outside the limits is shown as an error
            val selectedColor = if (amount != null && !isValid){
                R.color.color_error_light
            }else {
                R.color.dark_blue_two
            }



            val currentContext = context
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Context.getColorStateList(int) needs API 23, so older devices keep the default
                // tint.
                inputAmountHelper.editText.backgroundTintList =
                    currentContext?.getColorStateList(selectedColor)
            }

            button.isEnabled =
                inputAmountHelper.amount != 0.0 && isValid
        }
        inputAmountHelper.setAmount(null)

        requireView().findViewById<CustomFontButton>(R.id.buttonContinuar).setOnClickListener {
            onContinueButtonClick(it)
        }

        // The conditions label is filled only when both limits are known, and otherwise it keeps
        // its layout text.
        if( paymentInfo.minAmount != null && paymentInfo.maxAmount != null ) {

            requireView().findViewById<TextView>(R.id.txtConditions).text  = getString(R.string.input_validate_amount_lbl ,
                MoneyFormatter.Companion.formatAmount(paymentInfo.minAmount?: 1.00) ,
                MoneyFormatter.Companion.formatAmount(paymentInfo.maxAmount?: 1000000.00))
        }


        // The message texts are set once here, and the text listener only switches their
        // visibility.
        requireView().findViewById<TextView>(R.id.txtValidateAmountMin).text =  getString(R.string.input_validate_amount_min ,
            MoneyFormatter.Companion.formatAmount(paymentInfo.minAmount?: 1.00))

        requireView().findViewById<TextView>(R.id.txtValidateAmountMax).text =  getString(R.string.input_validate_amount_max ,
            MoneyFormatter.Companion.formatAmount(paymentInfo.maxAmount?: 1000000.00))

        // Set validation amount
        requireView().findViewById<TextView>(R.id.txtValidateAmountMax).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.txtValidateAmountMin).visibility = View.GONE

        // Disabled button continue action
        requireView().findViewById<CustomFontButton>(R.id.buttonContinuar).isEnabled = false

        // Set amount in the EditText, only when it is positive
        inputAmountHelper.setAmount( if ((paymentInfo.amount ?: 0.0) > 0.0) {
            paymentInfo.amount
        } else {
            null
        })
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onContinueButtonClick(view: View?) {
        submitAmount()
    }

    /**
     * This handles both installment and promotion results, and it moves to the next input step
     * only on success.
     */
    private fun onLoadedData(result: TypedBaseCallback<Any>) {
        hideLoading()
        when (result) {
            is ServiceFailure -> {
                showErrorAndFinish(Error(result.serviceError.errorMessage()), true)
            }
            is DataResult<*> -> {
                findNavController().navigate(PaymentInputDirections())
            }
        }
    }


    override fun onResume() {
        super.onResume()
        inputAmountHelper.focusEditText()
    }

    /**
     * When payment-method availability is present, or the account rule below does not match,
     * installments or promotions are loaded according to obtenerCuotas, and onLoadedData
     * navigates.
     */
    private fun navigateAfterAmount() {
           if (!viewModel.paymentMethodsAvailability.isNullOrEmpty()) {
                notifyActivityReset()
                if (viewModel.obtenerCuotas) {
                    val data = viewModel.loadInstallments(requireActivity(), currentLat, currentLong)
                    data.observe(viewLifecycleOwner, loadedDataObserver)
                } else {
                    val data = viewModel.getPromociones()
                    data.observe(viewLifecycleOwner, loadedDataObserver)
                }
            } else if(viewModel.paymentInfo?.findWalletPaymentMethodType(AccountType2.ACCOUNT) != null && viewModel.paymentInfo?.walletPaymentMethodTypes?.size == 1  ){

               // This branch runs only when ACCOUNT is the single wallet method type. Any
               // AccountsModel entry leads to the information screen with the insufficient-funds
               // message, and otherwise the info screen opens with no arguments.
               if ((viewModel.paymentInfo?.paymentsMethods?.filterIsInstance(AccountsModel::class.java)?.size
                            ?: 0) > 0
                ) {
                    findNavController().navigate(
                        PaymentAmountToInformationDirections(getString(R.string.error_fondos_insuficientes))
                    )
                } else {
                    findNavController().navigate(
                        PaymentInputToInfoDirections(null, null)
                    )
                }
            } else {
                notifyActivityReset()
                if (viewModel.obtenerCuotas) {
                    val data = viewModel.loadInstallments(requireActivity(), currentLat, currentLong)
                    data.observe(viewLifecycleOwner, loadedDataObserver)
                } else {
                    val data = viewModel.getPromociones()
                    data.observe(viewLifecycleOwner, loadedDataObserver)
                }

            }

    }


    /**
     * MAX_AMOUNT_DEFAULT is the upper limit used in validation when the payment info has no
     * maximum.
     */
    companion object {
        const val MAX_AMOUNT_DEFAULT = 1000000.00
        const val MIN_AMOUNT_DEFAULT = 1.00
    }

}
