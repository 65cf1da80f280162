/*
 * Runs the card complaint flow. On creation it reads the card item, user data and an entry-point
 * code from the launching intent and passes them to a CreditCardPauseViewModel. Only after that
 * does it attach the pause navigation graph to the complaintCreditCardNavHost container and start
 * observing the view model's activityStep, which sends an ErrorStep to the general error screen.
 * The top menu's FAQ entry opens the FAQ destination with a topic key picked from the destination
 * shown at that moment.
 */
package ar.bramevan.custom.creditCard.complaintCreditCard

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ar.bramevan.MacroActivityBase
import ar.bramevan.R
import ar.bramevan.custom.common.CardItem
import ar.bramevan.custom.login.UserData
import unnamed.CreditCardPauseViewModel
import unnamed.ClickTracker
import unnamed.ClickTracker2
import unnamed.CreditCardComplaintDirections
import unnamed.CreditCardGeneralSuccessDirections
import unnamed.SecurityHeaderLoader

/**
 * Actividad principal para apertura de denuncia de tarjeta
 *
 */
class CreditCardComplaintActivity : MacroActivityBase() {

    /**
     * The card the flow works on, read from the "creditCardItem" extra. Its display name fills the
     * title, and it is passed to the view model with !!, so the launching intent must carry it or
     * onCreate throws.
     */
    var mCardItem: CardItem? = null
    /**
     * Parcelable read from the "userData" extra.
     */
    var userData2: UserData? = null

    lateinit var creditCardPauseViewModel: CreditCardPauseViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.credit_card_pause_activity)
        mCardItem = intent.getParcelableExtra("creditCardItem")
        userData2 = intent.getParcelableExtra("userData")
        // Entry-point code that should be one of FROM_DETAIL_MENU, FROM_LINK or FROM_ACCOUNT_MENU.
        // It falls back to 0 when the extra is absent, and 0 matches none of them.
        val fromArg = intent.getIntExtra(ARG_FROM, 0)

        //Titulo a nivel Actividad.
        val title = getString(R.string.title_credit_card_kebab_complaint)
        setCustomTitle(true, title, mCardItem?.getDisplayName(this), R.drawable.ic_credit_card_complaint)

        //se instancia el view model
        creditCardPauseViewModel = ViewModelProvider(this).get(CreditCardPauseViewModel::class.java)
        // The empty map and the false flag are positional arguments whose meaning lies in the view
        // model. buildUserData() must return non-null here or the !! throws.
        creditCardPauseViewModel.initialize(
            SecurityHeaderLoader(this),
            mCardItem!!,
            buildUserData()!!,
            hashMapOf(),
            false,
            fromArg //Utilizado para manejo de la navegación al principio y el final del flujo.
        )
        // The graph is set after initialize, so the flow's screens start with the view model
        // already filled.
        setNavGraphId(R.id.complaintCreditCardNavHost, R.navigation.nav_graph_credit_card_pause)
        creditCardPauseViewModel.activityStep.observe(this, stepObserver)
    }

    /**
     * Kept in a property so one Observer instance is registered in onCreate. It hands every
     * emitted step to showStepError.
     */
    private val stepObserver = Observer<CreditCardPauseViewModel.ActivityStep> {
        showStepError(it)
    }

    private fun showStepError(step: CreditCardPauseViewModel.ActivityStep) {
        // Only ErrorStep leads to navigation, and other steps are ignored. The error screen
        // receives the literal "ERROR" plus the resolved message, or an empty string when the
        // error or its message is null.
        when (step) {
            is CreditCardPauseViewModel.ActivityStep.ErrorStep -> {
                getNavController().navigate(CreditCardGeneralSuccessDirections.actGoToCreditCardGeneralErrorScreen(
                    "ERROR",
                    step.error?.message?.resolve(this) ?: "")
                )
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Opciones de menu Superior
        menuInflater.inflate(R.menu.menu_options_creditcard, menu)
        return true
    }

    /**
     * The ClickTracker entry and the ClickTracker2 exit bracket the handling. Because the exit is
     * in finally, it runs whether this returns true, delegates to super, or navigate throws.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        ClickTracker.enterOptionsItemSelected(item)
        try {
            return when (item.itemId) {
                R.id.menu_credit_card_faq -> {

                    // Topic key for the FAQ screen. The fail screen maps to "consulta_ubicacion"
                    // and the pause success screen to "consulta_domicilio". Any other destination,
                    // or no destination at all, gives null.
                    val navigationPoint: String? =
                        when (getNavController().currentDestination?.id) {
                            R.id.creditCardComplaintFail -> "consulta_ubicacion"
                            R.id.creditCardComplaintPauseSuccess -> "consulta_domicilio"
                            else -> {
                                // Nothing to do here.
                                null
                            }
                        }
                    getNavController().navigate(CreditCardComplaintDirections.actCreditCardComplainToFaq(navigationPoint))
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
        } finally {
            ClickTracker2.exit(ClickTracker2.ClickEvent.OptionsItemSelected)
        }
    }

    override fun getFunctionality(): String {
        return getString(R.string.rol_robo_extravio_tc)
    }

    override fun getScreenTitle(): String {
        return "MB"
    }

    companion object {

        const val STEP1 = "STEP1"
        const val STEP2 = "STEP2"


        /**
         * Intent extra key for the entry-point code that onCreate reads, defaulting to 0.
         */
        const val ARG_FROM = "arg_from"

        //Valor para indicar que se abrio la pantalla por un deep link..
        const val FROM_LINK = 2

        //Valor para indicar que se abrio la pantalla por un el detalle de tarjeta.
        const val FROM_DETAIL_MENU = 1

        //Valor para indicar que se abrio la pantalla la app desde la pantalla de cuentas.
        const val FROM_ACCOUNT_MENU = 3
    }
}
