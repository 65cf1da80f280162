/*
 * Opens the annulment and refund flow for a wallet payment. createIntent stores the user context,
 * the refund permission flag, the feed flag and, when present, the payment serialized to JSON with
 * Gson, and onCreate reads these extras back. When a user context arrives, onCreate builds the
 * shared QrPaymentViewModel through PromoViewModelFactory. It then starts the navigation graph at
 * its default destination, or at the detail fragment after handing the payment to the view model.
 */
package ar.bramevan.custom.wallet.payments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import ar.bramevan.R
import ar.bramevan.custom.wallet.WalletBaseActivity
import ar.bramevan.virtualWallet.common.UserContext
import ar.bramevan.virtualWallet.p2m.viewmodel.PaymentRols
import com.google.gson.Gson
import unnamed.PromoViewModelFactory
import unnamed.QrCodePayment
import unnamed.QrPaymentViewModel
import unnamed.VirtualWalletClient

class AnnulmentRefundActivity : WalletBaseActivity() {

    companion object {
        const val CANCELLED_OK = 200
        const val USER_DATA = "userData"
        const val QR_CODE_PAYMENT = "qrCodePayment"
        const val HAS_REFUND_PERMISSION = "hasRefundPermission"
        const val FROM_FEED = "fromFeed"
        const val FUNCTIONALITY = "AnulmentRefund"

        fun createIntent(
            context: Context?,
            userData: UserContext?,
            hasRefundPermission: Boolean,
            qrCodePayment: QrCodePayment?,
            fromFeed: Boolean,
        ): Intent {
            val intent = Intent(context, AnnulmentRefundActivity::class.java).apply {
                putExtra(USER_DATA, userData)
                putExtra(HAS_REFUND_PERMISSION, hasRefundPermission)
                putExtra(FROM_FEED, fromFeed)
                // The payment extra is written only when a payment exists, so onCreate's
                // getStringExtra returns null and Gson's fromJson yields a null payment, which
                // selects the default graph start.
                qrCodePayment?.run {
                    putExtra(QR_CODE_PAYMENT, Gson().toJson(qrCodePayment))
                }
            }
            return intent
        }
    }

    override fun getFunctionality(): String = FUNCTIONALITY


    lateinit var viewModel: QrPaymentViewModel
    var qrCodePayment: QrCodePayment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val virtualWalletClient = VirtualWalletClient(this)

        val userData = intent.getParcelableExtra<UserContext>(USER_DATA)
        // A missing extra defaults to true, so an intent not built by createIntent still grants
        // the QR role.
        val hasRefundPermission = intent.getBooleanExtra(HAS_REFUND_PERMISSION, true)
        val fromFeed = intent.getBooleanExtra(FROM_FEED, false)
        qrCodePayment =
            Gson().fromJson(intent.getStringExtra(QR_CODE_PAYMENT), QrCodePayment::class.java)

        userData?.also {
            // The refund permission becomes the QR role, and the promo role is always off for this
            // screen.
            val rolls = PaymentRols(hasQR = hasRefundPermission, hasMLPromo = false)
            val promoBaseUrl = getString(R.string.promo_base_url)
            val factory = PromoViewModelFactory(
                virtualWalletClient,
                rolls,
                it,
                false,
                fromFeed,
                promoBaseUrl,
            )
            val viewModelProvider = ViewModelProvider(this, factory)
            // The provider scopes the view model to this activity, so a recreated activity gets
            // the same instance back.
            viewModel = viewModelProvider[QrPaymentViewModel::class.java]
        }

        setContentView(R.layout.activity_annulment_refund)
        blockBackButtonOnHideShowUp = true

        if (qrCodePayment == null) {
            // No detail to show it will start default annulment refund options
            setNavGraph(R.id.host_fragment, R.navigation.nav_annulment_refund_graph)
        } else {
            // The payment is set on the view model before the graph starts, so the detail
            // destination already has it when it opens.
            viewModel.detailToShow = qrCodePayment!!
            // starts with Feed Annulment and refund detail
            setNavGraphWithStart(
                R.id.host_fragment,
                R.navigation.nav_annulment_refund_graph,
                R.id.fragment_annulment_refund_detail
            )
        }
    }
}
