/*
 * Shows a digital credit card: it takes the card detail cached in the activity-scoped view model,
 * or fetches it when none is cached, then fills in the number, validity dates, holder name and
 * brand image. The number is shown masked and grouped. A toggle reveals the full number, and a
 * button copies the unmasked number to the clipboard. The CVV button re-masks the number, requests
 * the security code and shows it in a bottom sheet whose countdown comes from a WAIT_TIME reason.
 * The host activity must implement the interaction listener, which handles going home.
 */
package ar.bramevan.custom.creditCard.digitalCreditCard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import ar.bramevan.custom.creditCard.digitalCreditCard.DigitalCreditCardActivity.CardBrand
import ar.bramevan.custom.creditCard.digitalCreditCard.DigitalCreditCardActivity.Companion.AMEX
import ar.bramevan.custom.creditCard.digitalCreditCard.DigitalCreditCardActivity.Companion.VISA
import ar.bramevan.custom.creditCard.digitalCreditCard.data.SingleSelectCreditCardSecurityCodeResponse
import ar.bramevan.custom.pmc.model.SingleSelectCreditCardDetailResponse
import java.util.Locale
import unnamed.BanelcoSessionHelper
import unnamed.CreditCardBottomSheet
import unnamed.CreditCardPauseViewModel
import unnamed.MacroFragment
import unnamed.OnDigitalCreditCardFragmentInteractionListener
import unnamed.ServiceErrorResult3
import unnamed.ValueResult
import unnamed.VirtualCardBinding
import unnamed.formatExpiryMonthYear

class DigitalCreditCardFragment : MacroFragment() {
    /**
     * Set in onAttach and cleared in onDetach, so the home button does nothing while the fragment
     * is detached.
     */
    var mListener: OnDigitalCreditCardFragmentInteractionListener? = null
    /**
     * Scoped to the host activity, so card, detailCreditSelect and user data are shared with that
     * activity and its other fragments.
     */
    val viewModel: CreditCardPauseViewModel by activityViewModels()

    lateinit var binding: VirtualCardBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement the listener makes attachment fail with a
        // RuntimeException.
        if (context is OnDigitalCreditCardFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnDigitalCreditCardFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VirtualCardBinding.inflate(inflater, container, false)
        // Needs viewModel.card to be set before the view is created, because the toolbar title and
        // subtitle come from it.
        setupToolbar(true, viewModel.card.brandLongDesc, viewModel.card.getDisplayName(requireContext()))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val customerId = BanelcoSessionHelper.getUserId()
        // The card area stays hidden until detail data is available.
        binding.scrollContainerCreditVirtual.visibility = View.GONE
        if (viewModel.detailCreditSelect == null){
            // No card detail selected yet: load it before showing the card
            hideLoading2()
            viewModel.getCreditCards(viewModel.card, customerId).observe(viewLifecycleOwner) {
                cancelLoading()
                when (it) {
                    is ValueResult<*> -> {
                        // The result is cast without a type check, so any ValueResult payload must
                        // be a SingleSelectCreditCardDetailResponse or null.
                        val responseData = it.data as SingleSelectCreditCardDetailResponse?
                        val codigoCard = responseData?.creditCard?.creditCardAccount?.customerOperationPermission?.customerOperation?.operationId
                        // With no card number in the response, the card area stays hidden and
                        // nothing is rendered.
                        if (codigoCard != null) {
                            binding.scrollContainerCreditVirtual.visibility = View.VISIBLE
                            showCardDetails(responseData)
                        }
                    }

                    is ServiceErrorResult3 -> viewModel.postError(it.serviceError.cmmError)
                }
            }

        } else {
            binding.scrollContainerCreditVirtual.visibility = View.VISIBLE
            showCardDetails(viewModel.detailCreditSelect)
        }
    }

    // Inserts spaces between digit groups: 4-6-5 for 15 digits, 4-4-4-4 for 16 digits
    fun formatCardNumber(numero: String): String {

        // Example: for 16 digits, spaces go in at 4, 9 and 14, and then position 19 equals the new
        // length and the loop stops, so there is no trailing space. For 15 digits the cuts fall at
        // 4 and 11.
        val space = when (numero.length) {
            15 -> intArrayOf(4, 6, 5)
            16 -> intArrayOf(4, 4, 4, 4)
            else -> {
                return numero
            }
        }
        val stringBuilder = StringBuilder(numero)
        var position = 0

        for (i in space.indices) {
            position += space[i]
            // Each inserted space shifts later indexes by one, which is why position is advanced
            // again after every insert.
            if (position < stringBuilder.length) {
                stringBuilder.insert(position, ' ')
                position++
            } else {
                break
            }
        }
        return stringBuilder.toString()
    }

    fun showCardDetails(card: SingleSelectCreditCardDetailResponse?) {
        // The listeners below capture this clipboard reference and the card number, so each call
        // to this method replaces the handlers set by the previous call.
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val numberCard = card?.creditCard?.creditCardAccount?.customerOperationPermission?.customerOperation?.operationId
        if (numberCard != null) {
            // Masking keeps the length the same, because each hidden digit becomes one dot
            // character, so the masked text is still grouped as 4-4-4-4 or 4-6-5.
            val formattedNumber = formatCardNumber(maskCardNumber(numberCard))
            binding.numberCard.setText(formattedNumber)
        }
        // Checked shows the full number and unchecked shows the masked one, both grouped.
        binding.imgVerNumero.setOnCheckedChangeListener { _, isChecked ->
            val formattednumberCard = if (isChecked) numberCard?.let { formatCardNumber(it)
            } else numberCard?.let { formatCardNumber(maskCardNumber(it)) }
            binding.numberCard.setText(formattednumberCard)
        }

        binding.btnCopyNumTc.setOnClickListener {
            // Copies the raw, unmasked and ungrouped number, whatever the toggle state.
            clipboard.setPrimaryClip(ClipData.newPlainText("numberCard", numberCard))
            Toast.makeText(requireActivity(), getString(R.string.tarjen_set_numero_desc_copy), Toast.LENGTH_SHORT).show()
        }
        binding.vigenciaFecha.text = card?.creditCard?.creditCardAccount?.customerOperationPermission?.customerOperation?.dateFrom?.formatExpiryMonthYear()
        binding.validezFecha.text = card?.creditCard?.creditCardAccount?.customerOperationPermission?.customerOperation?.dateTo?.formatExpiryMonthYear()
        binding.propietarioTarjeta.text = card?.creditCard?.creditCardAccount?.customer?.name
        val flagVisa = BanelcoSessionHelper.isNoPreferenceFlagSet()
        // Brands other than VISA and AMEX match neither branch below, so the layout's default
        // image and gravity remain.
        val imgCard = viewModel.card.brand.uppercase(Locale.ROOT)

        // The session flag only selects the drawable variant. Gravity depends on the brand alone:
        // start for VISA, centered for AMEX.
        if (flagVisa) {
            if (imgCard == VISA) {
                binding.imgMarcaTarjeta.setImageResource(R.drawable.visa_flag_version2)
                binding.numberCard.gravity = Gravity.START
            } else if (imgCard == AMEX) {
                binding.imgMarcaTarjeta.setImageResource(R.drawable.amex_flag_version2)
                binding.numberCard.gravity = Gravity.CENTER_HORIZONTAL
            }
        } else {
            if (imgCard == VISA) {
                binding.imgMarcaTarjeta.setImageResource(R.drawable.visa_flag)
                binding.numberCard.gravity = Gravity.START
            } else if (imgCard == AMEX) {
                binding.imgMarcaTarjeta.setImageResource(R.drawable.amex_flag)
                binding.numberCard.gravity = Gravity.CENTER_HORIZONTAL
            }
        }
        binding.btnCvv.setOnClickListener {
            requestSecurityCode(card)
        }
        binding.gotoHomeBtn.setOnClickListener {
            mListener?.goToHome()
        }
    }

    fun maskCardNumber(number: String): String {
        // The brand comes from viewModel.card, not from the number itself. Any brand other than
        // VISA or AMEX throws IllegalArgumentException.
        val cardBrand = when (viewModel.card.brand.uppercase(Locale.ROOT)) {
            VISA -> CardBrand.VISA
            AMEX -> CardBrand.AMERICAN_EXPRESS
            else -> throw IllegalArgumentException("Invalid credit card number")
        }
        // Only the brand's trailing digits stay readable, and every earlier character becomes a
        // dot.
        val visibleDigits = number.takeLast(cardBrand.lastDigitsVisible)
        val maskedDigits = "●".repeat(number.length - cardBrand.lastDigitsVisible)
        return maskedDigits + visibleDigits
    }

    private fun requestSecurityCode(card: SingleSelectCreditCardDetailResponse?) {
        hideLoading2()

        // Before the CVV is fetched, a revealed number is masked again so that the number and the
        // code are not shown together.
        if (binding.imgVerNumero.isChecked) {
            val numberCard = card?.creditCard?.creditCardAccount?.customerOperationPermission?.customerOperation?.operationId
            if (numberCard != null) {
                val formattedNumber = formatCardNumber(maskCardNumber(numberCard))
                binding.numberCard.setText(formattedNumber)
            }
            // Unchecking also fires the toggle listener from showCardDetails, which writes the
            // masked text as well.
            binding.imgVerNumero.isChecked = false
        }
        // Uses the cached detailCreditSelect rather than the card passed in, and the !! throws if
        // it is null.
        viewModel.getSecurityCode(viewModel.detailCreditSelect!!, viewModel.userData, viewModel.card)
            .observe(viewLifecycleOwner) { showSecurityCodeDialog(it) }
    }

    private fun showSecurityCodeDialog(it: SingleSelectCreditCardSecurityCodeResponse?) {
        cancelLoading()
        val tiempoMostrarModal = CreditCardBottomSheet()
        // The reason's longDesc holds the countdown in seconds. Without the reason the bottom
        // sheet keeps its own default.
        val responseReason = viewModel.findReasonByMnemonic("WAIT_TIME", viewModel.enumsTarjetaVirtual)

        if (responseReason != null) {
            // longDesc must be a numeric string, because toLong throws NumberFormatException
            // otherwise.
            val initialValue = responseReason.longDesc?.toLong()
            if (initialValue != null) {
                tiempoMostrarModal.tiempoSegundos = initialValue
            }
        }
        val securityCode = it?.generic?.cardVerificationValue
        if (securityCode != null) {
            tiempoMostrarModal.valueVerificator = securityCode
        }
        // The sheet is shown even when the response has no security code, in which case
        // valueVerificator is left unset.
        tiempoMostrarModal.show(requireActivity().supportFragmentManager, "ModalBottomSheetCreditCard")
    }
}
