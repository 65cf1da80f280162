/*
 * Collects a card's security code and passes it to the activity-scoped QrPaymentViewModel shared
 * with the other payment screens. onActivityCreated reads the selected WalletCard, sets the
 * allowed code length and wires the confirm button. On a valid code, the button posts either a
 * payment-confirm step or a Finish action. Finish reaches actionObserver, which calls payWithCard
 * with the card, the code and the current location. redirectObserver reacts to the step that comes
 * back.
 */
package ar.bramevan.virtualWallet.p2m.fragment

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.bramevan.virtualWallet.R
import kotlinx.android.synthetic.main.fragment_input_c_v_v.*
import unnamed.CardBrandType
import unnamed.CvvSubmitHandler
import unnamed.EventObserver
import unnamed.HtmlTextUtils
import unnamed.InputCVVFragmentArgs
import unnamed.InputCvvErrorHandler
import unnamed.LocationMapFragment
import unnamed.QrPaymentViewModel
import unnamed.WalletCard
import unnamed.WalletCardStorage

class InputCVVFragment : LocationMapFragment() {
    
    private val viewModel by activityViewModels<QrPaymentViewModel>()
    
    private val args: InputCVVFragmentArgs by navArgs()
    
    lateinit var walletCard: WalletCard
    
    lateinit var cvv: String
    
    /**
     * On Cancelled, stores the code and moves to payment details. On Failure, shows the error.
     */
    private val redirectObserver = EventObserver<QrPaymentViewModel.FragmentStep> { step ->
        when (step) {
            is QrPaymentViewModel.FragmentStep.Cancelled -> {
                saveCvvToStorage()
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_inputCVVFragment_to_paymentDetailFragment))
            }
            
            is QrPaymentViewModel.FragmentStep.Failure -> {
                (step.error as Error).let {
                    // An error with a null or empty message is swapped for the generic error text,
                    // so the user never sees a blank message.
                    showError(if (it.message.isNullOrEmpty()) Error(getString(R.string.general_error)) else it)
                }
            }
            
            else -> {}
        }
        
        // Every step other than Home is followed by postInitialStep on the shared view model.
        if (step !is QrPaymentViewModel.FragmentStep.Home) {
            viewModel.postInitialStep()
        }
    }
    
    /**
     * Needs walletCard and cvv to be assigned already. cvv is only assigned by a confirm click
     * that passes validation.
     */
    fun saveCvvToStorage() {
        return WalletCardStorage.saveCvv(walletCard, cvv, requireContext())
    }
    
    fun navigateToNextStep() {
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_inputCVVFragment_to_paymentDetailFragment))
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    
        if (viewModel.isEcommerceModo) {
            inputCvvToolbar.title = getString(R.string.pagar_con_modo)
        }
        
        setupToolbar(inputCvvToolbar)
    
        viewModel.fragmentStep.observe(viewLifecycleOwner, redirectObserver)
        viewModel.activityActionStep.observe(viewLifecycleOwner, actionObserver)
        
        // The cast throws if the selected payment method is not a WalletCard.
        walletCard = viewModel.paymentMethodSelected as WalletCard
        HtmlTextUtils.setFormattedHtml(
            subtitleInputCvv,
            R.string.subtitle_input_cvv,
            walletCard.currencyCode,
            walletCard.lastDigits
        )
        
        // Default length is 3; an Amex card raises it to 4.
        var maxLength = CVV_LENGTH
        
        // Amex CVV special case
        if (CardBrandType.AMEX.brand == walletCard.cardBrand?.mnemonic?.lowercase()) {
            cardCVVLogo.setImageResource(R.drawable.card_cvv_amex)
            maxLength = 4
            textInputAmount.hint = getString(R.string.cvv_hint_amex)
        }
        
        // LengthFilter stops typing past maxLength, so validate only has to reject codes that are
        // too short.
        textInputAmount.editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        buttonConfirmCVV.setOnClickListener {
            fun validate(): Boolean {
                hideKeyboardFor()
                
                // Example: on an Amex card, "123" has length 3, which is not 4, so the error shows
                // 4 and nothing is posted.
                if (textInputAmount.editText?.text.toString().length != maxLength) {
                    textInputAmount.error = getString(R.string.cvv_length_error, maxLength)
                    return false
                }
                
                textInputAmount.error = null
                cvv = textInputAmount.editText?.text.toString()
                
                return true
            }
            
            val isValidCvv = validate()
            
            if (isValidCvv) {
                viewModel.run {
                    // goToPay comes from the navigation arguments and picks between the confirm
                    // step and an immediate Finish.
                    if (args.goToPay) {
                        postPaymentConfirmStep()
                    } else {
                        // Finish is handled by actionObserver below, which starts the card
                        // payment.
                        activityActionStep.postValue(QrPaymentViewModel.ActivityAction.Finish())
                    }
                }
            }
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_input_c_v_v, container, false)
    
    private val actionObserver = Observer<QrPaymentViewModel.ActivityAction> {
        if (it is QrPaymentViewModel.ActivityAction.Finish) {
            showActivityMessage(getString(R.string.processing))
            viewModel.payWithCard(
                walletCard,
                cvv,
                requireContext(),
                currentLat,
                currentLong,
                CvvSubmitHandler(this),
                InputCvvErrorHandler(this)
            )
        }
        
        // Finish and any other non-Idle action are reset to Idle. Idle itself is not reposted,
        // which would otherwise loop this observer forever.
        if (it !is QrPaymentViewModel.ActivityAction.Idle) {
            viewModel.activityActionStep.postValue(QrPaymentViewModel.ActivityAction.Idle())
        }
    }
    
    /**
     * After a rejected CVV the field is emptied for the next try.
     */
    fun handleCvvInput() {
        textInputAmount.editText?.text?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    companion object {
        /**
         * Code length for brands other than Amex.
         */
        private const val CVV_LENGTH = 3
    }
}
