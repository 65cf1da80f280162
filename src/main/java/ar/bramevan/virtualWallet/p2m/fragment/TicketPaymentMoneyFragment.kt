/*
 * Shows the outcome of a QR payment held in the activity-scoped QrPaymentViewModel: an approved or
 * in-process status, the amount, the commerce and the installments, a reference, a promotion note
 * and the payment method. It then reports the result to the host activity through
 * PaymentResultListener. In e-commerce mode a redirection is posted on the main looper for 5000 ms
 * later. The redirection clears the stored e-commerce keys, opens the success callback URL in a
 * Custom Tab and finishes the activity. The confirm button does the same at once, and the receipt
 * button queries the payment status again.
 */
package ar.bramevan.virtualWallet.p2m.fragment

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.common.AccountsModel

import unnamed.DataResult
import unnamed.MaskUtil
import unnamed.MessageFragment
import unnamed.PaymentResultListener
import unnamed.QrPaymentViewModel
import unnamed.TicketPaymentMoneyBinding
import unnamed.TypedBaseCallback
import unnamed.Utils
import unnamed.WalletCard
import unnamed.WalletCardStorage

class TicketPaymentMoneyFragment : MessageFragment() {

    companion object {}

    /**
     * Assigned in onCreateView, which runs before onActivityCreated reads it.
     */
    lateinit var binding: TicketPaymentMoneyBinding
    private val viewModel: QrPaymentViewModel by activityViewModels()
    private var handler: Handler? = null
    /**
     * Run by the handler after the delay; launchSuccessUrl first removes every pending handler
     * callback, so the redirection and a confirm tap do not both open the URL.
     */
    private val makeRedirection: () -> Unit = {
        launchSuccessUrl()
        requireActivity().finish()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no qrPaymentInfo the whole block is skipped and the layout keeps its default texts
        // and images.
        viewModel.qrPaymentInfo?.let {
            // Only the exact string "APPROVED" counts as success; any other status shows the
            // processing state.
            if (it.paymentStatus == "APPROVED") {
                binding.logoStatus.setImageResource(R.drawable.ic_exito)
                binding.txtEstadoPago.text = buildString {
                    append("¡Pagaste ")
                    // The selected installment's amount is preferred over totalAmount.
                    append(Utils.formatAmount(it.cuotaSeleccionada?.amount ?: it.totalAmount))
                    append(" a ")
                    append(it.commerceName)
                    // installmentsRealQuantity wins over installmentsPayment when it is non-null.
                    // A value of 3 appends " en 3 cuotas", plus " sin interés" if the installment
                    // is interest-free. A value of 1 appends nothing.
                    it.cuotaSeleccionada?.let { cuotaSeleccionada ->
                        val cuotasAplicadas =
                            cuotaSeleccionada.installmentsRealQuantity ?: cuotaSeleccionada.installmentsPayment
                        if (cuotasAplicadas > 1) {
                            append(" en ")
                            append(cuotasAplicadas)
                            append(" cuotas")

                            if (cuotaSeleccionada.isInterestFree()) {
                                append(" sin interés")
                            }
                        }
                    }
                    append("!")
                }
                binding.txtTitleStatus.setText(R.string.perfect)
                binding.txtTitleStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.perfecto
                    )
                )
            } else {
                binding.logoStatus.setImageResource(R.drawable.ic_processing)
                binding.txtEstadoPago.setText(R.string.pago_en_proceso)
                binding.txtTitleStatus.setText(R.string.in_process)
                binding.txtTitleStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.processing
                    )
                )
            }

            // An empty reference leaves the layout's own text in place.
            if (it.referenceNumber.isNotEmpty()) {
                binding.txtReferencia.text = it.referenceNumber
            }

            // This inner it shadows the payment info and is the selected method; the note shows
            // only when it has a discount.
            viewModel.selectedPaymentMethod?.let {
                if (it.hasDiscount()) {
                    binding.txtPromo.visibility = View.VISIBLE
                    binding.txtPromo.setText(
                        if (viewModel.selectedPaymentMethod?.promotions?.size is Int && viewModel.selectedPaymentMethod!!.promotions!!.size > 1) {
                            R.string.text_promo_multiple_ok
                        } else {
                            R.string.text_promo_ok
                        }
                    )
                }
            }

            // Account and wallet-card methods each fill the method line; any other type leaves it
            // untouched.
            it.paymentMethod.also {
                when (it) {
                    is AccountsModel -> {
                        val productTypePayMethod = it.productTypeObject?.shortDesc
                        val accountNumberPayMethod = MaskUtil.maskOperationId(it.accountNumber)
                        // Without a short description the label and the value are both hidden.
                        if (productTypePayMethod != null) {
                            binding.txtMedioPago.text = getString(
                                R.string.send_money_account,
                                productTypePayMethod,
                                accountNumberPayMethod
                            )
                        } else {
                            binding.txtMedioPago.visibility = View.GONE
                            binding.labelMedioPago.visibility = View.GONE
                        }
                    }
                    is WalletCard -> {
                        val productTypePayMethod =
                            it.cardBrand?.shortDesc
                        val accountNumberPayMethod =
                            (if (it.cardBrand?.mnemonic == "VISA") it.productType.shortDesc else "") + " *" + it.lastDigits
                        val availableBalancePayMethod = it.availableBalance()
                        if (productTypePayMethod != null) {
                            binding.txtMedioPago.text = getString(
                                R.string.send_money_card,
                                productTypePayMethod,
                                availableBalancePayMethod,
                                accountNumberPayMethod
                            )
                        } else {
                            binding.txtMedioPago.visibility = View.GONE
                            binding.labelMedioPago.visibility = View.GONE
                        }
                    }
                    else -> {}
                }
            }
        }

        // E-commerce mode relabels the confirm button and the toolbar.
        if (viewModel.isEcommerceModo) {
            binding.cmdListo.text = getString(R.string.ir_a_la_tienda)
            binding.ticketToolbar.title = getString(R.string.pagar_con_modo)
        }


        applyToolbar(binding.ticketToolbar, false)

        binding.cmdListo.setOnClickListener { onConfirmClick(it) }
        // After the buttons are wired, the host activity must implement PaymentResultListener, or
        // the next call throws NotImplementedError. The call passes the acquirer, the method, the
        // status and the elapsed seconds.
        binding.cmdComprobante.setOnClickListener { onReceiptClick(it) }
        (requireActivity() as? PaymentResultListener ?: throw NotImplementedError()).trackPaymentResult(
            viewModel.qrPaymentInfo?.acquirer,
            viewModel.paymentMethodSelected,
            viewModel.qrPaymentInfo?.paymentStatus,
            viewModel.getElapsedSeconds()
        )


        if (viewModel.isEcommerceModo) {
            // The handler exists only in e-commerce mode; onDestroyView and launchSuccessUrl
            // cancel what it holds.
            handler = Handler(Looper.getMainLooper())

            handler?.postDelayed({
                makeRedirection.invoke()
            }, 5000)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_ticket_payment_money, container, false)
        binding = TicketPaymentMoneyBinding.bind(view)
        return view
    }

    private fun onConfirmClick(view: View) {
        // Outside e-commerce mode the button only finishes the activity.
        if (viewModel.isEcommerceModo) {
            launchSuccessUrl()
        }
        requireActivity().finish()
    }

    private fun onReceiptClick(view: View) {
        fetchPaymentInfo()
    }

    private fun fetchPaymentInfo() {
        // The loading message stays up until onPaymentInfoChanged calls notifyActivity.
        showActivityMessage("Cargando...")
        val result = viewModel.getQrPaymentStatus()
        // Tied to viewLifecycleOwner so the observer is dropped with the view; each tap registers
        // another observer.
        result.observe(viewLifecycleOwner) { onPaymentInfoChanged(it) }
    }

    private fun onPaymentInfoChanged(iw: TypedBaseCallback<*>?) {
        notifyActivity()
        // Only a DataResult with non-null data passes; a null callback, another subtype or null
        // data shows the info dialog, and a passing result does nothing further.
        val qrAmountData = (iw as? DataResult<*>?)?.data
        if (qrAmountData == null) {
            showInfoDialog("La información no se encuentra disponible", null)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps makeRedirection from firing after the view is gone.
        handler?.removeCallbacksAndMessages(null)
        handler = null

    }

    private fun launchSuccessUrl() {
        // The handler only carries the pending redirection
        handler?.removeCallbacksAndMessages(null)
        // The five e-commerce keys are overwritten before the URL opens: the flag gets "false" and
        // the other four get an empty string.
        WalletCardStorage.savePrincipalValue(
            "qrcode_ecom_in_prog",
            "",
            requireContext()
        )

        WalletCardStorage.savePrincipalValue(
            "qr_code_ecommerce",
            "",
            requireContext()
        )

        WalletCardStorage.savePrincipalValue(
            "is_qr_code_ecommerce",
            "false",
            requireContext()
        )

        WalletCardStorage.savePrincipalValue(
            "url_success_ecommerce",
            "",
            requireContext()
        )

        WalletCardStorage.savePrincipalValue(
            "url_ecommerce",
            "",
            requireContext()
        )

        val customTabsIntent = CustomTabsIntent.Builder().build()
        // Opens the view model's success callback address in a Custom Tab using the fragment's
        // context.
        customTabsIntent.launchUrl(requireContext(), Uri.parse(viewModel.qrEcomModoCallbackSuccess))
    }
}
