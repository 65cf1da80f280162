package ar.bramevan.custom.wallet.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import ar.bramevan.R
import ar.bramevan.communication.services.common.values.AutoValue_WalletToken
import ar.bramevan.custom.wallet.WalletBaseActivity
import ar.bramevan.custom.wallet.collect.ask.CollectAskActivity
import ar.bramevan.custom.wallet.collect.pay.CollectPayActivity
import ar.bramevan.custom.wallet.dashboard.ModoDashboardActivity
import ar.bramevan.custom.wallet.payments.PaymentsWalletActivity
import ar.bramevan.custom.wallet.sendMoney.SendMoneyActivity
import ar.bramevan.virtualWallet.common.`$AutoValue_UserContext`
import ar.bramevan.virtualWallet.common.Token
import ar.bramevan.virtualWallet.common.UserContext
import ar.bramevan.virtualWallet.p2m.viewmodel.PaymentRols
import unnamed.AnalyticsTracker2
import unnamed.AppSection
import unnamed.AppSessionStore
import unnamed.OnboardingViewModel
import unnamed.WalletTokenFlow
import unnamed.TokenCallback
import unnamed.ViewModelFactory3
import unnamed.WalletRepository
import unnamed.WalletRepository2

/**
 * This activity is part of the onboarding flow. It redirects the user to the desired
 * functionality after a successful onboarding.
 * */
class OnboardingWalletActivity : WalletBaseActivity(), TokenCallback {

    lateinit var viewModel: OnboardingViewModel
    private var mWalletAction = PendingWalletAction(AppSection.SEND_MONEY)
    private var fromWelcome = false
    private var userContext: UserContext? = null
    private var paymentRols: PaymentRols? = null

    /**
     * When a token is obtained it is stored in the session store and the user is
     * redirected according to the received flow.
     */
    override fun onTokenReceived(token: Token, flow: WalletTokenFlow) {
        val sessionStore = AppSessionStore.PreferencesSessionStore(this)
        // The token is stored before branching, so every flow below, including the result-only
        // ones, leaves a saved token behind.
        sessionStore.setWalletToken(AutoValue_WalletToken(token.refreshToken, token.accessToken,
                                                          token.expiresIn, token.tokenType))

        when (flow) {
            WalletTokenFlow.LOGIN_SUCCESS -> {
                val walletAction = mWalletAction.walletAction
                // REGISTER and ONBOARDING are never handed back as pending actions; for them the
                // caller only gets RESULT_DASHBOARD.
                if (walletAction != AppSection.REGISTER && walletAction != AppSection.ONBOARDING) {
                    finishWithResult()
                } else {
                    setResult(RESULT_DASHBOARD.toInt())
                    finish()
                }
            }

            WalletTokenFlow.ONBOARDING_SUCCESS -> {
                // Coming from the welcome screen, this activity opens the destination itself.
                // Otherwise it only reports a result to the caller.
                if (fromWelcome) {
                    // Rebuild the user context with the received token
                    val tokenizedContext = userContext!!.toBuilder()
                    tokenizedContext.setToken(token)
                    userContext = tokenizedContext.build()
                    when (mWalletAction.walletAction) {
                        AppSection.CHECK_ACCOUNT_BALANCE -> {
                            val intent =
                                PaymentsWalletActivity.createIntent(this, userContext, false, fromWelcome,
                                                                 paymentRols)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            finish()
                        }

                        AppSection.COLLECT_ASK_TO_PAY_MONEY -> {
                            val intent =
                                CollectAskActivity.createIntent(this, userContext, false, false, fromWelcome)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            finish()
                        }

                        AppSection.WALLET_DASHBOARD -> {
                            val dashboardIntent = ModoDashboardActivity.newIntent(this,
                                                                                  globalPositionSavedState)
                            dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(dashboardIntent)
                            finish()
                        }

                        AppSection.COLLECT_MY_QR_DASHBOARD -> {
                            val intent =
                                CollectPayActivity.createIntent(this, userContext, false, false)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            finish()
                        }

                        // SEND_MONEY opens the send money screen directly.
                        AppSection.SEND_MONEY -> {
                            finishOrSendMoney(false)
                        }

                        // COLLECT_MY_QR_PAY is not opened here; it goes back to the caller as a
                        // pending action even when fromWelcome is true.
                        AppSection.COLLECT_MY_QR_PAY -> {
                            finishOrSendMoney(true)
                        }
                        else -> finish()
                    }
                } else {
                    finishWithResult()
                }
            }

            // The caller uses RESULT_GO_HOME to leave the wallet flow.
            WalletTokenFlow.ONBOARDING_REQUIRED -> {
                setResult(RESULT_GO_HOME.toInt())
                finish()
            }
        }
    }

    /**
     * Four sections return RESULT_PENDING_ACTION with the whole PendingWalletAction under
     * WALLET_ACTION. WALLET_DASHBOARD returns RESULT_DASHBOARD. Any other section finishes without
     * setting a result, so the caller sees RESULT_CANCELED unless a result was set before.
     */
    private fun finishWithResult() {
        when (mWalletAction.walletAction) {
            AppSection.SEND_MONEY,
            AppSection.COLLECT_MY_QR_PAY,
            AppSection.CHECK_ACCOUNT_BALANCE,
            AppSection.COLLECT_ASK_TO_PAY_MONEY -> {
                val intent = Intent()
                intent.putExtra(WALLET_ACTION, mWalletAction)
                setResult(RESULT_PENDING_ACTION.toInt(), intent)
            }
            AppSection.WALLET_DASHBOARD -> {
                setResult(RESULT_DASHBOARD.toInt())
            }
            else -> {
            }
        }
        finish()
    }

    private fun finishOrSendMoney(shouldFinish: Boolean) {
        if(shouldFinish) {
            finishWithResult()
        } else {
            val intent = SendMoneyActivity.createIntent(this, userContext, false, fromWelcome, false)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
    }

    override fun getFunctionality(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sessionStore = AppSessionStore.PreferencesSessionStore(this)
        val walletRepository = WalletRepository2(sessionStore)
        val securityRepo = WalletRepository()

        blockBackButtonOnHideShowUp = true
        userContext = intent.getParcelableExtra(USER_CONTEXT)
        fromWelcome = intent.getBooleanExtra(FROM_WELCOME, false)
        paymentRols = intent.getParcelableExtra(PAYMENT_ROLS)
        // A null WALLET_ACTION extra, which newIntent allows, ends up as SEND_MONEY with
        // onboardingAccountRequired false.
        intent.getParcelableExtra<PendingWalletAction>(WALLET_ACTION)?.run {
            mWalletAction = this
        } ?: run {
            // Use AppSection.SEND_MONEY as a fallback in case it is needed
            mWalletAction = PendingWalletAction(AppSection.SEND_MONEY)
        }
        // The view model is only created when a user context was received
        userContext?.run {
            // viewModel is lateinit and stays unset when no user context arrives, so any read of
            // it then throws UninitializedPropertyAccessException.
            viewModel = ViewModelProvider(this@OnboardingWalletActivity,
                                          ViewModelFactory3(walletRepository,
                                                            securityRepo,
                                                            this,
                                                            fromWelcome)).get(OnboardingViewModel::class.java)
            // A null entityMis is sent to analytics as an empty string.
            AnalyticsTracker2.setEntity((this as `$AutoValue_UserContext`).entityMis ?: "")
        }
        setContentView(R.layout.activity_loading_onboarding)
    }

    override fun navigateTo(action: String) {
        // Analytics are skipped on the welcome path, in showTitle as well.
        if (!fromWelcome) {
            AnalyticsTracker2.logAction(this, action)
        }
    }

    override fun showTitle(item: String) {
        if (!fromWelcome) {
            AnalyticsTracker2.logItem(this, item)
        }
    }

    companion object {
        /**
         * Key used to pass the user context to this Activity. It's required
         * to build the OnboardingViewModel
         * */
        const val USER_CONTEXT = "userContext"

        /**
         * Key used to specify which is the action the user is performing in the Wallet. It's used
         * to push the User into the desired flow
         * */
        const val WALLET_ACTION = "walletAction"

        const val FROM_WELCOME = "fromWelcome"

        const val PAYMENT_ROLS = "paymentRols"

        /**
         * Result code used when the user should be taken to the wallet dashboard
         * */
        const val RESULT_DASHBOARD = 334

        /**
         * RESULT_GO_HOME, RESULT_PENDING_ACTION and RESULT_DASHBOARD must stay distinct, because
         * the caller tells the outcomes apart only by these codes.
         */
        const val RESULT_GO_HOME = 336

        const val RESULT_PENDING_ACTION = 337

        /**
         * Creates a valid intent for [OnboardingWalletActivity]
         * */
        @JvmStatic
        fun newIntent(context: Context,
                      userContext: UserContext,
                      onboardingContext: PendingWalletAction?,
                      fromWelcome: Boolean,
                      paymentRols: PaymentRols?): Intent {
            // The nullable onboardingContext and paymentRols are stored as null entries. onCreate
            // reads them back as null and replaces a missing action with SEND_MONEY.
            return Intent(context, OnboardingWalletActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putParcelable(USER_CONTEXT, userContext)
                    putParcelable(WALLET_ACTION, onboardingContext)
                    putBoolean(FROM_WELCOME, fromWelcome)
                    putParcelable(PAYMENT_ROLS, paymentRols)
                })
            }
        }
    }
}
