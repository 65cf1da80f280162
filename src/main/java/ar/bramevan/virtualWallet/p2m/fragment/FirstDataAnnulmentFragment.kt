/*
 * Shows the result screen for a cancelled QR card payment, using the cancellation stored in the
 * activity-scoped QrPaymentViewModel. onCreateView inflates the layout, then onViewCreated sets up
 * the toolbar and fills in the card description, brand icon, date and coupon or reference fields.
 * It also wires the home button to close the activity. The cancellation must already be set by an
 * earlier screen: if it is null, only the toolbar and help link are set up.
 */
package ar.bramevan.virtualWallet.p2m.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton
import unnamed.DateFormatter
import unnamed.MessageFragment
import unnamed.QrPaymentViewModel

class FirstDataAnnulmentFragment : MessageFragment() {
    /**
     * Scoped to the activity through activityViewModels, so this reads the same instance earlier
     * payment screens wrote into.
     */
    private val viewModel: QrPaymentViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_first_data_annulment, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar: Toolbar = requireView().findViewById(R.id.firstDataAnnulmentToolbar)
        setupToolbar(toolbar)
        // When paymentCancellation is null, the card, date, coupon and home-button setup are all
        // skipped, leaving the layout's defaults.
        viewModel.paymentCancellation.let { cancellation ->
            if (cancellation != null) {
                val cardBrand = cancellation.walletCard?.cardBrand?.mnemonic
                val cardProduct = cancellation.walletCard?.productType?.mnemonic
                // Example: bank null, product "DEBIT_CARD", lastDigits "1234" gives "-\nDébito
                // 1234". A product other than credit or debit shows "Tarjeta", and missing digits
                // show "XXXX".
                requireView().findViewById<TextView>(R.id.payment_method).text =
                    "${cancellation.walletCard?.bank ?: "-"}\n${if (cardProduct == "CREDIT_CARD") "Crédito" else if (cardProduct == "DEBIT_CARD") "Débito" else "Tarjeta"} ${cancellation.walletCard?.lastDigits ?: "XXXX"}"
                // The first matching branch wins, so VISA gets a brand icon only as credit or
                // debit, and any other VISA product falls to the generic card icon. MASTER, AMEX,
                // MAESTRO and CABAL ignore the product type.
                requireView().findViewById<ImageView>(R.id.payment_icon).setImageResource(
                    when {
                        cardProduct == "CREDIT_CARD" && cardBrand == "VISA" ->
                            R.drawable.card_visa_feed
                        cardProduct == "DEBIT_CARD" && cardBrand == "VISA" ->
                            R.drawable.card_visa_debito_feed
                        cardBrand == "MASTER" ->
                            R.drawable.card_master_feed
                        cardBrand == "AMEX" ->
                            R.drawable.card_amex_feed
                        cardBrand == "MAESTRO" ->
                            R.drawable.card_maestro
                        cardBrand == "CABAL" ->
                            R.drawable.card_cabal
                        else -> R.drawable.ic_card_24
                    }
                )
                requireView().findViewById<TextView>(R.id.payment_date).text =
                    DateFormatter.formatDate(cancellation.qrCodePaymentDate)

                // Prefers the coupon number with its own label. Without a coupon it shows the
                // payment id under the generic label, so both fields are always set together.
                if (cancellation.qrCodePaymentCoupon != null) {
                    requireView().findViewById<TextView>(R.id.coupon_number).text = cancellation.qrCodePaymentCoupon
                    requireView().findViewById<TextView>(R.id.coupon_lbl).text = getString(R.string.payment_coupon_lbl_fiserv)
                } else {
                    requireView().findViewById<TextView>(R.id.coupon_number).text = cancellation.qrCodePaymentId
                    requireView().findViewById<TextView>(R.id.coupon_lbl).text = getString(R.string.payment_coupon_lbl)
                }

                // Finishes the whole activity instead of popping back through the payment flow.
                requireView().findViewById<CustomFontButton>(R.id.goHome).setOnClickListener {
                    requireActivity().finish()
                }
            }
        }


        // Set up regardless of whether a cancellation exists. Tapping it passes a help address to
        // showGoOutMacroDialog.
        requireView().findViewById<TextView>(R.id.cancellation_modo_help).also{
            it.setOnClickListener { showGoOutMacroDialog("https://help.wallet.example/support/solutions/folders/66000175257") }
        }
    }
}
