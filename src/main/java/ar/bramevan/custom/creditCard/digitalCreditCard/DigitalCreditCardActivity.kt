/*
 * Hosts the digital credit card flow. It reads the card and user from the intent and sets up the
 * activity-scoped CreditCardPauseViewModel, which its fragments share. It builds the navigation
 * graph only after the insurance-company enum list is available. That list comes either from the
 * ViewModel's cache or from a coroutine load, and both paths feed one LiveData observed here. The
 * ViewModel's step and popup streams are observed too, so an error either opens the error
 * destination or shows a dialog.
 */
package ar.bramevan.custom.creditCard.digitalCreditCard

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import ar.bramevan.MacroActivityBase
import ar.bramevan.R
import ar.bramevan.custom.common.CardItem
import ar.bramevan.custom.login.UserData
import kotlinx.coroutines.launch
import unnamed.CreditCardPauseViewModel
import unnamed.CreditCardDigitalErrorDirections
import unnamed.InsuranceCompany2
import unnamed.LifecycleCallbacks
import unnamed.MacroUtils
import unnamed.OnDigitalCreditCardFragmentInteractionListener
import unnamed.SecurityHeaderLoader
import unnamed.loadEnums

class DigitalCreditCardActivity : MacroActivityBase(), LifecycleCallbacks, OnDigitalCreditCardFragmentInteractionListener
{
    companion object {
        /**
         * Preference key read in onEnumsLoaded to pick the start destination; the default is true
         * when the key is absent.
         */
        const val INFO_CARD_TC = "INFO_CARD_TC"
        const val MASTER = "MASTER"
        const val VISA = "VISA"
        const val AMEX = "AMEX"
    }

    // Obtained through ViewModelProvider(this), so the fragments reach the same instance with
    // activityViewModels().
    lateinit var creditCardPauseViewModel: CreditCardPauseViewModel
    var mCardItem: CardItem? = null
    var userData2: UserData? = null

    // Called by the error fragment's retry button and by goToHome, and both simply close the
    // activity.
    override fun onFinishRequested() {
        finish()
    }

    override fun goToHome() {
        finish()
    }

    override fun getScreenTitle() = "MB"
    
    override fun getFunctionality(): String = getString(R.string.rol_tarjeta_credito_virtual)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deuda)
        mCardItem = intent.getParcelableExtra("creditCardItem")
        userData2 = intent.getParcelableExtra("userData")
        val titulo = mCardItem?.brandLongDesc
        setCustomTitle(true, titulo, mCardItem?.getDisplayName(this), R.drawable.logo_digital)
        // Both extras are force-unwrapped below, so starting this activity without
        // "creditCardItem" or "userData" throws a NullPointerException here.
        creditCardPauseViewModel =
            ViewModelProvider(this).get(CreditCardPauseViewModel::class.java)
        creditCardPauseViewModel.initialize(
            SecurityHeaderLoader(this),
            mCardItem!!, userData2!!, HashMap(),false, null
        )
        unregisterListener()
        // The enums are fetched only once; afterwards the cached list is reused
        val liveData = MutableLiveData<ArrayList<InsuranceCompany2>?>()
        // On recreation the ViewModel survives, so a cached list skips the network load and is
        // reposted directly.
        val cachedData = creditCardPauseViewModel.enumsTarjetaVirtual
        if (cachedData == null) {
            creditCardPauseViewModel.viewModelScope.launch {
                loadEnums(creditCardPauseViewModel, liveData)
            }
        } else {
            liveData.postValue(cachedData)
        }
        // Observing after the post still delivers the value, because LiveData hands its latest
        // value to a new active observer. Both observers are property initializers, so they
        // already exist when onCreate runs.
        liveData.observe(this, enumsObserver)
        creditCardPauseViewModel.activityStep.observe(this, stepObserver)
        creditCardPauseViewModel.messagePopup.observe(this) { message ->
            onMessagePopup(message)
        }
    }

    private fun onEnumsLoaded(enums: ArrayList<InsuranceCompany2>?) {
        // Closes the progress dialog whether or not the load produced data.
        dismissDialog()
        // With a null or empty list no graph is set up and no fragment is shown, so the screen
        // stays without content.
        if (!enums.isNullOrEmpty()) {
            setupNavGraph(
                R.id.digital_credit_card_fragment,
                R.navigation.digital_credit_card_nav_graph,
                if (getPreference(INFO_CARD_TC, true)) {
                    R.id.digital_credit_card_fragment2
                } else {
                    R.id.digital_credit_card_info_fragment
                }
            )
        }
    }

    private val enumsObserver = Observer<ArrayList<InsuranceCompany2>?> { enums -> onEnumsLoaded(enums) }

    private val stepObserver = Observer<CreditCardPauseViewModel.ActivityStep> { step -> onActivityStepChanged(step) }

    private fun onActivityStepChanged(step: CreditCardPauseViewModel.ActivityStep) {
        // Only ErrorStep is handled, and every other step is ignored here.
        when (step) {
            is CreditCardPauseViewModel.ActivityStep.ErrorStep -> {
                getNavController().navigate(
                    CreditCardDigitalErrorDirections.actionGlobalCreditCardDigitalError(
                        (step as CreditCardPauseViewModel.ActivityStep.ErrorStep).error?.getMessage()?.toString() ?: getString(R.string.txt_error_service_msj)
                    )
                )
            }
            else -> {
                //empty
            }
        }
    }

    private fun onMessagePopup(message: String?) {
        // A null message shows nothing; a non-null one opens an error dialog whose callback passes
        // the message to finishIf.
        message?.let {
            showStatusDialog(message, MacroUtils.Severity.ERROR, R.string.GENERIC_ERROR_TITLE) {
                finishIf(false, it)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.clave_dinamica, menu)
        return true
    }
    override fun onHideBackRequested() {
        hideBackButton()
    }

    override fun onOptionsItemSelected (item: MenuItem): Boolean {
        return when (item.getItemId()) {
            // The info menu item navigates through a global action, so it works from whichever
            // destination is current.
            R.id.macro_menu_info_id -> {
                val action = ActionOnlyNavDirections(R.id.action_global_digitalCredictCardActivityInfoFragment)
                getNavController().navigate(action)
                true
            }
            else -> {
                super.onOptionsItemSelected (item)
            }
        }
    }

    // Each brand keeps the count of trailing card digits to leave visible, which is four for both
    // entries.
    enum class CardBrand(val lastDigitsVisible: Int) {
        VISA(4),
        AMERICAN_EXPRESS(4)
    }
}
