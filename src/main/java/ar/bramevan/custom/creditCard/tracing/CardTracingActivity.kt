/*
 * Runs the card-tracing flow. It reads the user from the launching intent and hands it, with a
 * repository, to a CardShippingViewModel. It then observes a LiveData of SearchState, and
 * handleStep turns each emission into a fragment swap, a dialog dismissal or an error screen. When
 * the use_dummy preference is on, a blocking input dialog comes first: confirming runs a
 * repository lookup for the typed value, while skipping falls back to the view model's
 * loadCurrentStep. Both paths observe with the same stepObserver, and the options menu can open an
 * FAQ screen on the back stack.
 */
package ar.bramevan.custom.creditCard.tracing

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import ar.bramevan.MacroActivityBase
import ar.bramevan.custom.login.UserData
import ar.bramevan.custom.login.`$AutoValue_UserData`
import butterknife.R
import kotlinx.coroutines.launch
import unnamed.AssistanceFragment
import unnamed.CardDenunciationFragment
import unnamed.CardShippingFragment
import unnamed.CardShippingRepository
import unnamed.CardShippingViewModel
import unnamed.ClickTracker
import unnamed.ClickTracker2
import unnamed.FaqFragment
import unnamed.GeneralErrorFragment2
import unnamed.InputDialogHelper
import unnamed.InputTextWatcher
import unnamed.MacroUtils
import unnamed.NameInputFilters
import unnamed.OnboardingDoneFragment
import unnamed.Result
import unnamed.SearchState
import unnamed.ShippingDetailFragment
import unnamed.SuccessFragment2

class CardTracingActivity : MacroActivityBase(), GeneralErrorFragment2.GeneralErrorListener{

    companion object {
        /**
         * Intent extra key under which callers must put the Parcelable UserData; onCreate reads it
         * back with getParcelableExtra.
         */
        const val USER_DATA = "user_data"
    }

    override fun getScreenTitle(): String = "MB"
    override fun getFunctionality(): String = "TRAZABILIDAD"

    lateinit var viewModel: CardShippingViewModel
    /**
     * Stays null when the intent has no extra under USER_DATA, and in that case onCreate gives the
     * view model neither a repository nor userData.
     */
    var userData : UserData? = null

    /**
     * One observer instance is shared by every step LiveData, so whichever path onCreate takes,
     * each emitted SearchState reaches handleStep.
     */
    private val stepObserver = Observer<SearchState>{
        handleStep(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_tracing)
        setNavGraphId(R.id.nav_host_fragment, null)
        setupToolbar(true, getString(R.string.mb1))
        viewModel = ViewModelProvider(this).get(CardShippingViewModel::class.java)
        userData = intent.getParcelableExtra(USER_DATA)
        // The repository and the user are set on the view model together, and only when the extra
        // was present.
        userData?.let {
            viewModel.repository = CardShippingRepository(this)
            viewModel.userData = it
        }
        unregisterListener()

        /**
         * If use_dummy is enabled an input DNI dialog will be displayed.
         */
        if(getPreference("use_dummy", false)) {
            val inputDialogHelper = InputDialogHelper(this)
            // The prefill value comes only from the $AutoValue_UserData subtype; any other
            // UserData, or none, yields null and the field starts empty.
            val userIdNumber = (userData as? `$AutoValue_UserData`)?.idNumber
            val positiveButton = R.string.confirmar

            // Confirm runs the lookup for the typed value through post1919OmniMaskActivity.
            val confirmListener = DialogInterface.OnClickListener { dialog, which ->
                post1919OmniMaskActivity(inputDialogHelper, dialog, which)
            }
            val negativeButton = R.string.omitir

            // Skip ignores the typed value and loads the step the same way as the non-dummy path.
            val omitn = DialogInterface.OnClickListener { dialog, which ->
                postOmmitMaskAlphanumericActivity(dialog, which)
            }

            val dialogView = View.inflate(inputDialogHelper.mParent, R.layout.dialog_edit_input2, null)
            val title = dialogView.findViewById<TextView>(R.id.title)
            title?.text = "Ingrese DNI a consultar:"

            inputDialogHelper.editText = dialogView.findViewById(R.id.et_input)
            inputDialogHelper.editText?.let {
                it.filters = NameInputFilters.Companion.createFilters()
                it.setOnEditorActionListener { view, actionId, event ->
                    InputDialogHelper.onEditorAction(inputDialogHelper, view, actionId, event)
                }

                it.addTextChangedListener(InputTextWatcher(inputDialogHelper))
                userIdNumber?.let { idNumber ->
                    it.setText(idNumber)
                }
                // Prefilled text is selected on focus, so typing replaces it instead of appending
                // to it.
                it.setSelectAllOnFocus(true)
            }

            val builder = AlertDialog.Builder(inputDialogHelper.mParent)
            builder.setView(dialogView)
            builder.setOnDismissListener { dialog -> InputDialogHelper.onDialogShow(inputDialogHelper, dialog) }

            // The dialog is not cancelable, so back and outside taps do not close it; the buttons,
            // which also start observing a step, are the way out.
            builder.setCancelable(false)
            if (positiveButton != null) {
                builder.setPositiveButton(positiveButton, confirmListener)
            }
            if (negativeButton != null) {
                builder.setNegativeButton(negativeButton, omitn)
            }

            inputDialogHelper.dialog = builder.create()
            inputDialogHelper.dialog?.show()

            // The keyboard is requested only after show(), once the input field is inside the
            // displayed dialog.
            inputDialogHelper.editText?.let {
                inputDialogHelper.mParent.showKeyboard(it)
            }

        } else {
            // Without use_dummy no dialog appears and the view model's current step is observed
            // directly.
            viewModel.loadCurrentStep().observe(this, stepObserver)
        }
    }

    /**
     * Reads the typed value, runs repository.getScb on the view model scope and maps its Result to
     * a SearchState. Success becomes ResultsLoaded with fromList false, FailureMessage keeps its
     * message, an Error with a null message becomes an empty string, and any other result becomes
     * Empty.
     */
    private fun post1919OmniMaskActivity(d1: InputDialogHelper, dialog: DialogInterface, which: Int) {

        val inputString = d1.editTextValue
        // A fresh LiveData replaces currentStep, so the observer below is attached to this
        // lookup's result and not to an earlier value.
        viewModel.currentStep = MutableLiveData()
        viewModel.viewModelScope.launch {
            when(val result = viewModel.repository.getScb(inputString)) {
                is Result.Success -> viewModel.currentStep.postValue(SearchState.ResultsLoaded(result.data.records, false))
                is Result.FailureMessage -> viewModel.currentStep.postValue(SearchState.FailureMessage(result.message))
                is Result.Error -> {
                    viewModel.currentStep.postValue(SearchState.ErrorMessage(result.message ?: ""))
                }
                else -> {
                    viewModel.currentStep.postValue(SearchState.Empty())
                }
            }
        }

        // Observing right after launch is enough, because postValue delivers on the main thread
        // and a LiveData also hands its latest value to an observer added later.
        viewModel.currentStep.observe(this, stepObserver)
        dialog.dismiss()
    }

    private fun postOmmitMaskAlphanumericActivity(dialog: DialogInterface, which: Int) {
        viewModel.loadCurrentStep().observe(this, stepObserver)
        dialog.dismiss()
    }

    /**
     * Maps each SearchState to a screen. Empty, ResultsLoaded, Loading, FailureMessage and
     * ErrorMessage first dismiss the dialog. Idle, Done and Dismissed do not, and they push their
     * fragment onto the back stack. A null state matches no branch and changes nothing.
     */
    private fun handleStep(it : SearchState?){
        when (it) {
            is SearchState.Empty -> {
                dismissDialog()
                val nextFragment = AssistanceFragment()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, nextFragment)
                    .commit()
            }

            is SearchState.ResultsLoaded -> {
                dismissDialog()
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.nav_host_fragment, ShippingDetailFragment.newInstance(it.fromList))
                // The detail gets a back stack entry only when opened from a list; the lookup path
                // passes false, so that detail is not added.
                if (it.fromList) {
                    transaction.addToBackStack("cardTracingDetail")
                }
                transaction.commit()
            }

            is SearchState.Loading -> {
                dismissDialog()
                val nextFragment =
                    CardShippingFragment()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, nextFragment)
                    .commit()
            }

            is SearchState.Idle -> {
                val nextFragment =
                    OnboardingDoneFragment()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, nextFragment)
                    .addToBackStack("info").commit()
            }

            is SearchState.Done -> {
                val nextFragment =
                    CardDenunciationFragment()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, nextFragment)
                    .addToBackStack("delivery").commit()
            }

            is SearchState.Dismissed -> {
                val nextFragment =
                    SuccessFragment2()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, nextFragment)
                    .addToBackStack("new_renew").commit()
            }

            is SearchState.FailureMessage -> {
                dismissDialog()
                showErrorMessage(it.message, false)
            }

            is SearchState.ErrorMessage -> {
                dismissDialog()
                // The error screen's button callback finishes the activity, which ends the flow.
                this.showErrorFragment(it.message, getString(R.string.btn_advance_go_start), MacroUtils.Severity.ERROR, null, false) { finish() }
            }

        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.faqs_menu, menu)
        return true
    }

    /**
     * ClickTracker is notified on entry and ClickTracker2.onExit runs in finally, so the exit
     * event is recorded even if the fragment transaction throws.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        ClickTracker.onOptionsItemSelected(item)
        try {
            val menuItem = when (item.itemId) {
                R.id.menu_faq -> {
                    val nextFragment = FaqFragment()
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.nav_host_fragment, nextFragment)
                        .addToBackStack("faq")
                        .commit()
                    // The FAQ item is consumed here; every other item falls back to the base
                    // class.
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
            return menuItem
        } finally {
            ClickTracker2.onExit(ClickTracker2.ClickEvent.OptionsItemSelected)
        }
    }
}
