/*
 * Shows the details of a QR payment cancellation and requests the refund when the user confirms.
 * The data comes from an activity-scoped QrPaymentViewModel: cancellationQr supplies the amount
 * and commerce, and lastQrCodePayment supplies the card that receives the money. onViewCreated
 * turns these into MenuItemData rows for FeedDetailSection.populate and wires the button. The
 * button calls refundQr, whose result goes to refundObserver, which navigates to a success or
 * fault screen.
 */
package ar.bramevan.virtualWallet.p2m.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton

import unnamed.DataResult
import unnamed.FeedDetailSection
import unnamed.MenuItemData
import unnamed.MessageFragment
import unnamed.QrCodePayment
import unnamed.QrPaymentViewModel
import unnamed.ServiceFailure
import unnamed.TypedBaseCallback
import unnamed.Utils

class QrPaymentAnnulmentDetailFragment : MessageFragment() {
    override fun clearViewCache() {
        //no-cache
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // requireView is usable here because onActivityCreated runs after onCreateView has
        // returned the inflated layout.
        val toolbar = requireView().findViewById<Toolbar>(R.id.qrPaymentAnnulmentToolbar)
        setupToolbar(toolbar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_qrpayment_annulment_detail, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shared with the hosting activity, so cancellationQr and lastQrCodePayment must already be
     * set by an earlier screen of the same activity.
     */
    private val viewModel: QrPaymentViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nullable: when null, the amount row formats a null amount and the commerce row is
        // skipped.
        val cancellationQr = viewModel.cancellationQr
        val activity = requireActivity()
        val layout = requireView().findViewById<LinearLayout>(R.id.cancellationDetailLayout)

        val items: MutableList<MenuItemData> = mutableListOf()
        items.add(
            MenuItemData(
                "Monto a cancelar",
                Utils.formatCurrencyNoCents(cancellationQr?.amount),
                R.drawable.ic_amount
            )
        )
        items.add(MenuItemData("Motivo", "Cancelación de pago", R.drawable.ic_motivo))

        // The commerce row is added only when a name exists, so the section has three or four
        // rows.
        cancellationQr?.commerce?.name?.let { name ->
            items.add(MenuItemData("Comercio", name, R.drawable.ic_commerce))
        }

        items.add(
            MenuItemData(
                "Recibirás en",
                viewModel.lastQrCodePayment?.walletCard?.let { wallet ->
                    val type = when (wallet.cardBrand?.mnemonic) {
                        "VISA" -> "Visa"
                        "MASTER" -> "MasterCard"
                        "AMEX" -> "Amex"
                        "MAESTRO" -> "Maestro"
                        "CABAL" -> "Cabal"
                        else -> "Tarjeta"
                    }
                    // The labels end in a space so they join lastDigits directly, e.g. VISA,
                    // CREDIT_CARD, bank "X" and digits "1234" give "Visa X\nCrédito 1234". An
                    // unknown product type gives "-1234".
                    val cardType = when (wallet.productType.mnemonic) {
                        "CREDIT_CARD" -> "Crédito "
                        "DEBIT_CARD" -> "Débito "
                        else -> "-"
                    }

                    "$type ${wallet.bank}\n$cardType${wallet.lastDigits}"
                } ?: "-",
                viewModel.lastQrCodePayment?.walletCard?.let {
                    val productType = it.productType.mnemonic
                    val cardBrand = it.cardBrand?.mnemonic
                    // Checks run top to bottom: VISA matches only with a credit or debit product
                    // type and otherwise falls to the generic card icon. The other brands match
                    // whatever the product type is.
                    when {
                        productType == "CREDIT_CARD" && cardBrand == "VISA" -> R.drawable.card_visa
                        productType == "DEBIT_CARD" && cardBrand == "VISA" -> R.drawable.card_visa_debit
                        cardBrand == "MASTER" -> R.drawable.card_mastercard
                        cardBrand == "AMEX" -> R.drawable.ic_amex_tracing
                        cardBrand == "MAESTRO" -> R.drawable.card_maestro
                        cardBrand == "CABAL" -> R.drawable.card_cabal
                        else -> R.drawable.ic_card_24
                    }
                } ?: R.drawable.ic_card_24
            )
        )
        FeedDetailSection.populate(activity, layout, items)

        requireView().findViewById<CustomFontButton>(R.id.buttonPaymentDetail)
            .setOnClickListener {

                //show loading
                requireView().findViewById<ConstraintLayout>(R.id.content).visibility =
                    View.GONE
                // Hides the content and shows the spinner while the refund request runs, until the
                // observer navigates away.
                requireView().findViewById<ProgressBar>(R.id.progress_circular).visibility =
                    View.VISIBLE

                // Each click calls refundQr again and observes the returned LiveData with the view
                // lifecycle, so updates stop once the view is destroyed.
                viewModel.refundQr().apply {
                    this.observe(viewLifecycleOwner, refundObserver)
                }
            }
    }

    /**
     * As a property initializer, this is created with the fragment, so it exists before any click
     * can use it.
     */
    private val refundObserver = Observer<TypedBaseCallback<QrCodePayment>> { result ->

        when (result) {
            is DataResult -> {

                // Result code 200 tells the activity's caller that the refund succeeded.
                requireActivity().setResult(200)

                // successfulRefund
                // navigate to success screen

                findNavController().navigate(
                    QrPaymentAnnulmentDetailFragmentDirections.toSuccess(
                        getString(R.string.success_refund, viewModel.cancellationQr?.commerce?.name ?: "tu comercio amigo")

                    ).apply {
                        this.setTitle(getString(R.string.qr_annulment_title))
                    }
                )
            }
            is ServiceFailure -> {

                // navigate to fault screen
                findNavController().navigate(
                    QrPaymentAnnulmentDetailFragmentDirections.toFault(
                        result.serviceError.message
                    ).apply {
                        // The fault screen gets an error icon, an accept button and the same title
                        // as the success screen.
                        this.setIcon(R.drawable.ic_error)
                        this.setButtonText(R.string.accept_button)
                        this.setTitle(getString(R.string.qr_annulment_title))
                    }
                )
            }
            else -> {}
        }

    }
}
