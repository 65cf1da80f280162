/*
 * Runs the QR activation flow, whose screens are hosted in a NavHostFragment. onCreate requires
 * user data and an account item in the intent and hands them to AccountViewModel2. It then picks
 * the start destination, either email acceptance when the mail is already valid or email data
 * entry otherwise, and passes that screen its inputs as graph argument defaults. The fragments
 * report progress through viewModel.activityStep, and handleActivityStep turns each state into a
 * message, a dialog, a navigation step or a finish with a result code. It then resets the state to
 * Empty.
 */
package ar.bramevan.custom.modoAcceptor

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgument
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import ar.bramevan.MacroActivityBase
import ar.bramevan.R
import ar.bramevan.communication.services.common.values.RespondentUser
import ar.bramevan.custom.challenge.emailAddress.`$AutoValue_DatosEmailParameters`
import ar.bramevan.custom.common.AccountItem
import ar.bramevan.custom.login.UserData
import ar.bramevan.custom.login.`$AutoValue_UserData`
import unnamed.AccountState2
import unnamed.AccountViewModel2
import unnamed.ContextHolder2
import unnamed.DatosEmailToActivateQRAcceptAction
import unnamed.MacroUtils
import unnamed.SecurityMode

class ActivateQRActivity : MacroActivityBase() {

    lateinit var viewModel: AccountViewModel2

    companion object {
        const val INITIAL_PARAMETERS = "initialParameters"
        const val NAVIGATOR_KEY = "navigator"
        const val CHANNEL = "node2z@net.technisys.RF.16.04@PR.58@DB-MB-BI"
        const val FUNCTIONALITY = "16-04"
        const val EMAIL_PARAMETERS = "email"
        const val ACCOUNT_ITEM = "accountItem"
        const val USER_DATA = "userData"
        const val HAS_VALID_MAIL = "validMail"
        const val QR_ACCOUNT = "qrAccount"
    }


    /**
     * Manejar los estados de la actividad.
     */
    private fun handleActivityStep(state: AccountState2) {
        // Only the listed states act here; Empty and any other state fall through to the reset
        // check below.
        when {
            state is AccountState2.Loading -> {
                when (state.loadingType) {
                    SecurityMode.DEFAULT -> unregisterListener()
                    SecurityMode.SECURIZANDO -> showMessage(getString(R.string.messageWaitingForResponse))
                    SecurityMode.CUSTOM -> {
                        // A custom loading state with no message falls back to a generic loading
                        // text.
                        showMessage(state.message ?: "Cargando...")
                    }
                }
            }

            state is AccountState2.Error -> {
                // The dialog callback hands its argument to finishIf, so closing the error dialog
                // can end the activity.
                showStatusDialog(state.errorCmm.toLocalizedMessage(this),
                    MacroUtils.Severity.ERROR,
                    ar.bramevan.R.string.errorGeneric
                ) { finishIf(true, it) }
            }
            state is AccountState2.Success -> {
                // Success finishes with result code 534 and no data, while a QR code finishes with
                // 533 and puts the account under QR_ACCOUNT, so the caller can tell the two
                // outcomes apart by the code alone.
                setResult(534)
                finish()
            }

            state is AccountState2.QrCode -> {
                val data = Intent()
                data.putExtra(QR_ACCOUNT, state.qrCodeAccount)

                setResult(533, data)
                finish()
            }
            state is AccountState2.EmailSent -> {
                // Moves to the acceptance screen with the sent email and a null second argument.
                getNavController().navigate(
                    DatosEmailToActivateQRAcceptAction(
                        state.email,
                        null
                    )
                )
            }
        }

        // Posting Empty replaces the last value the LiveData holds, so an observer that subscribes
        // again does not replay a finish or a navigation. Skipping the post when the state is
        // already Empty stops the reset from triggering itself.
        if (state !is AccountState2.Empty) {
            viewModel.activityStep.postValue(AccountState2.Empty())
        }
    }

    /**
     * Inicializar el componente NavHost de forma programática con el argumento necesario.
     */
    private fun setStartDestinationWithArgs(startDestinationId: Int, arguments: HashMap<String, Any>) {
        // Establecer el contenedor de navegación
        this.navHostFragmentResource = R.id.navHostEmailAcceptor

        // Obtener el NavHostFragment existente en el contenedor
        navHostFragment = supportFragmentManager.findFragmentById(navHostFragmentResource!!) as NavHostFragment

        // Inflar el grafo de navegación
        val navInflater: NavInflater? = navHostFragment?.navController?.navInflater
        val graph: NavGraph? = navInflater?.inflate(R.navigation.acceptor_navgraph)

        // Establecer cada argumento en el grafo como valor por defecto
        arguments.forEach { (key, value) ->
            val argument = NavArgument.Builder().setDefaultValue(value).build()
            // Each entry becomes a default value on the graph itself, so the start destination
            // receives it without explicit navigation arguments.
            graph?.addArgument(key, argument)
        }

        // Establecer el destino de inicio en el grafo.
        if (graph != null) {
            // The start destination is set before the graph is assigned, because assigning the
            // graph to the NavController navigates to its start destination. If the nav host
            // yields no graph, nothing is assigned.
            graph.setStartDestination(startDestinationId)
            navHostFragment?.navController?.graph = graph
        }
    }

    /**
     * Manejar el evento onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing user or account extra throws at once, so the rest of onCreate can rely on both
        // values.
        val userData: UserData =
            intent.getParcelableExtra(USER_DATA) ?: throw IllegalArgumentException(
                "Falta userContext"
            )

        val account: AccountItem =
            intent.getParcelableExtra(ACCOUNT_ITEM) ?: throw IllegalArgumentException(
                "Falta userContext"
            )
        // Without the extra, the flow takes the email-entry branch, and a missing email becomes an
        // empty string.
        val hasValidMail = intent.getBooleanExtra(HAS_VALID_MAIL, false)

        val accountEmail = intent.getStringExtra(EMAIL_PARAMETERS) ?: ""

        val contextHolder = ContextHolder2(this)

        viewModel = ViewModelProvider(this)[AccountViewModel2::class.java]
        // These are set before the graph is built below, because getActivateQRNavigator and the
        // respondent user built below depend on the view model's state.
        viewModel.repository = contextHolder
        viewModel.accountItem = account
        viewModel.userData = userData

        setContentView(R.layout.activity_activate_q_r)
        setupToolbar(true, getString(R.string.activate_send_title))
        val arguments = hashMapOf<String, Any>()
        if (hasValidMail) {
            arguments[EMAIL_PARAMETERS] = accountEmail
            setStartDestinationWithArgs(R.id.actionQrEmail1, arguments)
        } else {

            // When the user has no complete email address, updateMail is flagged in the view
            // model.
            if ((userData as `$AutoValue_UserData`).emailAddressComplete.isNullOrEmpty())
                viewModel.updateMail = true

            val navigator = viewModel.getActivateQRNavigator()
            arguments[NAVIGATOR_KEY] = navigator
            viewModel.mRespondentUser = RespondentUser.fromUserData(
                userData, "UFL", accountEmail, true, false
            )

            // The data-entry screen is configured with sm type 12 and with the summary options
            // switched off.
            val dataEmailParameters = `$AutoValue_DatosEmailParameters`
                .DatosEmailParametersBuilder()
                .setRespondentUser(viewModel.getRespondentUser())
                .setSmTypeInt(12)
                .setResumenEnabled(false)
                .setEmailAddress(getString(R.string.activate_send_title))
                .setShowIdResumen(false)
                .build()
            // The key matches INITIAL_PARAMETERS, so this entry arrives as the start screen's
            // initialParameters argument.
            arguments["initialParameters"] = dataEmailParameters
            setStartDestinationWithArgs(R.id.actionDatosMail2, arguments)
        }

        // Observation starts after the graph is set, and the observer is bound to this activity's
        // lifecycle.
        viewModel.activityStep.observe(this) {
            handleActivityStep(it)
        }
    }

    /**
     * Obtener el canal de la actividad.
     */
    override fun getScreenTitle(): String {
        // The CHANNEL constant is what this activity reports as its screen title.
        return CHANNEL
    }

    /**
     * Obtener la funcionalidad de la actividad.
     */
    override fun getFunctionality(): String {
        return FUNCTIONALITY
    }
}
