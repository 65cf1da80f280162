/*
 * Hosts the wallet dashboard and turns the user's section choices into the launch of the matching
 * wallet screen. Taps go through onHomeSectionClick, which for most sections asks
 * CarrouselViewModel to verify authentication. The view model answers through actualStep, and
 * handleStep reacts to each TransferStep. A TokenVerified step without a soft token opens the soft
 * token screen for request 120, with the pending action parked on the view model until
 * onActivityResult reads and clears it. A WalletUserStatusState step carries the wallet token used
 * to build the user context for the collect, send, payment or account screens.
 */
package ar.bramevan.custom.wallet.dashboard

import android.content.Intent
import ar.bramevan.custom.globalPosition.GlobalPositionSavedState
import ar.bramevan.custom.globalPosition.GlobalPositionActivity
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import ar.bramevan.MacroActivityBase
import ar.bramevan.R
import ar.bramevan.communication.services.common.values.WalletToken
import ar.bramevan.custom.globalPosition.`$AutoValue_GlobalPositionSavedState`
import ar.bramevan.custom.login.`$AutoValue_UserData`
import ar.bramevan.custom.softToken.SoftTokenAdminActivity
import ar.bramevan.custom.wallet.accountManagment.AccountManagmentActivity
import ar.bramevan.custom.wallet.collect.ask.CollectAskActivity
import ar.bramevan.custom.wallet.mapCommerce.MapCommerceActivity
import ar.bramevan.custom.wallet.onboarding.OnboardingWalletActivity
import ar.bramevan.custom.wallet.onboarding.PendingWalletAction
import ar.bramevan.custom.wallet.payments.AnnulmentRefundActivity
import ar.bramevan.custom.wallet.payments.PaymentsWalletActivity
import ar.bramevan.custom.wallet.sendMoney.SendMoneyActivity
import ar.bramevan.virtualWallet.p2m.viewmodel.PaymentRols
import unnamed.AppSection
import unnamed.AppSessionStore
import unnamed.BSRequestManager
import unnamed.CarrouselViewModel
import unnamed.CmmErrorResult
import unnamed.EmptyStep
import unnamed.LoadingStep
import unnamed.GlobalPositionViewModelFactory
import unnamed.HomeSection
import unnamed.ModoListener
import unnamed.MoneyTransferTracking
import unnamed.UserStatus
import unnamed.ProgressDialogManager
import unnamed.QrCodePayment
import unnamed.RoleType
import unnamed.TokenVerified
import unnamed.TransferStep
import unnamed.WalletUserStatusState

class ModoDashboardActivity : MacroActivityBase(), ModoListener {

    companion object {
        /**
         * The saved state travels under the key of the global position screen, where
         * GlobalPositionViewModelFactory reads it back.
         */
        @JvmStatic
        fun newIntent(context: Context, savedState: GlobalPositionSavedState?): Intent =
            Intent(context, ModoDashboardActivity::class.java)
                .putExtra(GlobalPositionActivity.SAVED_STATE, savedState)
    }

    /**
     * Held as a field and registered in onCreate with this activity as lifecycle owner, so steps
     * reach handleStep only while the activity is at least started.
     */
    val stepObserver = Observer<TransferStep> { step ->
        handleStep(step)
    }

    lateinit var viewModel: CarrouselViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_dashboard)

        // The factory is given the activity itself. The CarrouselViewModel it builds supplies the
        // savedState, roles and step stream used throughout this class.
        val factory = GlobalPositionViewModelFactory(this)
        viewModel = ViewModelProvider(this, factory).get(CarrouselViewModel::class.java)

        viewModel.actualStep.observe(this, stepObserver)
        val graphNavigation = R.navigation.dashboard_wallet_activity_navigation
        setNavGraphId(R.id.wallet_view, graphNavigation)
        setupToolbar(
            true,
            ""
        )
    }
    override fun getFunctionality(): String = "ENVIA-PEDI-PAGA"

    override fun getScreenTitle(): String = "MB"

    override fun openModoDashboard() {}

    /**
     * On back, a screen that holds the moneyWebView gets its web history first. Back goes one page
     * back in the WebView while it can, and only then pops the navigation back stack; returning
     * true consumes the key either way. Screens without that WebView, and all other keys, fall
     * through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val f = supportFragmentManager.primaryNavigationFragment
            val view = f?.view?.findViewById<WebView>(R.id.moneyWebView)
            if (view != null) {
                if (view.canGoBack()) {
                    view.goBack()
                } else {
                    getNavController().popBackStack()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Sending, collecting, QR payment, account management and cancellation all go through
     * verifyAuthentication with a PendingWalletAction, whose answer arrives later in handleStep.
     * The commerce map starts at once without that check, and the remaining listed sections only
     * navigate inside the dashboard graph. Only send, collect, QR payment and the map are tracked.
     */
    override fun onHomeSectionClick(quickAction: HomeSection) {
        when (quickAction) {
            HomeSection.SEND -> {
                MoneyTransferTracking.Companion.trackEvent(
                    this,
                    MoneyTransferTracking.OperationTag.ENVIA,
                    MoneyTransferTracking.ScreenPosition.DASHBOARD
                )
                viewModel.verifyAuthentication(PendingWalletAction(AppSection.SEND_MONEY, true))
            }
            HomeSection.COLLECT -> {
                MoneyTransferTracking.Companion.trackEvent(
                    this,
                    MoneyTransferTracking.OperationTag.PEDI,
                    MoneyTransferTracking.ScreenPosition.DASHBOARD
                )
                viewModel.verifyAuthentication(PendingWalletAction(AppSection.COLLECT, true))
            }
            HomeSection.QR_PAYMENT -> {
                MoneyTransferTracking.Companion.trackEvent(
                    this,
                    MoneyTransferTracking.OperationTag.PAGA,
                    MoneyTransferTracking.ScreenPosition.DASHBOARD
                )
                viewModel.verifyAuthentication(PendingWalletAction(AppSection.QR_PAYMENT, true))
            }
            HomeSection.MANAGER -> {
                viewModel.verifyAuthentication(PendingWalletAction(AppSection.MANAGER, true))
            }
            HomeSection.COMMERCE_MAP -> {
                MoneyTransferTracking.Companion.trackEvent(
                    this,
                    MoneyTransferTracking.OperationTag.MAP,
                    MoneyTransferTracking.ScreenPosition.DASHBOARD
                )
                // The map screen gets plain user data from the saved state rather than a user
                // context built with a wallet token.
                startActivity(Intent(this, MapCommerceActivity::class.java).apply {
                    putExtra("userData", viewModel.savedState.toUserData())
                })
            }
            HomeSection.CANCELLATION -> {
                viewModel.verifyAuthentication(PendingWalletAction(AppSection.CANCELLATION, true))
            }
            HomeSection.ACCOUNT_RECORD -> getNavController().navigate(ActionOnlyNavDirections(R.id.action_from_fee_to_account_record))
            HomeSection.SOFT_TOKEN -> getNavController().navigate(ActionOnlyNavDirections(R.id.action_from_dashboard_to_soft_token))
            HomeSection.FEED -> getNavController().navigate(ActionOnlyNavDirections(R.id.wallet_action_dashboard_to_feed))
            HomeSection.FEED_DETAIL -> getNavController().navigate(ActionOnlyNavDirections(R.id.action_accountFragment_to_movInfoFragment))
            else -> {}
        }
    }

    /**
     * Only request 120, the soft token screen started from handleStep, is handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 120) {
            when (resultCode) {
                // Result codes 120 and 300 both count as having a soft token; any other code, such
                // as a cancel, records that the user has none.
                120, 300 -> viewModel.setHasSoftToken(true)
                else -> viewModel.setHasSoftToken(false)
            }
            // Code 300 resumes the action parked before the soft token screen opened. Code 120
            // continues into account management with a new PendingWalletAction, whatever was
            // parked.
            when (resultCode) {
                300 -> {
                    val pendingAction = viewModel.pendingWalletAction
                    when (pendingAction?.walletAction) {
                        // An onboarding action opens the onboarding screen for request 121 with
                        // the session's user context; any other parked action goes on to load the
                        // wallet token.
                        AppSection.ONBOARDING -> {
                            val userData = (viewModel.savedState as `$AutoValue_GlobalPositionSavedState`).userSession
                            val roles = if (pendingAction?.walletAction in arrayOf(
                                    AppSection.QR_PAYMENT,
                                    AppSection.CANCELLATION
                                )
                            ) {
                                PaymentRols(
                                    viewModel.hasModoRole(RoleType.ROL_CANCELATION),
                                    viewModel.hasModoRole(RoleType.ROL_PROMO_PAGO)
                                )
                            } else null
                            val companion = OnboardingWalletActivity.Companion
                            val intent = companion.newIntent(
                                this,
                                userData.toUserContext(),
                                pendingAction,false,roles
                            )
                            startActivityForResult(intent, 121)
                        }
                        else -> {
                            viewModel.loadWalletToken(pendingAction)
                        }
                    }
                }
                120 -> {
                    viewModel.loadWalletToken(PendingWalletAction(AppSection.MANAGER, false))
                }
            }
            // The parked action is cleared for every result code of request 120, so nothing
            // resumes it after a code other than 300.
            viewModel.pendingWalletAction = null
        }
    }

    /**
     * Maps each TransferStep from actualStep to the UI. The progress dialog shown for LoadingStep
     * is dismissed by the error, TokenVerified and WalletUserStatusState branches.
     */
    private fun handleStep(step: TransferStep) {
        when (step) {
            is LoadingStep -> {
                ProgressDialogManager.getInstance()
                    .showDialog(this)
            }
            is CmmErrorResult -> {
                ProgressDialogManager.getInstance()
                    .dismissDialog()
                showCmmError((step as CmmErrorResult).cmmError,false)
            }
            is EmptyStep -> {
                BSRequestManager.restartToWelcome(this)
            }
            is TokenVerified -> {
                ProgressDialogManager.getInstance()
                    .dismissDialog()

                val verified = step as TokenVerified
                val userAction = verified.pendingAction.walletAction
                // noCounters is false for cancellation and account management, so those two never
                // ask for a soft token. For example, COLLECT with hasSoftToken false opens the
                // soft token screen, while MANAGER with hasSoftToken false goes straight to
                // loadWalletToken.
                val noCounters =  (userAction != AppSection.CANCELLATION && userAction != AppSection.MANAGER)
                if (!verified.hasSoftToken && noCounters) {
                    //Falta soft token
                    val nextAction = verified.pendingAction
                    val intent = SoftTokenAdminActivity.createIntent(
                        this,
                        viewModel.savedState.toUserData(),
                        true
                    )
                    // The action is parked on the view model before the soft token screen starts,
                    // because onActivityResult reads it from there to resume when result 300 comes
                    // back.
                    viewModel.pendingWalletAction = nextAction
                    startActivityForResult(
                        intent,
                        120
                    )
                } else {
                    viewModel.loadWalletToken(verified.pendingAction)
                }

            }
            is WalletUserStatusState -> {
                ProgressDialogManager.getInstance()
                    .dismissDialog()
                val pending = step as WalletUserStatusState
                val action = pending.pendingAction
                // Each branch builds the user context from the saved session plus the wallet token
                // in the user status. When that token is null nothing is launched, and the
                // progress dialog has already been dismissed above.
                when (action.walletAction) {
                    AppSection.MANAGER -> {
                        val walletToken = (pending.userStatus as UserStatus).walletToken
                        if (walletToken != null) {
                            val userData = (viewModel.savedState as `$AutoValue_GlobalPositionSavedState`)
                                .userSession
                                .toUserContext(walletToken.toToken())
                            val intent = AccountManagmentActivity.launchIntent(this,
                                userData,
                                true)
                            startActivity(intent)
                        }
                    }
                    AppSection.COLLECT -> {
                        val onboardingRequired = action.onboardingAccountRequired
                        val walletToken = (pending.userStatus as UserStatus).walletToken
                        if (walletToken != null) {
                            // onboardingRequired comes from the pending action, and the stored
                            // welcome flag for the user's systemUserId is passed as showWelcome.
                            val intent = CollectAskActivity.createIntent(
                                this,
                                (viewModel.savedState as `$AutoValue_GlobalPositionSavedState`)
                                    .userSession.toUserContext(walletToken.toToken()),
                                onboardingRequired,
                                AppSessionStore.PreferencesSessionStore(this)
                                    .isWelcomeModoShown(
                                        (viewModel.buildUserData() as `$AutoValue_UserData`).systemUserId
                                    ),
                                false
                            )
                            startActivity(intent)
                        }
                    }
                    AppSection.SEND_MONEY -> {
                        val onboardingRequired = action.onboardingAccountRequired
                        val walletToken = (pending.userStatus as UserStatus).walletToken
                        if (walletToken != null) {
                            // The stored welcome flag is read and passed as the last argument only
                            // when no onboarding is required; with onboarding required, false is
                            // passed instead.
                            val intent = SendMoneyActivity.createIntent(
                                this,
                                (viewModel.savedState as `$AutoValue_GlobalPositionSavedState`).userSession.toUserContext(
                                    walletToken.toToken()
                                ),
                                onboardingRequired,
                                false,
                                if (onboardingRequired) false else AppSessionStore.PreferencesSessionStore(this).isWelcomeModoShown(
                                    (viewModel.buildUserData() as `$AutoValue_UserData`).systemUserId
                                )
                            )
                            startActivity(intent)
                        }
                    }
                    AppSection.CANCELLATION -> {
                        openAnnulmentRefund((pending.userStatus as UserStatus).walletToken, null)
                    }
                    AppSection.QR_PAYMENT -> {
                        val walletToken = (pending.userStatus as UserStatus).walletToken
                        if (walletToken != null) {
                            val userSession = (viewModel.savedState as `$AutoValue_GlobalPositionSavedState`).userSession
                            // PaymentRols gets false first and, second, whether the session holds
                            // the qr_read permission. The welcome flag comes from the stored value
                            // for the user.
                            val intent = PaymentsWalletActivity.createIntent(
                                this,
                                userSession.toUserContext(walletToken.toToken()),
                                AppSessionStore.PreferencesSessionStore(this)
                                    .isWelcomeModoShown(
                                        (viewModel.buildUserData() as `$AutoValue_UserData`).systemUserId
                                    ),
                                false,
                                PaymentRols(
                                    false,
                                    userSession.hasPermission(
                                        getString(R.string.qr_read)
                                    )
                                )
                            )
                            startActivity(intent)
                        }
                    }

                    else -> {}
                }

            }
            is TransferStep.Error -> {
                // An error step carries a payment as its payload. It is sent to the refund screen
                // together with the wallet token kept in the saved state.
                val message = step.getPayload()
                openAnnulmentRefund(
                    (viewModel.savedState as `$AutoValue_GlobalPositionSavedState`).walletToken,
                    message
                )

            }
            else -> {}
        }
    }

    /**
     * Starts the annulment and refund screen only when both the token and the payment are
     * non-null, and does nothing otherwise. The screen gets the user context built from the
     * session and the token, plus whether the user holds the cancellation role.
     */
    fun openAnnulmentRefund(
        token: WalletToken?,
        payment: QrCodePayment?
    ) {
        if (token != null && payment != null) {
            val userContext = (viewModel.savedState as `$AutoValue_GlobalPositionSavedState`)
                .userSession.toUserContext(token.toToken())
            startActivity(
                AnnulmentRefundActivity.createIntent(
                    this,
                    userContext,
                    viewModel.hasModoRole(RoleType.ROL_CANCELATION),
                    payment,
                    false
                )
            )
        }

    }


}
