/*
 * Fills the payment confirmation screen from the activity-scoped WalletTransferViewModel with the
 * amount, concept, source account and recipient. The concept and account sections are filled only
 * when their view-model values are non-null. Pressing confirm asks the view model to run the
 * transfer. The result goes to a confirmation callback and an error handler, and both are built
 * around this fragment.
 */
package ar.bramevan.virtualWallet.collect.pay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import ar.bramevan.virtualWallet.R
import kotlinx.android.synthetic.main.fragment_confirmation_send_money.*
import unnamed.CollectPayConfirmationCallback
import unnamed.CollectPayErrorHandler2
import unnamed.MessageFragment
import unnamed.MoneyFormatter
import unnamed.ProductDescriptor
import unnamed.SelectAccountItemBinding
import unnamed.WalletTransferViewModel

class CollectPayConfirmationFragment : MessageFragment() {

    val viewModel: WalletTransferViewModel by activityViewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar(toolbar)

        val cuponAmount = viewModel.getFormattedCouponAmount()
        // Every ",00" substring is dropped. A formatted amount such as 1.500,00 shows as 1.500,
        // while 1.500,50 is left unchanged.
        txtMonto.text = cuponAmount.replace(",00", "")

        val productSelected = viewModel.conceptSentSel
        productSelected?.let {
            // A non-null concept must be a ProductDescriptor, or this cast throws
            // ClassCastException.
            txtConcepto.text = (productSelected as ProductDescriptor).longDesc
        }

        val account = viewModel.selectedAccount
        account?.let {
            val container = SelectAccountItemBinding.bind(paymentDetailMethodAccount)
            container.root.visibility = View.VISIBLE
            // The account row layout is shown here without its selection marker.
            container.optSelected.visibility = View.GONE
            container.txtSaldo.text = getString(
                R.string.balance_label, MoneyFormatter.Companion.formatAmountString(
                    account.balance
                )
            )
            container.txtCuenta.text =
                getString(
                    R.string.account_label,
                    account.productType,
                    account.currency,
                    account.accountNumber?.let { MoneyFormatter.Companion.maskAccountNumber(it) }
                        ?: ""
                )
            // Comparing with true makes a null favourite flag pick the plain label.
            labelAccountFrom.setText(if (account.favourite == true) R.string.label_accounts_fav_confirm else R.string.label_accounts_confirm)
        }

        txtDestinatario.text = viewModel.getCustomerName()

        cmdConfirm.setOnClickListener {
            notifyActivityReset()
            viewModel.confirmTransfer(CollectPayConfirmationCallback(this), CollectPayErrorHandler2(this))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_confirmation_send_money, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
