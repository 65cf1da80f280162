package ar.bramevan.virtualWallet.p2m.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.common.AccountsModel
import kotlin.jvm.internal.Ref
import unnamed.LocationMapFragment
import unnamed.MaskUtil
import unnamed.MoneyFormatter
import unnamed.PaymentDetailFragmentArgs
import unnamed.PaymentSelectionCallback
import unnamed.QrPaymentViewModel
import unnamed.WalletCard
import unnamed.WalletCardStorage

/**
 * The QR payment's confirmation: the merchant, the amount and the way to pay chosen. "Pagar" sends the payment
 * (PaymentSelectionCallback); its answer leads to the ticket (PaymentOkNavigationHandler) or to the error screen.
 */
class PaymentDetailFragment : LocationMapFragment() {
    val viewModel: QrPaymentViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_qr_payment_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view.findViewById(R.id.paymentDetailToolbar))
        view.findViewById<androidx.appcompat.widget.Toolbar>(R.id.paymentDetailToolbar).title = getString(R.string.walletqr_confirm_payment)
        val info = viewModel.paymentInfo
        view.findViewById<TextView>(R.id.txtPaymentDetailCommerce).text = getString(R.string.walletqr_pay_to, info?.commerceName ?: "")
        view.findViewById<TextView>(R.id.txtPaymentDetailAmount).text =
            (info?.currency?.short_desc ?: "$") + " " + MoneyFormatter.Companion.formatAmount(info?.amount ?: viewModel.initialAmount)
        view.findViewById<TextView>(R.id.txtPaymentDetailMethod).text = when (val method = viewModel.paymentMethodSelected) {
            is AccountsModel -> getString(R.string.send_money_account, method.productType ?: "", MaskUtil.maskOperationId(method.accountNumber))
            is WalletCard -> (method.cardBrand?.shortDesc ?: "") + " *" + method.lastDigits
            else -> ""
        }
        view.findViewById<View>(R.id.btnPaymentDetailPay).setOnClickListener { pay() }
    }

    /** Sends the payment with the way to pay chosen (and a card's stored CVV); no fingerprint on this path. */
    private fun pay() {
        val method = viewModel.paymentMethodSelected ?: return
        val cvv = Ref.ObjectRef<String>()
        if (method is WalletCard) cvv.element = WalletCardStorage.Companion.loadCardValue(method, requireContext())
        PaymentSelectionCallback(this, method, cvv).invoke(false)
    }

    fun showProgress() = showLoading()

    fun hideProgress() = hideLoading()

    /** The progress with the message of what is being done. */
    fun setProgressMessage(message: String) = showActivityMessage(message)

    fun setSystemUserId(systemUserId: String) = openSystemUser(systemUserId)

    fun trackEvent(event: String) = notifyAction(event)

    /** The way to authenticate is known: the progress goes before moving on to it. */
    fun onAuthMethodResolved() = hideLoading()

    fun showMessage(message: String) = showInfoDialog(message, null)

    companion object {
        @JvmStatic
        fun getArgs(fragment: PaymentDetailFragment) = PaymentDetailFragmentArgs(fragment.viewModel.fromWelcome)

        @JvmStatic
        fun getViewModelFrom(fragment: PaymentDetailFragment) = fragment.viewModel
    }
}
