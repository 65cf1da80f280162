/*
 * Opens the pay-with-wallet part of the wallet for the user passed in the intent, optionally
 * behind the welcome dialog. onCreate takes any pending coupon id out of the multiprocess
 * preferences and builds the transfer and onboarding view models from the user extra. It then
 * either shows WalletPaymentDialog or calls setupScreen, which the dialog callbacks also call.
 * setupScreen observes the view model's activityStep and picks where the graph starts. When a
 * Loaded step arrives, handleActivityStep pushes a feed detail fragment and resets the step to
 * Empty.
 */
package ar.bramevan.custom.wallet.collect.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import ar.bramevan.R
import ar.bramevan.custom.wallet.WalletAuthBasicActivity
import ar.bramevan.custom.wallet.dashboard.ui.FeedDetailFragment
import ar.bramevan.custom.wallet.onboarding.PendingWalletAction
import ar.bramevan.util.MultiprocessPreferences
import ar.bramevan.virtualWallet.common.`$AutoValue_UserContext`
import ar.bramevan.virtualWallet.common.UserContext
import com.google.gson.Gson
import unnamed.ActionAccountOnboarding3
import unnamed.AppSessionStore
import unnamed.AuthTokenType
import unnamed.FeedState
import unnamed.OnboardingViewModel
import unnamed.VirtualWalletGatewayImpl
import unnamed.ViewModelFactory3
import unnamed.WalletPaymentDialog
import unnamed.WalletRepository
import unnamed.WalletRepository2
import unnamed.WalletTransferViewModel
import unnamed.WalletTransferViewModelFactory

class CollectPayActivity : WalletAuthBasicActivity(),
    WalletPaymentDialog.OnWalletPaymentDialogInteractionListener {

    /**
     * Set only when the user extra is present; setupScreen and onDontShowAgain read it, so the
     * extra must be supplied.
     */
    lateinit var viewModel: WalletTransferViewModel
    /**
     * Copied from the ONBOARDING_REQUIRED extra; setupScreen reads it to choose the start of the
     * graph.
     */
    var onboardingReq = false

    companion object {
        const val ARG_USER = "userData"
        const val ONBOARDING_REQUIRED = "onboardingRequired"
        const val SHOW_WELCOME = "showWelcome"

        @JvmStatic
        fun createIntent(
            context: Context,
            userData: UserContext?,
            onboardingRequired: Boolean,
            showWelcome: Boolean
        ): Intent =
            Intent(context, CollectPayActivity::class.java).apply {
                putExtra(ARG_USER, userData)
                putExtra(ONBOARDING_REQUIRED, onboardingRequired)
                putExtra(SHOW_WELCOME, showWelcome)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
    }

    override fun getFunctionality(): String = "PAGA"

    override fun getCipherState(): AuthTokenType = AuthTokenType.TOKEN_PRISMA


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val savedState = AppSessionStore.PreferencesSessionStore(this)
        val repository = VirtualWalletGatewayImpl()
        val userData = intent.getParcelableExtra<UserContext>(ARG_USER)
        // Unlike the ask-money screen, the welcome flag here is taken from the extra alone, with
        // no fromWelcome condition.
        val showWelcome = intent.getBooleanExtra(SHOW_WELCOME, false)
        onboardingReq = intent.getBooleanExtra(ONBOARDING_REQUIRED, false)
        blockBackButtonOnHideShowUp = true

        userData?.let {
            // Read the pending coupon and clear it so it is only used once
            val couponId = MultiprocessPreferences.getDefaultSharedPreferences(savedState.ctx)
                .getString("cupon_in_process", "")
            MultiprocessPreferences.getDefaultSharedPreferences(savedState.ctx)
                .putString("cupon_in_process", "")
            // The coupon id read above is handed to the view model factory, which is the only
            // place this activity uses it.
            val factory = WalletTransferViewModelFactory(repository, it, couponId)
            viewModel = ViewModelProvider(this, factory).get(WalletTransferViewModel::class.java)

            val savedState = AppSessionStore.PreferencesSessionStore(this)
            val factory2 = ViewModelFactory3(
                WalletRepository2(savedState),
                WalletRepository(),
                it,
                false
            )
            // The returned instance is not stored; it is kept in the activity's ViewModelStore for
            // later lookups scoped to this activity.
            ViewModelProvider(this, factory2).get(OnboardingViewModel::class.java)
        }
        setContentView(R.layout.global_screen)
        if (showWelcome) {
            val dialog = WalletPaymentDialog.newInstance(
                true,
                true,
                null,
                false
            )
            // The tag check avoids showing a second dialog when the fragment manager already holds
            // one with this tag, for example after the activity is recreated.
            if (supportFragmentManager.findFragmentByTag("modal_modo") == null) {
                dialog.show(supportFragmentManager, "modal_modo")
            }
        } else {
            setupScreen()
        }
    }
    override fun onValidate(action: PendingWalletAction?) {}

    override fun verifyUser(userContext: UserContext, value1: Int, value2: Int) {}

    override fun onClose() {
        setupScreen()
    }

    override fun onDontShowAgain() {
        val savedState = AppSessionStore.PreferencesSessionStore(this)
        // Stores false for the user's systemUserId through the session store, then opens the
        // screen as onClose does.
        savedState.setWelcomeModoShown(
            false,
            (viewModel.userData as `$AutoValue_UserContext`).systemUserId
        )
        setupScreen()
    }

    fun setupScreen() {

        // Registered before the graph is set, with this activity as lifecycle owner, so step
        // changes are delivered only while the activity is at least started.
        viewModel.activityStep.observe(this) { step ->
            handleActivityStep(step)
        }
        // With onboarding required, the graph starts at initial_fragment with the send-money
        // title, and openOnboardingAccount is posted 300 ms later on the main looper. Otherwise
        // the same graph starts at home_pay with no arguments.
        if (onboardingReq) {
            val arguments = HashMap<String, Any>()
            arguments["title"] = getString(R.string.send_money_title)
            setupNavGraphWithArguments(
                R.id.fragmentContainerView,
                R.navigation.pay_with_wallet_navigation,
                R.id.initial_fragment,
                arguments
            )
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                openOnboardingAccount()
            }, 300)

        } else {
            setNavGraphWithStart(
                R.id.fragmentContainerView,
                R.navigation.pay_with_wallet_navigation,
                R.id.home_pay
            )
        }
    }

    private fun openOnboardingAccount() {
        val action = ActionAccountOnboarding3(
            getString(R.string.send_money_title),
            R.id.flowResumeFromInitialOB
        )
        navigateTo(action)
    }

    /**
     * Reacts to each value of activityStep: only Loaded opens a screen, and every value other than
     * Empty is reset afterwards.
     */
    private fun handleActivityStep(step: FeedState) {
        when (step) {
            is FeedState.Loaded -> {
                Gson().toJson(step.feedData)
                val fragmentTransaction: FragmentTransaction = supportFragmentManager
                    .beginTransaction()
                // Replaces whatever fills the container with a FeedDetailFragment for the loaded
                // feed data. Adding the transaction to the back stack under "ticket" lets back
                // return to the previous content.
                fragmentTransaction.replace(
                    R.id.fragmentContainerView,
                    FeedDetailFragment.newInstance(step.feedData.feedData)
                )
                fragmentTransaction.addToBackStack("ticket")
                fragmentTransaction.commit()
            }
            else -> {}
        }
        // Resetting to Empty keeps a Loaded value from being delivered again when the observer
        // becomes active anew, since LiveData re-delivers its latest value. postValue runs this
        // method once more with Empty, and the check ends the chain there: Loaded, then Empty is
        // posted, then Empty arrives and nothing more is posted.
        if (step !is FeedState.Empty) {
            viewModel.activityStep.postValue(FeedState.Empty())
        }
    }
}
