/*
 * Collects a card's security code during onboarding, then either submits it or skips ahead to a
 * closing screen. The selected card arrives as a JSON navigation argument and is parsed once in
 * onActivityCreated. The confirm button's listener captures both the parsed card and the length
 * limit its brand sets. Confirming checks the typed length against that limit before starting the
 * submission in the fragment's lifecycle scope. Skipping calls navigateToFinal directly, which
 * picks its texts from a flag on the activity-scoped view model.
 */
package ar.bramevan.virtualWallet.onboarding.fragment

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import kotlinx.coroutines.launch
import unnamed.CVVFinalizeArguments
import unnamed.CardBrandType
import unnamed.HtmlTextUtils
import unnamed.InputCVVOnboardingFragmentArgs
import unnamed.inputCvv
import unnamed.LocationMapFragment
import unnamed.OnboardingViewModel
import unnamed.WalletCard

class InputCVVOnboardingFragment : LocationMapFragment() {

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity, and fromWelcome reflects whatever they set.
     */
    val viewModel: OnboardingViewModel by activityViewModels()
    private val args: InputCVVOnboardingFragmentArgs by navArgs()
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_input_c_v_v, container, false) }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        
        requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.inputCvvToolbar ).title = getString(R.string.personal_data)
        applyToolbar(requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.inputCvvToolbar), false)
        // Parsed from the JSON string in the navigation arguments; both click listeners below
        // capture this same instance.
        val selectedCard = Gson().fromJson<WalletCard>(args.selectedCard, WalletCard::class.java)
        
        HtmlTextUtils.setFormattedHtml(
            requireView().findViewById<TextView>(R.id.subtitleInputCvv),
            R.string.subtitle_input_cvv_onboarding,
            selectedCard.currencyCode,
            selectedCard.lastDigits
        )
        
        // Configurar max length según marca de tarjeta
        var maxLength = 3
        // Example: a mnemonic of "AMEX" lowercases to "amex", and if that equals the AMEX brand
        // value, the limit becomes 4 and the AMEX image and hint are shown; any other brand keeps
        // the limit at 3.
        if (CardBrandType.AMEX.brand == selectedCard.cardBrand?.mnemonic?.lowercase()) {
            requireView().findViewById<ImageView>(R.id.cardCVVLogo).setImageResource(R.drawable.card_cvv_amex)
            maxLength = 4
            requireView().findViewById<TextInputLayout>(R.id.textInputAmount).hint = getString(R.string.cvv_hint_amex)
        }
        
        // The length filter stops input beyond the limit, so the check in confirmCvv only has to
        // catch codes that are too short.
        requireView().findViewById<TextInputLayout>(R.id.textInputAmount).editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        
        requireView().findViewById<CustomFontButton>(R.id.buttonConfirmCVV).setOnClickListener {
            confirmCvv(maxLength = maxLength, selectedCard = selectedCard)
        }

        // Configurar y mostrar el botón de omitir
        requireView().findViewById<CustomFontButton>(R.id.buttonSkip).visibility = View.VISIBLE
        // Skipping bypasses validation and submission entirely and goes straight to the closing
        // screen.
        requireView().findViewById<CustomFontButton>(R.id.buttonSkip).setOnClickListener {
            navigateToFinal()
        }

    }
    
    private fun confirmCvv(maxLength: Int, selectedCard: WalletCard) {
        
        hideKeyboardFor()
        
        // Requires an exact match: with a limit of 4, typing "123" sets an error message formatted
        // with 4 and submits nothing.
        if (requireView().findViewById<TextInputLayout>(R.id.textInputAmount).editText?.text.toString().length != maxLength) {
            requireView().findViewById<TextInputLayout>(R.id.textInputAmount).error =
                getString(R.string.cvv_length_error, maxLength)

        } else {
            requireView().findViewById<TextInputLayout>(R.id.textInputAmount).error = null
            val securityCode = requireView().findViewById<TextInputLayout>(R.id.textInputAmount).editText?.text.toString()
            
            // The processing message is shown before the coroutine starts; launching in
            // lifecycleScope ties the submission to this fragment's lifecycle.
            showActivityMessage(getString(R.string.processing))
            lifecycleScope.launch {
                inputCvv(selectedCard, securityCode)
            }
        }
    }
    
    fun navigateToFinal() {
        val descriptionMessage: String
        val extraMessage: String
        val buttonDoneLabel: String
        val showGoToBegin: Boolean
        
        // Every branch assigns all four vals, which is what lets them be declared without initial
        // values. The welcome path hides the go-to-begin option, while the other path shows it.
        if (viewModel.fromWelcome) {
            descriptionMessage = getString(R.string.onb_final_parte_modo)
            extraMessage = getString(R.string.onb_final_envia_paga)
            showGoToBegin = false
            buttonDoneLabel = getString(R.string.finish)
        } else {
            descriptionMessage = getString(R.string.onb_final_parte_modo_envia_paga)
            extraMessage = getString(R.string.onb_final_parte_administra)
            showGoToBegin = true
            buttonDoneLabel = getString(R.string.go_to_modo)
        }
        
        // Values are stored under string keys, so the destination must read exactly these names
        // for the texts and the flag to arrive.
        val directions = CVVFinalizeArguments()
        directions.arguments.put("DescriptionMessage", descriptionMessage)
        directions.arguments.put("ExtraMessage", extraMessage)
        directions.arguments.put("ButtonDoneLabel", buttonDoneLabel)
        directions.arguments.put("ShowGoToBegin", showGoToBegin)
        findNavController().navigate(directions)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    companion object
}
