/*
 * Hosts the loan-renewal flow: it reads a RenewLoanContext from the launching intent, builds a
 * LoanRenewalViewModel through RenewLoanViewModelFactory and sets up the navigation graph that
 * holds the flow's fragments. The view model drives the screen by posting LoanRenewalStep values
 * to _activityStep, and onActivityStep turns each one into a dialog dismissal, error screen,
 * navigation or finish before resetting the step to Idle. Back presses, from the system or the
 * toolbar home button, are intercepted while the SMS challenge fragment is visible, so the user
 * must confirm leaving.
 */
package ar.bramevan.custom.renewLoan

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import ar.bramevan.MacroActivityBase
import ar.bramevan.R
import ar.bramevan.custom.challenge.sms.SMSChallengeFragment
import ar.bramevan.custom.renewLoan.data.RenewLoanContext
import unnamed.LoanRenewalStep
import unnamed.AnalyticsTracker
import unnamed.AppUtils3
import unnamed.ClickTracker
import unnamed.GeneralErrorFragment3
import unnamed.LoanRenewalViewModel
import unnamed.MacroUtils
import unnamed.ContextHolder
import unnamed.RenewLoanViewModelFactory

class RenewLoanActivity: MacroActivityBase(), GeneralErrorFragment3.GeneralErrorListener {

    override fun getScreenTitle() = CHANNEL

    override fun getFunctionality() = FUNCTIONALITY

    lateinit var viewModel: LoanRenewalViewModel

    /**
     * Bound once to onActivityStep and registered with this activity as lifecycle owner, so
     * LiveData detaches it when the activity is destroyed.
     */
    val stepObserver = Observer(this::onActivityStep)

    override fun onBackPressed() {
        // The primary navigation fragment is the one currently shown in the nav host.
        val frag = navHostFragment!!.childFragmentManager.primaryNavigationFragment
        if (frag != null && frag is SMSChallengeFragment && frag.isVisible) {
            AlertDialog.Builder(this).setMessage(getString(R.string.renew_sms_back_dialog_desc))
                    .setPositiveButton(R.string.new_loan_back_dialogConfirm) { di, _ -> onBackDialogConfirmed(di) }
                    .setNegativeButton(R.string.new_loan_back_dialogCancel) { di, _ -> onBackDialogCancelled(di) }
                    .show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val repository: ContextHolder = ContextHolder(this)

        // The context must be supplied under ARG_USER; launching without it fails at once instead
        // of building a view model with no loans.
        val userContext = intent.getParcelableExtra<RenewLoanContext>(ARG_USER) ?: throw IllegalArgumentException("Falta userContext")

        val viewModelFactory: RenewLoanViewModelFactory = RenewLoanViewModelFactory(repository, userContext)
        viewModel = ViewModelProvider(this, viewModelFactory).get(LoanRenewalViewModel::class.java)

        viewModel.channel = CHANNEL

        setContentView(R.layout.activity_main)
        setupToolbar(true, getString(R.string.renew_title))
        setNavGraphId(R.id.newLoanNavHostFragment, R.navigation.loan_renewal_nav_graph)

        // Observation starts only after the layout and nav graph are set, since the Navigate and
        // Success branches call the nav controller.
        viewModel._activityStep.observe(this, stepObserver)
    }

    private fun onActivityStep(step: LoanRenewalStep) {
        when (step) {
            is LoanRenewalStep.Loading -> unregisterListener()
            is LoanRenewalStep.SessionExpired -> loadMovements(::finishActivity)
            is LoanRenewalStep.Error -> {
                dismissDialog()
                showErrorMessage(step.error.errorMessage, false)
            }
            is LoanRenewalStep.Warning -> {
                dismissDialog()
                // Builds the warning text from the parts of step.success named by the three keys,
                // and takes the link description from its linkOfMessage entry.
                val errorContent = AnalyticsTracker.composeMessage(
                    step.success, "firstPartOfMessage", "linkOfMessage", "lastPartOfMessage",
                    getString(R.string.error_canal)
                )
                // The activity is passed as the last argument and implements GeneralErrorListener,
                // whose onRetry here just finishes the flow.
                showFragmentAndReset(
                    errorContent, getString(R.string.generico_bloqueo),
                    MacroUtils.Severity.ERROR, null, AppUtils3.findEnumLongDesc(step.success, "linkOfMessage"),
                    R.id.newLoanNavHostFragment, this
                )
            }
            is LoanRenewalStep.Navigate, is LoanRenewalStep.Success -> {
                dismissDialog()
                getNavController().navigate((ActionOnlyNavDirections(R.id.action_challengeNavigateToClientDataFragment)))
            }
            is LoanRenewalStep.Close, is LoanRenewalStep.GoToStart -> finishActivity()
            is LoanRenewalStep.GoToMyTickets -> loadMovements(::finishActivity)
            else -> {}
        }

        // Resetting to Idle keeps a handled step from being acted on again, for example when
        // LiveData redelivers its latest value after recreation; Idle itself is not reposted,
        // since that would trigger this observer endlessly.
        if (step !is LoanRenewalStep.Idle) {
            viewModel._activityStep.postValue(LoanRenewalStep.Idle)
        }
    }

    /**
     * Takes one argument so it can be passed as a function reference to loadMovements; the
     * argument is ignored.
     */
    private fun finishActivity(result: Any) {
        finishActivity()
    }

    private fun finishActivity() {
        this.finish()
    }

    private fun onBackDialogConfirmed(dialog: DialogInterface) {
        dialog.dismiss()
        // Calls the base implementation directly, skipping this class's override, which would open
        // the same dialog again.
        super.onBackPressed()
    }

    private fun onBackDialogCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    companion object {
        const val ARG_USER = "renewloan_context"
        /**
         * Used both as the screen title and as the view model's channel.
         */
        const val CHANNEL = "MB"
        const val FUNCTIONALITY = "RENEW_LOAN"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Tracking callbacks wrap the whole handler, including early returns and exceptions
        ClickTracker.onOptionsItemSelectedEnter(item)
        try {
            if (item.itemId == android.R.id.home) {
                this.onBackPressed()
                val frag = navHostFragment!!.childFragmentManager.primaryNavigationFragment
                // When the SMS challenge is visible, onBackPressed only opened the confirmation
                // dialog, so the event is consumed here; otherwise it also reaches the base
                // handler.
                if (frag != null && frag is SMSChallengeFragment && frag.isVisible) return true
            }
            return super.onOptionsItemSelected(item)
        } finally {
            ClickTracker.onCallbackExit(ClickTracker.ClickEvent.OptionsItemSelected)
        }
    }

    override fun onRetry() {
        // Retry from the general error screen ends the flow instead of repeating the request.
        finish()
    }

}
