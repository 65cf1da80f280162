/*
 * Opens the ask-money part of the wallet for the user passed in the intent, either behind a
 * welcome dialog or straight into the navigation graph. onCreate builds the accounts and
 * onboarding view models from the user extra. It then either shows WalletPaymentDialog or calls
 * setupScreen, and the dialog's onClose and onDontShowAgain callbacks call setupScreen afterwards.
 * setupScreen sets the graph and then either loads the accounts or, when onboarding is required,
 * jumps into the onboarding resume flow.
 */
package ar.bramevan.custom.wallet.collect.ask

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import ar.bramevan.R
import ar.bramevan.custom.wallet.WalletAuthBasicActivity
import ar.bramevan.custom.wallet.onboarding.PendingWalletAction
import ar.bramevan.virtualWallet.common.`$AutoValue_UserContext`
import ar.bramevan.virtualWallet.common.UserContext
import unnamed.ActionAccountOnboarding2
import unnamed.AccountsViewModel
import unnamed.AppSessionStore
import unnamed.AuthTokenType
import unnamed.CollectAskResultHandler
import unnamed.ErrorDialogHandler
import unnamed.OnboardingViewModel
import unnamed.RepositoryViewModelFactory2
import unnamed.VirtualWalletRepository
import unnamed.ViewModelFactory3
import unnamed.WalletPaymentDialog
import unnamed.WalletRepository
import unnamed.WalletRepository2

class CollectAskActivity : WalletAuthBasicActivity(), WalletPaymentDialog.OnWalletPaymentDialogInteractionListener {

    /**
     * Set only inside onCreate when the user extra is present; setupScreen and onDontShowAgain
     * read it, so both need that extra to have been supplied.
     */
    lateinit var viewModel: AccountsViewModel
    /**
     * Copied from the ONBOARDING_REQUIRED extra in onCreate; setupScreen reads it to choose
     * between resuming onboarding and loading accounts.
     */
    var onboardingReq = false

    fun setupScreen() {
        val arguments = HashMap<String, Any>()
        arguments["title"] = getString(R.string.ask_money_title)
        setupNavGraphWithArguments(
            R.id.fragmentContainerView,
            R.navigation.collect_ask_money_navigation,
            R.id.initial_fragment,
            arguments
        )
        // When onboarding is required, accounts are not loaded here. Instead resumeOnboarding is
        // posted on the main looper with a 300 ms delay, so it runs after this call has returned
        // and after the graph above has been set.
        if (onboardingReq) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                resumeOnboarding()
            }, 300)

        } else {
            // Otherwise the view model loads the accounts, reporting success to
            // CollectAskResultHandler and failures to ErrorDialogHandler, both bound to this
            // activity.
            viewModel.loadAccounts(
                CollectAskResultHandler(this),
                ErrorDialogHandler(this)
            )
        }
    }

    companion object {
        const val ARG_USER = "userData"
        const val ONBOARDING_REQUIRED = "onboardingRequired"
        const val SHOW_WELCOME = "showWelcome"
        const val FROM_WELCOME = "fromWelcome"

        @JvmStatic
        fun createIntent(
            context: Context,
            userData: UserContext?,
            onboardingRequired: Boolean,
            showWelcome: Boolean,
            fromWelcome: Boolean
        ): Intent =
            Intent(context, CollectAskActivity::class.java).apply {
                putExtra(ARG_USER, userData)
                putExtra(ONBOARDING_REQUIRED, onboardingRequired)
                putExtra(SHOW_WELCOME, showWelcome)
                putExtra(FROM_WELCOME, fromWelcome)
                // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a Context that is not an
                // Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
    }

    override fun getFunctionality(): String = "PEDI"

    override fun getCipherState(): AuthTokenType = AuthTokenType.TOKEN_PRISMA


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val repository = VirtualWalletRepository()
        val userData = intent.getParcelableExtra<UserContext>(ARG_USER)
        // fromWelcome defaults to true when the extra is absent, but showWelcome needs both flags.
        // The dashboard passes fromWelcome as false, so from there showWelcome is false whatever
        // SHOW_WELCOME holds, and setupScreen runs at once.
        val fromWelcome = intent.getBooleanExtra(FROM_WELCOME, true)
        val showWelcome = intent.getBooleanExtra(SHOW_WELCOME, false) && fromWelcome
        onboardingReq = intent.getBooleanExtra(ONBOARDING_REQUIRED, false)

        userData?.let {
            val factory = RepositoryViewModelFactory2(
                repository,
                it,
                fromWelcome
            )
            viewModel = ViewModelProvider(this, factory).get(AccountsViewModel::class.java)

            val savedState = AppSessionStore.PreferencesSessionStore(this)
            val onboardingFactory = ViewModelFactory3(
                WalletRepository2(savedState),
                WalletRepository(),
                it,
                false
            )
            // The result is not kept; get creates the OnboardingViewModel with this factory in the
            // activity's ViewModelStore, so later lookups scoped to this activity receive that
            // instance.
            ViewModelProvider(this, onboardingFactory).get(OnboardingViewModel::class.java)
        }
        blockBackButtonOnHideShowUp = true
        setContentView(R.layout.global_screen)
        if (showWelcome) {
            val dialog = WalletPaymentDialog.newInstance(
                true,
                true,
                null,
                true
            )
            // The tag check keeps a second dialog from being shown when one with this tag is
            // already in the fragment manager, as after the activity is recreated and the manager
            // restores it.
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
        // Stores false for the user's systemUserId in the session store, then continues into the
        // screen as onClose does.
        savedState.setWelcomeModoShown(
            false,
            (viewModel.userData as `$AutoValue_UserContext`).systemUserId
        )
        setupScreen()
    }

    /**
     * Navigates into the onboarding resume destination with the ask-money title, after setting
     * updateRequired on the accounts view model; it is called only from the delayed post in
     * setupScreen.
     */
    private fun resumeOnboarding() {
        val action = ActionAccountOnboarding2(
            getString(R.string.ask_money_title),
            R.id.flowResumeFromInitialOB,
            null
        )

        viewModel.updateRequired = true
        navigateTo(action)
    }
}
