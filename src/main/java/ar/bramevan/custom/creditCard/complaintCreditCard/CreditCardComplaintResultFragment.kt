/*
 * Shows the outcome of the complaint flow using the QrPaymentResultBinding layout. A typeMessage
 * argument of "COMPLAINT" selects the success look, with an optional reporting code. Any other
 * value selects the failure look, with the supplied message or a generic error text. The go-home
 * button checks typeMessage the same way to choose the activity result, and then finishes the
 * activity.
 */
package ar.bramevan.custom.creditCard.complaintCreditCard

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.navArgs
import ar.bramevan.R
import unnamed.BanelcoSessionHelper
import unnamed.ClickTracker
import unnamed.ClickTracker2
import unnamed.CreditCardComplaintResultFragmentArgs
import unnamed.MacroFragment
import unnamed.QrPaymentResultBinding

/**
 * Fragmento de pantalla con éxito/fallida del flujo de denuncia de tarjeta.
 *
 * @see CreditCardComplaintActivity
 * @see CreditCardComplaintFaqFragment
 */
class CreditCardComplaintResultFragment : MacroFragment() {
    /**
     * typeMessage drives both the layout and the activity result; reportingCode may be null and
     * message may be empty.
     */
    private val args: CreditCardComplaintResultFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    lateinit var binding: QrPaymentResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the success case sets a screen name here; the failure case leaves it untouched.
        if (args.typeMessage == "COMPLAINT") {
            screenName = "denuncia_exitosa"
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QrPaymentResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_credit_card_faq).isVisible = false

        super.onPrepareOptionsMenu(menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears any loading indicator left over from the previous step once the result is shown.
        setLoading(false)

        val message = args.typeMessage
        when (message) {
            "COMPLAINT" -> {
                setSuccessImage(R.drawable.checkoutmp_stroke)
                binding.txtMessage.text = getString(R.string.form_response_ok)

                // With a code, for example "123", the line shows
                // credit_card_complaint_result_success_number formatted with "123". Without a
                // code, both code lines are hidden.
                args.reportingCode?.let {
                    binding.txtReportedCode.text = getString(R.string.credit_card_complaint_result_success_number, it)
                }
                if (args.reportingCode == null) {
                    binding.txtReportedCode.visibility = View.GONE
                    binding.txtReportedCode2.visibility = View.GONE
                }
            }
            else -> {
                binding.txtReportedCode.visibility = View.GONE
                binding.txtReportedCode2.visibility = View.GONE
                setSuccessImage(R.drawable.result_fail)
                binding.txtSubtitle.visibility = View.GONE
                // Only an empty message falls back to banelco_generic_error; any other text is
                // shown as it is.
                val errorMessage = if (args.message != "") {
                    args.message
                } else {
                    getString(R.string.banelco_generic_error)
                }
                binding.txtMessage.text = errorMessage
            }
        }
        binding.gotoHomeBtn.setOnClickListener { onGotoHomeClick(it) }
    }

    /**
     * The drawable is loaded through ResourcesCompat with a null theme.
     */
    fun setSuccessImage(imageResId: Int) {
        binding.imageSuccessActivated.setImageDrawable(ResourcesCompat.getDrawable(resources, imageResId, null))
    }

    fun onGotoHomeClick(v: View) {
        ClickTracker.enterClick(v)
        try {
            // The credit card family is marked for reload, so the cards show their state after the
            // complaint. Success returns RESULT_OK and a failure RESULT_CANCELED.
            BanelcoSessionHelper.markFamilyReload(BanelcoSessionHelper.ProductFamily.CREDIT_CARD)
            // This must match the check in onViewCreated, so that the result the caller receives
            // agrees with the screen the user saw.
            if (args.typeMessage == "COMPLAINT") {
                requireActivity().setResult(Activity.RESULT_OK)
            } else {
                requireActivity().setResult(Activity.RESULT_CANCELED)
            }
            requireActivity().finish()
        } finally {
            ClickTracker2.exit(ClickTracker2.ClickEvent.Clicked)
        }
    }
}
