/*
 * Hosts the account-management navigation graph for a user passed in the launching intent.
 * onCreate builds one WalletRepository and shares it between the accounts and cards view models.
 * Both are created with the user context and the management permission, which defaults to true
 * when the extra is absent. The welcome sheet, tagged firstUse, is then shown when the session
 * store's flag for that user's systemUserId is true. A true choice in the sheet sets that flag to
 * false.
 */
package ar.bramevan.custom.wallet.accountManagment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import ar.bramevan.R
import ar.bramevan.custom.wallet.WalletBaseActivity
import ar.bramevan.virtualWallet.common.`$AutoValue_UserContext`
import ar.bramevan.virtualWallet.common.UserContext
import unnamed.AccountsManagerViewModel
import unnamed.AppSessionStore
import unnamed.CardsManagementViewModel
import unnamed.RepositoryViewModelFactory3
import unnamed.UserViewModelFactory
import unnamed.WalletRepository
import unnamed.WelcomeManagerDialogFragment

class AccountManagmentActivity : WalletBaseActivity(), WelcomeManagerDialogFragment.OnWelcomeManagerInteractionListener {

    lateinit var viewModelAccounts: AccountsManagerViewModel
    lateinit var viewModelCards: CardsManagementViewModel

    override fun getFunctionality(): String {
        return FUNCTIONALITY
    }

    lateinit var psm: AppSessionStore

    override fun onManagerChoice(isNextStep: Boolean?) {
        if(isNextStep == true){
            // The flag is stored per systemUserId, which is read through the AutoValue
            // implementation class.
            psm.setShowWelcomeManagerModo(false, (viewModelAccounts.userData as `$AutoValue_UserContext`).systemUserId)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repository = WalletRepository()
        // Both view models are created only when this extra is present.
        val data = intent.getParcelableExtra<UserContext>(USER_DATA)
        val hasPermission = intent.getBooleanExtra(HAS_PERMISSION,true)

        data?.let {
            viewModelAccounts = ViewModelProvider(this, RepositoryViewModelFactory3(repository, it, hasPermission))[AccountsManagerViewModel::class.java]
            viewModelCards = ViewModelProvider(this, UserViewModelFactory(repository, it, hasPermission))[CardsManagementViewModel::class.java]

        }
        setContentView(R.layout.activity_account_managment)

        setNavGraph(R.id.accountManagementHost, R.navigation.nav_graph_account_managment)
        psm =
            AppSessionStore.PreferencesSessionStore(
                this
            )

        // Checking for the firstUse tag stops a sheet already restored after recreation from being
        // shown a second time.
        if (psm.isWelcomeManagerModoShown((viewModelAccounts.userData as `$AutoValue_UserContext`).systemUserId)
            && supportFragmentManager.findFragmentByTag("firstUse") == null) {
            val sheetFragment = WelcomeManagerDialogFragment()
            val arg = Bundle()
            arg.putBoolean("fullScreen", true)
            sheetFragment.arguments = arg
            sheetFragment.show(supportFragmentManager, "firstUse")

        }
    }

    companion object {
        /**
         * Reported by getFunctionality for this screen.
         */
        const val FUNCTIONALITY = "accountManagment"
        const val USER_DATA = "userData"
        const val HAS_PERMISSION = "hasManagmentPermission"

        /**
         * The user context and the management permission travel under the keys read in onCreate.
         */
        @JvmStatic
        fun launchIntent(context: Context, userData: UserContext, hasPermission: Boolean): Intent =
            Intent(context, AccountManagmentActivity::class.java).apply {
                putExtra(USER_DATA, userData)
                putExtra(HAS_PERMISSION, hasPermission)
            }
    }
}
