/*
 * Shows the details of a loan renewal and drives its confirmation through step values held in a
 * view model shared with the activity. onCreateView copies the navigation arguments into fields
 * and observes the loan detail and the confirmation step. The fields are filled first because
 * bindDetails reads fundDestiny. Tapping confirm posts Loading and starts a customer status check,
 * or posts ConnectionError when the operation is not allowed. handleStep maps each step to a
 * loading, error or navigation action and then posts Idle. After the SMS challenge,
 * onValidateSmsResult starts the renewal on the activity step.
 */
package ar.bramevan.custom.renewLoan.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import ar.bramevan.MacroAppCompatActivity
import ar.bramevan.R
import ar.bramevan.communication.services.common.values.UserSession
import ar.bramevan.custom.challenge.sms.`$AutoValue_SMSChallengeParameters`
import ar.bramevan.custom.challenge.sms.OnInsertCompleteValidateSmsListener
import kotlinx.coroutines.launch
import unnamed.ActionRenewLoansDetailsToSmsChallenge
import unnamed.ActivityCallbackImpl
import unnamed.AnalyticsTracker2
import unnamed.AppUtils2
import unnamed.AuthenticationHelper
import unnamed.BanelcoSessionHelper
import unnamed.CustomerStatusCallback
import unnamed.LoanInfo
import unnamed.LoanRenewalViewModel
import unnamed.MacroFragment
import unnamed.PersonalLoansBinding2
import unnamed.LoanRenewalStep
import unnamed.RenewLoansConfirmationArgs
import unnamed.NavigationParameters
import unnamed.SmsType

class RenewLoansDetailsFragment() : MacroFragment(), OnInsertCompleteValidateSmsListener {
    lateinit var binding: PersonalLoansBinding2
    /**
     * Set from the navigation arguments in onCreateView; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var amount: String
    lateinit var fundDestiny: String
    lateinit var termId: String

    /**
     * Scoped to the activity, so RenewLoansOkFragment gets this same instance when both run in one
     * activity.
     */
    private val viewModel: LoanRenewalViewModel by activityViewModels()

    private val args: RenewLoansConfirmationArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PersonalLoansBinding2.inflate(inflater, container, false)

        amount = args.amount
        fundDestiny = args.fundDestiny
        termId = args.termId

        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again with the new binding.
        viewModel._renewLoanDetail.observe(viewLifecycleOwner, ::bindDetails)
        binding.tvCurrency.text = AppUtils2.toTitleCase(viewModel.renewLoanContext.currencyCode.longDesc)

        viewModel._confirmationStep.observe(viewLifecycleOwner, stepObserver)

        binding.btnConfirmDetails.enableProtection(true)
        binding.btnConfirmDetails.setOnClickListener(::onConfirmClick)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Restores the button's initialState on every resume, for example when coming back from
        // the SMS challenge.
        binding.btnConfirmDetails.isEnabled = binding.btnConfirmDetails.initialState
    }

    private fun bindDetails(it: LoanInfo) {
        // Every amount goes through the value_dsc_amount format resource.
        binding.tvImport.text = getString(R.string.value_dsc_amount, it._loPrincipalAmount)
        binding.tvExpenses.text = getString(R.string.value_dsc_amount, it._totalExpenses)
        binding.tvAccount.text = it.customerOperationRelatedId
        binding.tvQuantity.text = it.termId
        // The destination comes from the navigation arguments, not from LoanInfo.
        binding.tvDestiny.text = fundDestiny
        binding.tvAmort.text = it.amortizationTypeShortDesc
        binding.tvFirst.text = getString(R.string.value_dsc_amount, it._amountInstallment)
        binding.tvAverage.text = getString(R.string.value_dsc_amount, it._averageInstallmentAmount)
        binding.tvTotal.text = getString(R.string.value_dsc_amount, it._totalAmount)
        binding.tvDateFirst.text = it.labelNextInstallmentDate
        binding.tvDateTna.text = it.labelAnnualInterestRate
        binding.tvDateTea.text = it.labelInterestRateValue
        binding.tvDateCft.text = it.labelTotalFinancialCost
        binding.tvInsurance.text = it.labelInsurancePercent
    }

    private fun onConfirmClick(view: View) {
        confirmRenewal()
    }

    private fun confirmRenewal() {
        val activity = requireActivity()
        // Logged before the permission check, so it is recorded on every tap.
        AnalyticsTracker2.logEvent(activity, "Renovaci\u00f3n_Confirmar_1_REN")

        if (BanelcoSessionHelper.isOperationAllowed("ROL@RenovacionPrestamos")) {
            viewModel._confirmationStep.postValue(LoanRenewalStep.Loading)

            // The cast throws ClassCastException if userData is not a UserSession.
            AuthenticationHelper.checkCustomerStatus(
                    (viewModel.renewLoanContext.userData as UserSession).userId(),
                    CustomerStatusCallback(viewModel)
            )
        } else {
            viewModel._confirmationStep.postValue(LoanRenewalStep.ConnectionError)
        }
    }

    /**
     * Kept as a field so one observer instance is registered with the view lifecycle.
     */
    private val stepObserver = Observer<LoanRenewalStep> { handleStep(it) }

    private fun handleStep(step: LoanRenewalStep) {
        when (step) {
            is LoanRenewalStep.Loading ->
                showLoading()
            is LoanRenewalStep.Error -> {
                hideLoading()
                // A null message becomes an empty string.
                showError(step.error.errorMessage.orEmpty(), true)
            }
            is LoanRenewalStep.ConnectionError -> {
                hideLoading()
                getMacroActivity()?.showConnectionError(true)
            }
            is LoanRenewalStep.SmsChallenge -> {
                hideLoading()
                val respondentUser = step.respondentUser
                val navigator = AutoValue_RenewLoansSmsChallengeNavigator(this)
                val builder = `$AutoValue_SMSChallengeParameters`.Builder()
                builder.setRespondentUser(respondentUser)
                builder.smType = SmsType.renewLoans
                builder.setTitle(getString(R.string.text_operation_description))
                val parameters = builder.build()
                // If there is no nav controller, nothing navigates, but the step is still reset to
                // Idle below.
                getNavController()?.navigate(ActionRenewLoansDetailsToSmsChallenge(parameters, navigator))
            }
            else -> Unit
        }

        // Reset so the same step is not handled again
        if (step !is LoanRenewalStep.Idle) {
            // Posting Idle comes back through this observer as Idle, which hits the else branch
            // and posts nothing. Trace: SmsChallenge, navigate, post Idle, handleStep(Idle), stop.
            viewModel._confirmationStep.postValue(LoanRenewalStep.Idle)
        }
    }

    override fun onValidateSmsResult(parameters: NavigationParameters) {
        val activity = requireActivity() as MacroAppCompatActivity
        // This goes to _activityStep rather than _confirmationStep, so handleStep never sees it.
        viewModel._activityStep.postValue(LoanRenewalStep.Loading)
        if (BanelcoSessionHelper.isOperationAllowed("ROL@RenovacionPrestamos")) {
            // When allowed, the renewal runs through the security header callback, which carries
            // fundDestiny.
            AuthenticationHelper.fetchSecurityHeader(viewModel.renewLoanContext.userData, activity, ActivityCallbackImpl(viewModel, fundDestiny, activity))
        } else {
            // Runs in viewModelScope, so the coroutine outlives this fragment's view.
            viewModel.viewModelScope.launch {
                viewModel.makeRenewLoanCoroutine(fundDestiny, activity)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RenewLoansDetailsFragment> {
            // Ignores the parcel and returns a fresh fragment. This matches writeToParcel, which
            // writes nothing.
            override fun createFromParcel(parcel: Parcel) = RenewLoansDetailsFragment()
            override fun newArray(size: Int): Array<RenewLoansDetailsFragment?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        // Zero: the parcel holds no special objects such as file descriptors.
        return 0
    }
}
