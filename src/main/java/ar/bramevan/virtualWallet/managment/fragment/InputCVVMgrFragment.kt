/*
 * Asks the user for the security code of one card and submits it. The card arrives as a JSON
 * string in the navigation arguments and is turned into a WalletCard with Gson. The card's brand
 * sets the expected code length: 4 for AMEX and 3 otherwise. That length caps typing, is checked
 * on confirm and appears in the error text. A code of the exact length shows a processing message
 * and hands the card and code to submitCvv in a coroutine.
 */
package ar.bramevan.virtualWallet.managment.fragment

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import kotlinx.coroutines.launch
import unnamed.CardBrandType
import unnamed.CardsManagementViewModel
import unnamed.HtmlTextUtils
import unnamed.submitCvv
import unnamed.InputCvvMgrFragmentArgs
import unnamed.LocationMapFragment
import unnamed.WalletCard

class InputCVVMgrFragment: LocationMapFragment() {

    val args: InputCvvMgrFragmentArgs by navArgs()
    val viewModel: CardsManagementViewModel  by activityViewModels()



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_input_c_v_v, container, false)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view?.findViewById<Toolbar>(R.id.inputCvvToolbar)!!.title = getString(R.string.account_manager_title)

        val toolbar = view?.findViewById<Toolbar>(R.id.inputCvvToolbar)!!
        setupToolbar(toolbar)

        val gson = Gson()
        // args.selectedCard holds the card serialized as JSON; the resulting WalletCard fills the
        // subtitle, picks the code length and is passed to submitCvv.
        val card = gson.fromJson(args.selectedCard, WalletCard::class.java)

        HtmlTextUtils.setFormattedHtml(view?.findViewById<TextView>(R.id.subtitleInputCvv)!!,
                R.string.subtitle_input_cvv, card.currencyCode, card.lastDigits
        )

        // This default of 3 is changed only in the AMEX branch below, and the final value is
        // shared by the input filter, the confirm check and the error message.
        var cvvLength = 3

        // The mnemonic is lowercased before it is compared with the brand constant; a null brand
        // or mnemonic yields null, which never matches, so the length stays 3.
        if (CardBrandType.AMEX.brand == card.cardBrand?.mnemonic?.lowercase()) {
            view?.findViewById<ImageView>(R.id.cardCVVLogo)!!.setImageResource( R.drawable.card_cvv_amex)
            cvvLength = 4
            view?.findViewById<TextInputLayout>(R.id.textInputAmount)!!.hint = getString(R.string.cvv_hint_amex)
        }

        val inputLayout = view?.findViewById<TextInputLayout>(R.id.textInputAmount)!!.editText
            // LengthFilter stops typing past cvvLength, so the confirm check can only meet input
            // that is too short; for AMEX, "1234" fits while "12345" cannot be entered.
            inputLayout?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(cvvLength))


        view?.findViewById<CustomFontButton>(R.id.buttonConfirmCVV)!!.setOnClickListener {

            hideKeyboardFor()

            val amountTextInput =
                view?.findViewById<TextInputLayout>(R.id.textInputAmount)!!.editText

            val cvvValue = view?.findViewById<TextInputLayout>(R.id.textInputAmount)!!.editText?.text.toString()

            // The length must match exactly: for a non-AMEX card, "12" has length 2, not 3, so the
            // error is formatted with 3 and nothing is submitted.
            if (amountTextInput?.text.toString().length != cvvLength) {

                view?.findViewById<TextInputLayout>(R.id.textInputAmount)!!.error =
                    getString(R.string.cvv_length_error, cvvLength)

                return@setOnClickListener
            }

            // This clears an error left by an earlier short attempt once the length is right.
            view?.findViewById<TextInputLayout>(R.id.textInputAmount)!!.error = null

            val currentMessage = getString(R.string.processing)

            showActivityMessage(currentMessage)

            // submitCvv runs in the fragment's lifecycle scope, so it is cancelled if that
            // lifecycle is destroyed while it runs.
            lifecycleScope.launch {
                submitCvv(card, cvvValue)
            }


        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
