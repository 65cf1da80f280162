/*
 * Hosts the linked-bank-account debit flow. It reads a user session and an origin code from the
 * launching intent, initialises the activity-scoped LinkedAccountsViewModel with a transfer
 * repository, and observes the account load. Each CurrentStep received dismisses the progress
 * dialog opened in onCreate, then either sets up the navigation graph or shows an error. Fragments
 * such as the confirm screen share the same view model through the activity.
 */
package ar.bramevan.custom.oAuthDebit

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import ar.bramevan.DeepLinkHandlerActivity
import ar.bramevan.communication.services.common.values.UserSession

import unnamed.GeneralErrorFragment3
import unnamed.MacroUtils
import unnamed.ProgressDialogManager
import unnamed.GoTicketDirections
import unnamed.LinkedAccountsViewModel
import unnamed.LinkedAccountsViewModel.CurrentStep
import unnamed.TransferRepository

class OADebitActivity : DeepLinkHandlerActivity(), GeneralErrorFragment3.GeneralErrorListener {

    private lateinit var viewModel: LinkedAccountsViewModel
    /**
     * Null when the intent carries no ARG_USER_SESSION extra, in which case onCreate shows an
     * error whose action finishes the activity instead of initialising the view model.
     */
    private var userSession: UserSession? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(2131558447)

        setNavGraphId(R.id.oad_nav_graph, null)

        // Opened before loading starts, and closed by each named step case in handleStep.
        ProgressDialogManager.getInstance().showDialogWithMessage(this, getString(2131954747))

        viewModel = ViewModelProvider(this).get(LinkedAccountsViewModel::class.java)
        // -1 when the launcher passed no ARG_FROM_MENU.
        val source = intent.getIntExtra(ARG_FROM_MENU, -1)
        userSession = intent.getParcelableExtra(ARG_USER_SESSION)

        userSession?.let {
            viewModel.init(
                    repository = TransferRepository.DefaultTransferRepository(this),
                    rol = getString(R.string.rol_oauth_debit),
                    source = source,
                    userData = it
            )
            showMessage(getString(R.string.loading_accounts))
            viewModel.loadLinkedAccounts().observe(this, stepObserver)
        } ?: showErrorFragment(
                getString(R.string.error_data_problem),
                getString(R.string.btn_advance_go_start),
                MacroUtils.Severity.ERROR,
                null,
                false
        ) { finish() }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(2131623954, menu)
        return true
    }

    /**
     * The goTicket item navigates with GoTicketDirections built from two nulls, and any other item
     * gets the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
            if (item.itemId == ar.bramevan.virtualWallet.R.id.goTicket) {
                getNavController().navigate(GoTicketDirections(null, null))
                true
            } else {
                super.onOptionsItemSelected(item)
            }

    override fun getScreenTitle() = "MB"
    override fun getFunctionality() = "IngresoDinero"

    /**
     * Initialised at construction, so the observer already exists when onCreate subscribes it.
     */
    private val stepObserver = Observer(this@OADebitActivity::handleStep)

    /**
     * Steps not matched, including Loading, change nothing on screen.
     */
    private fun handleStep(step: CurrentStep) {
        when (step) {
            is CurrentStep.Started -> {
                dismissDialog()
                setupNavGraph(R.id.oad_nav_graph, 2131755020, 2131361801)
            }
            is CurrentStep.AccountsLoaded -> {
                dismissDialog()
                setupNavGraph(R.id.oad_nav_graph, 2131755020, 2131361808)
            }
            is CurrentStep.Done -> {
                dismissDialog()
                showConnectionError(true)
            }
            is CurrentStep.ErrorFinish -> {
                dismissDialog()
                showErrorMessage(step.message.cmmError.message.resolve(this), step.finishActivity)
            }
            is CurrentStep.ErrorMessage -> {
                dismissDialog()
                showErrorFragment(
                        step.message.cmmError.message.resolve(this),
                        getString(R.string.btn_advance_go_start),
                        MacroUtils.Severity.ERROR,
                        null,
                        false
                ) { finish() }
            }
            else -> {}
        }

        // After any step other than Loading is handled, currentStep is reset to Loading, so a
        // later observer of that LiveData does not act on the same step again. The Loading check
        // stops the reset from reposting endlessly if the observed LiveData is currentStep itself.
        if (step !is CurrentStep.Loading) viewModel.currentStep.postValue(
                CurrentStep.Loading()
        )
    }

    companion object {

        const val REMOTE_CONFIG_DELAY = "ingreso_dinero_tiempo_barra_progreso_coelsa"
        const val REMOTE_CONFIG_ROL_INGRESO = "ingreso_dinero_activacion"
        const val REMOTE_CONFIG_LIST_TESTERS_INGRESO = "ingreso_dinero_lista_testers"
        const val ARG_FROM_MENU = "arg_from_menu"
        const val OAUTH_DEBIT = 333
        const val ARG_USER_SESSION = "arg_user_session"
        const val GO_TICKET = 124
    }
}
