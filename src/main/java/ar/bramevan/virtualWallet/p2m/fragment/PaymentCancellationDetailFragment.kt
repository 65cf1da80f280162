/*
 * Shows the detail of one QR payment and, depending on how the screen was reached, either renders
 * it or redirects to another screen. onViewCreated picks the payment from the shared view model or
 * from a JSON navigation argument. It then launches FetchPaymentDetail in the view model's scope,
 * and that coroutine reports into a LiveData observed by onPaymentDetailChanged. When
 * viewModel.fromFeed is set, a successful result only triggers navigation: to an annulment screen
 * if the payment is approved, otherwise to an already-cancelled screen. Otherwise the result is
 * rendered, with the approved layout when cancellation details exist or a status layout when they
 * don't; a failure opens a general error screen. The qrCodePayment field is set before the fetch
 * starts and is read by every later handler, so that order must be kept.
 */
package ar.bramevan.virtualWallet.p2m.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import kotlinx.coroutines.launch
import unnamed.CardImageHelper
import unnamed.ClickTracker
import unnamed.DataResult
import unnamed.DateFormatter
import unnamed.DynatraceInstrumentation
import unnamed.FetchPaymentDetail
import unnamed.MessageFragment
import unnamed.MoneyFormatter
import unnamed.NumberFormatter
import unnamed.PaymentCancellation
import unnamed.PaymentCancellationDetailArgs
import unnamed.QRPaymentDetail
import unnamed.QrCodePayment
import unnamed.QrPaymentViewModel
import unnamed.ServiceFailure
import unnamed.TypedBaseCallback

class PaymentCancellationDetailFragment : MessageFragment() {

    /**
     * Scoped to the activity, so fromFeed, detailToShow and rols are shared with the other screens
     * of the same activity rather than owned by this fragment.
     */
    private val viewModel: QrPaymentViewModel by activityViewModels()
    /**
     * Supplies qrPaymentJson, which is only parsed when the view model has no detailToShow.
     */
    private val args: PaymentCancellationDetailArgs by navArgs()

    /**
     * Kept as a field so the same instance is registered with viewLifecycleOwner on each view
     * creation; every response is forwarded to onPaymentDetailChanged.
     */
    private val paymentDetailObserver = Observer<TypedBaseCallback<QRPaymentDetail>> { response -> onPaymentDetailChanged(response) }
    /**
     * Assigned in onViewCreated before the fetch is launched. Reading it earlier throws
     * UninitializedPropertyAccessException, and onPaymentDetailChanged and the refund handlers all
     * depend on it.
     */
    lateinit var qrCodePayment: QrCodePayment

    /**
     * The order of steps matters: the payment must be resolved before the fetch is launched with
     * it, and the spinner is shown before any result can hide it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireView().findViewById<Toolbar>(R.id.cancellationDetailToolbar)
        setupToolbar(toolbar)

        // Use the view model's detailToShow if set; otherwise parse the payment passed in the arguments
        qrCodePayment = viewModel.detailToShow ?: Gson().fromJson(args.qrPaymentJson, QrCodePayment::class.java)

        // Show progress indicator while fetching details
        requireView().findViewById<ProgressBar>(R.id.progress_circular).visibility = VISIBLE

        // A new LiveData is created for each view, so a recreated view starts its own fetch
        // instead of reusing a result meant for an old view.
        val paymentDetailLiveData = MutableLiveData<TypedBaseCallback<QRPaymentDetail>>()
        // The fetch runs in viewModelScope, so it is not cancelled with the view; its result only
        // reaches the UI through the LiveData observed below.
        viewModel.viewModelScope.launch(block = FetchPaymentDetail(paymentDetailLiveData, qrCodePayment, viewModel))
        // Observing after the launch loses nothing, because LiveData hands its latest value to an
        // observer as soon as the view lifecycle is active.
        paymentDetailLiveData.observe(viewLifecycleOwner, paymentDetailObserver)

        // The title depends only on the entry point: the feed gets the annulment title, and every
        // other path gets the cancellation detail title.
        if (viewModel.fromFeed) {
            requireView().findViewById<Toolbar>(R.id.cancellationDetailToolbar).setTitle(R.string.qr_annulment_title)
        } else {
            requireView().findViewById<Toolbar>(R.id.cancellationDetailToolbar).setTitle(R.string.qr_cancellation_detail_title)
        }
    }

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment_cancellation_detail, container, false)
    }

    /**
     * The spinner is hidden for every response. Because the when has no else branch, a null
     * response or any type other than DataResult or ServiceFailure hides the spinner and changes
     * nothing else.
     */
    private fun onPaymentDetailChanged(response: TypedBaseCallback<QRPaymentDetail>?) {
        requireView().findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE

        when (response) {
            is DataResult -> {
                // Coming from the feed, a successful result is never rendered here; it only
                // decides which screen to go to next.
                if(viewModel.fromFeed) {
                    // The safe calls mean that null data, a null payment or a null status all
                    // count as not approved and lead to the already-cancelled screen.
                    if(response.data?.qrCodePayment?.qrPaymentStatus?.mnemonic == "APPROVED") {
                        val cancellationDetails = response.data.cancellationDetails

                        val cancellationType = cancellationDetails?.cancellationType?.mnemonic
                        // Example: a type of "QR_CANCELLATION" opens the Prisma annulment screen,
                        // while any other value, including null cancellation details, opens the
                        // FirstData one. Global actions are used here, unlike the fragment-local
                        // actions in navigateToAnnulment.
                        val action = if (cancellationType == "QR_CANCELLATION") {
                            PaymentCancellationDetailFragmentDirections.actionGlobalPrismaAnnulmentFragment()
                        } else {
                            PaymentCancellationDetailFragmentDirections.actionGlobalFirstDataAnnulmentFragment()
                        }

                        findNavController().navigate(action)
                    } else {
                        // The argument passed here is always true, since this branch runs only
                        // when fromFeed is set.
                        findNavController().navigate(PaymentCancellationDetailFragmentDirections.actionGlobalAlreadyCancelledFragment(viewModel.fromFeed))
                    }
                } else {
                    // The container is made visible before data is checked, so null data leaves it
                    // shown with whatever the layout holds by default.
                    requireView().findViewById<ConstraintLayout>(R.id.detail).visibility = VISIBLE
                    // Whether cancellation details exist chooses the layout: present gives the
                    // approved look with card and refund button, absent gives the status-driven
                    // look with both hidden.
                    response.data?.let { data ->
                        data.cancellationDetails?.let { cancellationDetails ->
                            requireView().findViewById<TextView>(R.id.icon_text).text = getString(R.string.status_approved)
                            requireView().findViewById<ImageView>(R.id.icon)
                                .setImageResource(R.drawable.ic_exito)
                            requireView().findViewById<TextView>(R.id.paymentAmount).text = getString(
                                R.string.payment_amount,
                                NumberFormatter.formatDefault(qrCodePayment.amount)
                            )
                            // Integer.parseInt throws NumberFormatException on null as well as on
                            // non-numeric text, so both fall back to 1. For example, "3" shows the
                            // installments row with 3, while "abc" or null leaves it untouched.
                            val installmentsQty = try {
                                Integer.parseInt(qrCodePayment.installmentsPayment)
                            } catch (e: NumberFormatException) {
                                1
                            }
                            // The installments group is only ever made visible here and never
                            // hidden, so for a count of 1 or less its visibility is left as the
                            // layout sets it.
                            if (installmentsQty > 1) {
                                requireView().findViewById<Group>(R.id.groupInstallments).visibility =
                                    VISIBLE
                                requireView().findViewById<TextView>(R.id.textViewInstallment).text =
                                    installmentsQty.toString()
                            }

                            requireView().findViewById<TextView>(R.id.paymentCommerce).text = qrCodePayment.commerce.name
                            // In this branch the date comes from the cancellation details, not
                            // from the payment's dateFrom used in the branch without details.
                            requireView().findViewById<TextView>(R.id.dateAndHour).text =
                                DateFormatter.format(cancellationDetails.qrCodePaymentDate)
                            requireView().findViewById<TextView>(R.id.ticketNumber).text =
                                qrCodePayment.referenceNumber

                            // A non-null card brand is the signal that a wallet card is present.
                            // The included payment-method view is then reused: its selection radio
                            // is hidden, a card background is applied, and the label is built from
                            // the currency code and the masked last digits.
                            cancellationDetails.walletCard?.cardBrand?.let {
                                requireView().findViewById<View>(R.id.paymentDetailMethod)
                                    .findViewById<RadioButton>(R.id.card_select).visibility = View.GONE
                                requireView().findViewById<View>(R.id.paymentDetailMethod)
                                    .findViewById<MaterialCardView>(R.id.cardView)
                                    .setBackgroundResource(R.drawable.bg_cardview)
                                CardImageHelper.setCardImage(
                                    requireView().findViewById<View>(R.id.paymentDetailMethod)
                                        .findViewById<ImageView>(R.id.imageViewCard), cancellationDetails.walletCard
                                )
                                requireView().findViewById<View>(R.id.paymentDetailMethod)
                                    .findViewById<TextView>(R.id.cardNumber).text = context?.getString(
                                    R.string.card_label, cancellationDetails.walletCard.currencyCode,
                                    MoneyFormatter.Companion.maskCardNumber(cancellationDetails.walletCard.lastDigits)
                                )
                            } ?: run {
                                // Without a card brand, the whole card group is hidden rather than
                                // showing an empty card.
                                requireView().findViewById<Group>(R.id.groupCard).visibility = View.GONE
                            }

                            // If not refund rol, hide button
                            if(!viewModel.rols.refund) {
                                requireView().findViewById<CustomFontButton>(R.id.buttonPaymentDetail).visibility = GONE
                            } else {
                                // The listener captures this response's cancellation details, so
                                // the refund flow uses the type loaded here.
                                requireView().findViewById<CustomFontButton>(R.id.buttonPaymentDetail).setOnClickListener { onRefundButtonClick(cancellationDetails, it) }
                            }
                        } ?: run {
                            // The when has no else branch, so an unknown status leaves the icon
                            // text, colour and image as the layout sets them. ANNULED and
                            // CANCELLED render identically, and REFUNDED uses the same cancel
                            // colour and error icon as the failed states.
                            when (data.qrCodePayment.qrPaymentStatus.mnemonic) {
                                "ANNULED" -> {
                                    requireView().findViewById<TextView>(R.id.icon_text).text =
                                        getString(R.string.status_annuled)
                                    requireView().findViewById<TextView>(R.id.icon_text)
                                        .setTextColor(
                                            ColorStateList.valueOf(
                                                ContextCompat.getColor(
                                                    requireContext(), R.color.cancel
                                                )
                                            )
                                        )
                                    requireView().findViewById<ImageView>(R.id.icon)
                                        .setImageResource(R.drawable.ic_error)
                                }

                                "CANCELLED" -> {
                                    requireView().findViewById<TextView>(R.id.icon_text).text =
                                        getString(R.string.status_annuled)
                                    requireView().findViewById<TextView>(R.id.icon_text)
                                        .setTextColor(
                                            ColorStateList.valueOf(
                                                ContextCompat.getColor(
                                                    requireContext(), R.color.cancel
                                                )
                                            )
                                        )
                                    requireView().findViewById<ImageView>(R.id.icon)
                                        .setImageResource(R.drawable.ic_error)
                                }

                                "REJECTED" -> {
                                    requireView().findViewById<TextView>(R.id.icon_text).text =
                                        getString(R.string.status_rejected)
                                    requireView().findViewById<TextView>(R.id.icon_text)
                                        .setTextColor(
                                            ColorStateList.valueOf(
                                                ContextCompat.getColor(
                                                    requireContext(), R.color.cancel
                                                )
                                            )
                                        )
                                    requireView().findViewById<ImageView>(R.id.icon)
                                        .setImageResource(R.drawable.ic_error)
                                }

                                "PENDING" -> {
                                    requireView().findViewById<TextView>(R.id.icon_text).text =
                                        getString(R.string.status_pending)
                                    requireView().findViewById<TextView>(R.id.icon_text)
                                        .setTextColor(
                                            ColorStateList.valueOf(
                                                ContextCompat.getColor(
                                                    requireContext(), R.color.pending
                                                )
                                            )
                                        )
                                    requireView().findViewById<ImageView>(R.id.icon)
                                        .setImageResource(R.drawable.ic_info)
                                }

                                "REFUNDED" -> {
                                    requireView().findViewById<TextView>(R.id.icon_text).text =
                                        getString(R.string.status_refunded)
                                    requireView().findViewById<TextView>(R.id.icon_text)
                                        .setTextColor(
                                            ColorStateList.valueOf(
                                                ContextCompat.getColor(
                                                    requireContext(), R.color.cancel
                                                )
                                            )
                                        )
                                    requireView().findViewById<ImageView>(R.id.icon)
                                        .setImageResource(R.drawable.ic_error)
                                }
                            }

                            requireView().findViewById<TextView>(R.id.paymentAmount).text = getString(
                                R.string.payment_amount,
                                NumberFormatter.formatDefault(qrCodePayment.amount)
                            )
                            // This uses the same fallback as the approved branch: null or
                            // non-numeric text counts as 1 installment, so the row is only shown
                            // for 2 or more.
                            val installmentsQty = try {
                                Integer.parseInt(qrCodePayment.installmentsPayment)
                            } catch (e: NumberFormatException) {
                                1
                            }
                            if (installmentsQty > 1) {
                                requireView().findViewById<Group>(R.id.groupInstallments).visibility =
                                    VISIBLE
                                requireView().findViewById<TextView>(R.id.textViewInstallment).text =
                                    installmentsQty.toString()
                            }

                            requireView().findViewById<TextView>(R.id.paymentCommerce).text = qrCodePayment.commerce.name

                            // The date is written only when dateFrom is non-null; otherwise the
                            // field keeps its layout text.
                            data.qrCodePayment.dateFrom?.let {
                                requireView().findViewById<TextView>(R.id.dateAndHour).text =
                                    DateFormatter.format(data.qrCodePayment.dateFrom)
                            }

                            requireView().findViewById<TextView>(R.id.ticketNumber).text =
                                qrCodePayment.referenceNumber

                            // Without cancellation details there is no card to show and nothing to
                            // refund, so the payment method, the card group and the action button
                            // are all hidden.
                            requireView().findViewById<View>(R.id.paymentDetailMethod).visibility = GONE
                            requireView().findViewById<Group>(R.id.groupCard).visibility = GONE

                            requireView().findViewById<CustomFontButton>(R.id.buttonPaymentDetail).visibility = GONE
                        }
                    }
                }
            }

            is ServiceFailure -> {
                // The service error's message becomes the error screen's argument; the icon,
                // button text and title are set on the action object before navigating, so they
                // must stay ahead of navigate.
                val action = PaymentCancellationDetailFragmentDirections.actionPaymentCancellationDetailFragmentToGeneralErrorFragment(
                    response.serviceError.getMessage()
                )
                action.setIcon(R.drawable.ic_error)
                action.setButtonText(R.string.back)
                action.setTitle(getString(R.string.qr_cancellation_detail_title))
                findNavController().navigate(action)
            }
        }
    }

    /**
     * Reports the click to the instrumentation first, then navigates. The finally block records
     * the click event even if navigate throws, and any exception still propagates after that.
     */
    private fun onRefundButtonClick(
        cancellationDetails: PaymentCancellation,
        view: View
    ) {
        DynatraceInstrumentation.onViewClicked(view)
        try {
            navigateToAnnulment(cancellationDetails)
        } finally {
            ClickTracker.trackEvent(ClickTracker.ClickEvent.Clicked)
        }
    }

    private fun navigateToAnnulment(
        cancellationDetails: PaymentCancellation
    ) {
        // Unlike the feed branch, cancellationType is read without a safe call, so this relies on
        // it being non-null. "QR_CANCELLATION" picks the Prisma screen, and any other type picks
        // FirstData.
        val action = if (cancellationDetails.cancellationType.mnemonic == "QR_CANCELLATION") {
            PaymentCancellationDetailFragmentDirections.actionPaymentCancellationDetailFragmentToPrismaAnnulmentFragment()
        } else {
            PaymentCancellationDetailFragmentDirections.actionPaymentCancellationDetailFragmentToFirstDataAnnulmentFragment()
        }
        findNavController().navigate(action)
    }
}
