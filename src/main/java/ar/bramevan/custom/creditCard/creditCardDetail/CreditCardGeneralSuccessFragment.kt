/*
 * Shows a final success screen whose icon and message depend on the `typeMessage` and `message`
 * strings taken from the fragment arguments. `loadContent` applies them to the inflated binding.
 * `showContent` toggles a flag in the shared `CreditCardPauseViewModel` and posts a processing
 * step on every second call.
 */
package ar.bramevan.custom.creditCard.creditCardDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import unnamed.CreditCardPauseViewModel
import unnamed.CreditCardPauseViewModel.ActivityStep
import unnamed.ContentStateFragment
import unnamed.SuccessScreenBinding2

class CreditCardGeneralSuccessFragment : ContentStateFragment() {

    private val viewModelCreditCard by activityViewModels<CreditCardPauseViewModel>()
    private lateinit var binding: SuccessScreenBinding2

    /**
     * Both stay null when the arguments bundle or its key is missing.
     */
    private var message: String? = null
    private var typeMessage: String? = null

    companion object {
        /**
         * Argument keys under which callers put the two strings read in `onCreate`.
         */
        const val messageArg = "message"
        const val typeMessageArg = "typeMessage"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        message = arguments?.getString(messageArg)
        typeMessage = arguments?.getString(typeMessageArg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SuccessScreenBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun onGoHomeClick(view: View) {
        requireActivity().finish()
    }

    /**
     * "ENABLED" and "DISABLED" share one icon and differ only in text. Any other value, including
     * null, shows the onboarding icon and hides the subtitle. It uses `message` unless that is
     * null or empty, so a message of "" shows the default confirmation string.
     */
    override fun loadContent() {
        when(typeMessage){
            "ENABLED" -> {
                setSuccessIcon(R.drawable.ic_tp_activado_tarjeta)
                binding.txtMessage.text = getString(R.string.credit_card_general_success_text_activate)
            }
            "DISABLED" -> {
                setSuccessIcon(R.drawable.ic_tp_activado_tarjeta)
                binding.txtMessage.text = getString(R.string.credit_card_general_success_text_desactivate)
            }
            else -> {
                setSuccessIcon(R.drawable.ic_tp_image_onboarding_success)
                binding.txtSubtitle.visibility = View.GONE
                binding.txtMessage.text = if (!message.isNullOrEmpty()) message else getString(R.string.credit_card_general_success_confirmation_text)
            }
        }

        binding.btnGoHome.setOnClickListener {
            onGoHomeClick(it)
        }
    }

    private fun setSuccessIcon(@DrawableRes iconRes: Int) {
        // The drawable is loaded with a null theme, so theme attributes in it are not resolved.
        val drawable = ResourcesCompat.getDrawable(resources, iconRes, null)

        binding.imageSuccessActivated.setImageDrawable(drawable)
    }

    override fun showContent() {
        // The toggle runs only inside `CreditCardDetailActivity`. Starting from false, the first
        // call sets `inFinalState` to true. The second call posts `ProcessingStep` and resets the
        // flag to false.
        if (requireActivity() is CreditCardDetailActivity) {
            when (viewModelCreditCard.inFinalState) {
                true -> {
                    viewModelCreditCard.activityStep.postValue(
                        ActivityStep.ProcessingStep()
                    )

                    viewModelCreditCard.inFinalState = false
                }
                else -> {
                    viewModelCreditCard.inFinalState = true
                }
            }
        }

        // The superclass call runs after the toggle for every host activity.
        super.showContent()
    }
}
