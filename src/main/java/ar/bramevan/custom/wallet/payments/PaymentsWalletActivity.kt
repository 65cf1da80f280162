/*
 * Hosts the wallet payments home screen, started in a new task with the user context, the welcome
 * flags and the payment roles. When a user context arrives, onCreate builds QrPaymentViewModel and
 * registers an OnboardingViewModel under this activity. It then observes the payment view model's
 * navigation events, which push a feed detail fragment. Then it either shows the welcome dialog or
 * sets the home layout right away. When the dialog is used, its callbacks onDontShowAgain and
 * onClose set the home layout, so the content appears only after the dialog is answered.
 * trackPaymentResult turns a payment outcome into an analytics event.
 */
package ar.bramevan.custom.wallet.payments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import ar.bramevan.R
import ar.bramevan.custom.wallet.WalletAuthBasicActivity
import ar.bramevan.custom.wallet.dashboard.ui.FeedDetailFragment
import ar.bramevan.custom.wallet.onboarding.PendingWalletAction
import ar.bramevan.virtualWallet.common.`$AutoValue_UserContext`
import ar.bramevan.virtualWallet.common.UserContext
import ar.bramevan.virtualWallet.p2m.viewmodel.PaymentRols
import com.google.gson.Gson
import unnamed.AnalyticsHelper
import unnamed.AppSessionStore.PreferencesSessionStore
import unnamed.AuthTokenType
import unnamed.ConfirmationTimeParam
import unnamed.NavigationEvent
import unnamed.OnboardingViewModel
import unnamed.ViewModelFactory3
import unnamed.PaymentAnalytics
import unnamed.PaymentResultListener
import unnamed.PromoViewModelFactory
import unnamed.PromotionalPrice
import unnamed.QrPaymentViewModel
import unnamed.ResultField
import unnamed.VirtualWalletClient
import unnamed.LogHelper
import unnamed.WalletPaymentDialog
import unnamed.WalletRepository
import unnamed.WalletRepository2

class PaymentsWalletActivity : WalletAuthBasicActivity(),
    WalletPaymentDialog.OnWalletPaymentDialogInteractionListener,
    PaymentResultListener {

    lateinit var viewModel: QrPaymentViewModel

    override fun getFunctionality(): String {
        return ""
    }

    companion object {

        const val USER_DATA = "userData"
        const val FROM_WELCOME = "fromWelcome"
        const val SHOW_WELCOME = "showWelcome"
        const val PAYMENT_ROLS = "paymentRols"

        // RC keys
        const val REMOTE_CONFIG_PAYMENT_DELAY = "pagar_lista_acquire"

        @JvmStatic
        fun createIntent(
            context: Context?,
            paymentUserData: UserContext?,
            showWelcome: Boolean,
            fromWelcome: Boolean,
            rolls: PaymentRols?,
        ): Intent {
            return Intent(context, PaymentsWalletActivity::class.java).apply {
                putExtra(USER_DATA, paymentUserData)
                putExtra(SHOW_WELCOME, showWelcome)
                putExtra(FROM_WELCOME, fromWelcome)
                putExtra(PAYMENT_ROLS, rolls)
                // FLAG_ACTIVITY_NEW_TASK lets the activity start from any Context, including one
                // that is not an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModelFactory2 = VirtualWalletClient(this)

        val paymentUserData = intent.getParcelableExtra<UserContext>(USER_DATA)
        // A missing extra counts as coming from the welcome flow.
        val fromWelcome = intent.getBooleanExtra(FROM_WELCOME, true)
        val rols = intent.getParcelableExtra<PaymentRols>(PAYMENT_ROLS)
        // The dialog needs both flags. For example, SHOW_WELCOME true with FROM_WELCOME false
        // gives false, and the home layout is shown directly.
        val showWelcome = intent.getBooleanExtra(SHOW_WELCOME, false) && fromWelcome
        paymentUserData?.also {
            val promoBaseUrl = getString(R.string.promo_base_url)
            val factory = PromoViewModelFactory(
                viewModelFactory2,
                rols,
                it,
                fromWelcome,
                false,
                promoBaseUrl,
            )
            val viewModelProvider = ViewModelProvider(this, factory)
            viewModel = viewModelProvider[QrPaymentViewModel::class.java]
            val sessionStore = PreferencesSessionStore(this)
            // The returned instance is discarded. The call still stores an OnboardingViewModel in
            // this activity's ViewModelStore, so later lookups for that class with this owner get
            // the same instance.
            ViewModelProvider(
                this,
                ViewModelFactory3(WalletRepository2(sessionStore), WalletRepository(), it, fromWelcome)
            )[OnboardingViewModel::class.java]
        }

        blockBackButtonOnHideShowUp = true
        // The observer is bound to this activity's lifecycle. Each OpenActivity event adds one
        // more detail fragment to the back stack.
        viewModel.activityStep.observe(this) { step ->
            showFeedDetail(step)
        }
        if (showWelcome) {
            // The tag check stops a second dialog from being added when the FragmentManager has
            // already restored one, for example after recreation.
            if (supportFragmentManager.findFragmentByTag("modal_modo") == null) {
                WalletPaymentDialog
                    .newInstance(
                        showHowTo = true,
                        showDontShowAgain = true,
                        customerId = null,
                        isTycRequired = true
                    ).show(supportFragmentManager, "modal_modo")
            }
        } else {
            setContentView(R.layout.activity_wallet_home)
        }
    }

    override fun getCipherState(): AuthTokenType = AuthTokenType.TOKEN_PRISMA

    private fun showFeedDetail(step: NavigationEvent){
        // Every other NavigationEvent type is ignored here.
        if (step is NavigationEvent.OpenActivity) {
            val feedDetail = step.activity
            val s = Gson()
            val json = s.toJson(feedDetail)
            // The feed detail is logged as Gson JSON before the fragment is shown.
            LogHelper.log(json, "ticket:", null)
            val manager = supportFragmentManager

            val fragmentTrans = manager.beginTransaction()
            fragmentTrans.replace(R.id.host_fragment_container, FeedDetailFragment.newInstance(feedDetail.feedData))
            // Adding to the back stack makes back return to the screen the detail fragment
            // replaced.
            fragmentTrans.addToBackStack("ticket")
            fragmentTrans.commit()
        }
    }

    override fun verifyUser(user: UserContext, sourceAction: Int, selected: Int) {

    }

    override fun onValidate(action: PendingWalletAction?) {

    }

    override fun trackPaymentResult(
        merchantName: String?,
        paymentAccount: PromotionalPrice?,
        resultText: String?,
        confirmationTime: Int
    ) {
        // Each optional parameter is null when its input is null. The payment method is "ACCOUNT"
        // when the promotional price reports active, otherwise "WALLETCARD". For example, a null
        // resultText sends no transaction state field.
        AnalyticsHelper.logEvent(
            this,
            PaymentAnalytics.Event.PAGO_EXITO,
            merchantName?.let { PaymentAnalytics.MerchantParam(it) },
            paymentAccount?.let {
                ResultField(
                    nombre = "metodo_pago",
                    valor = if (it.isActive()) "ACCOUNT" else "WALLETCARD"
                )
            },
            resultText?.run { ResultField("estado_transaccion", this) },
            ConfirmationTimeParam(confirmationTime)
        )
    }

    override fun onDontShowAgain() {
        // Saves the welcome preference for the current user's systemUserId, then shows the home
        // layout that the dialog path had postponed.
        PreferencesSessionStore(this)
            .run { setWelcomeModoShown(false, (viewModel.userData as `$AutoValue_UserContext`).systemUserId) }
        setContentView(R.layout.activity_wallet_home)
    }

    override fun onClose() {
        setContentView(R.layout.activity_wallet_home)
    }
}
