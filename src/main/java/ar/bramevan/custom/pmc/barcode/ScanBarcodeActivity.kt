/*
 * Runs the barcode payment flow. onCreate gives the BarcodeViewModel a repository, the user
 * context from the intent and built user data. It then picks the first screen from a stored
 * preference and observes the view model's actualStep LiveData. onStepChanged handles each step
 * event by navigating, fetching a token to link an invoice, or starting an account or card
 * request, and then resets the step to Idle. Choosing a company starts a barcode fetch, and
 * onBarcodeProcessed turns its result into navigation or an error dialog. The listener callbacks
 * finish the activity with result codes 1, 2 or 3.
 */
package ar.bramevan.custom.pmc.barcode

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import ar.bramevan.MacroActivityBase
import ar.bramevan.custom.common.AccountItem
import ar.bramevan.custom.common.CardItem
import ar.bramevan.custom.login.`$AutoValue_UserData`
import ar.bramevan.custom.pmc.GeneralPMCOkFragment
import ar.bramevan.custom.pmc.PMCPaymentErrorFragment
import ar.bramevan.custom.pmc.model.EftOriginCompany
import ar.bramevan.custom.pmc.recharge.CompanySelectionFragment
import unnamed.ActionGlobalErrorDirections
import unnamed.ActionGlobalSuccessDirections
import unnamed.AuthenticationHelper
import unnamed.BarcodeResponse
import unnamed.Event2
import unnamed.BarcodeViewModel
import unnamed.InvoiceHelper
import unnamed.MacroUtils
import unnamed.MassiveSelectBarCodeRepository
import unnamed.ProgressDialogManager
import unnamed.RequestHeader
import unnamed.Result5
import unnamed.ScanBarcodeCallback
import unnamed.ScanResultCallback
import unnamed.SeedCallback
import unnamed.ServiceErrorResult3
import unnamed.ValueResult

class ScanBarcodeActivity : MacroActivityBase(), GeneralPMCOkFragment.OkFragmentListener,
    PMCPaymentErrorFragment.PaymentErrorListener, CompanySelectionFragment.OnCompanySelectionListener {

    lateinit var viewModel:  BarcodeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val repo = MassiveSelectBarCodeRepository(this)

        // The intent must carry a ScanBarcodeContext under ARG_USER, or onCreate throws
        // IllegalArgumentException before any layout is set.
        val context = intent.getParcelableExtra<ScanBarcodeContext>(ARG_USER) ?: throw  IllegalArgumentException("Falta userContext")
        val data = buildUserData()
        // ViewModelProvider returns the same view model after a configuration change, so
        // repository and user fields are assigned again on every onCreate.
        viewModel = ViewModelProvider(this).get(BarcodeViewModel::class.java).apply {
            repository = repo
            userContext = context.userData
            userData = data
        }
        setContentView(R.layout.activity_send_macro_fragment)

        val toolbarTitle = getString(R.string.barcode_title)

        setupToolbar(true, toolbarTitle)

        // The welcome screen is the start destination while SHOW_WELCOME_BARCODE is unset or true;
        // otherwise the flow opens directly on the invoice payment root.
        setupNavGraph(R.id.nav_barcode_host, R.navigation.scan_barcode_nav_graph,
            if(getPreference(SHOW_WELCOME_BARCODE, true) == true) R.id.barcodeInitFragment
            else R.id.invoicePaymentRootFragment)

        // A view model that is kept keeps its current step; only a fresh one is seeded with Idle.
        if (viewModel.actualStep == null) {
            viewModel.actualStep = MutableLiveData(Event2.Idle())
        }
        // This is registered after setupNavGraph because handling a step navigates through the nav
        // controller.
        viewModel.actualStep!!.observe(this, stepObserver)
    }

    /**
     * Property initializers run at construction, so this observer exists before onCreate uses it
     * even though it is declared below onCreate.
     */
    private val stepObserver = Observer { state: Event2 ->
        onStepChanged(state)
    }

    private val processBarcodeObserver = Observer { response: Result5<BarcodeResponse>? ->
        onBarcodeProcessed(response)
    }

    private fun onBarcodeProcessed(response: Result5<BarcodeResponse>?) {
        // The progress dialog is dismissed for every outcome; a response that is neither
        // ValueResult nor ServiceErrorResult3 shows nothing else.
        dismissDialog()
        when (response) {
            is ValueResult<*> -> {
                // Only a value result carrying data moves on to the barcode screen; a null payload
                // gets the same error dialog as a service failure.
                if (response.data != null) {
                    getNavController().navigate(ActionOnlyNavDirections(R.id.action_selectCompanyFragment_to_barcode))
                }
                if (response.data == null) {
                    showStatusDialog("Actualmente no es posible efectuar esta transacción. Por favor intentalo más tarde.",
                        MacroUtils.Severity.ERROR,
                        2131952248) { finishIf(true, it) }
                }
            }
            is ServiceErrorResult3 -> {
                // Closing the dialog calls finishIf(true, it), the same as for an empty value
                // result.
                showStatusDialog(response.toLocalizedMessage(this),
                    MacroUtils.Severity.ERROR,
                    2131952248) { finishIf(true, it) }
            }
            null -> {}
        }
    }

    private fun onStepChanged(state: Event2) {
        when(state){
            is Event2.ShowOkMessage -> {

                dismissDialog()
                val company = state.company

                popBackStack2()
                // The subtitle depends on the company category: code "DNCS" uses
                // payment_dncs_primary_message, and any other code uses success_payment.
                val subtitle = if(company.companyCategory.code == "DNCS") {
                                    getString(R.string.payment_dncs_primary_message)
                                } else {
                                    getString(R.string.success_payment)
                                }

                hideBackButton()
                // Passes devolverActivo true, while showLinkInvoiceSuccess passes false for the
                // same destination.
                getNavController().navigate(ActionGlobalSuccessDirections(subtitle, devolverActivo = true, startAgain = false, goToPs = true))

            }
            is Event2.LinkInvoice -> {
                val company = state.company
                val invoice = state.invoice
                ProgressDialogManager.getInstance().showDialogWithMessage(this, getString(R.string.invoice_link_ongoing))
                // Linking continues in SeedCallback once the token is fetched; userData is cast
                // each time, so any other runtime type throws ClassCastException.
                AuthenticationHelper.fetchToken(this, FUNCTIONALITY, SeedCallback(company, invoice, this), false,
                    (viewModel.userData as `$AutoValue_UserData`).idTypeMnemonic, (viewModel.userData as `$AutoValue_UserData`).idNumber, RequestHeader((viewModel.userData as `$AutoValue_UserData`).systemUserId) )
            }
            is Event2.GetBalance -> {
                val itemPayment = state.itemPayment

                // Only account and card items start a request; any other item shows no dialog and
                // does nothing before the step is reset.
                if(itemPayment is AccountItem)  {
                    ProgressDialogManager.getInstance().showDialog(this)
                    InvoiceHelper.loadAccountDetail(this, itemPayment, ScanBarcodeCallback(this))
                } else if(itemPayment is CardItem) {
                    ProgressDialogManager.getInstance().showDialog(this)
                    InvoiceHelper.sendCardOperation(itemPayment.customerOperationId, itemPayment.customerOperationRelatedCustomerId, this, ScanResultCallback(itemPayment, this))
                }

            }
            is Event2.ShowError -> {
                dismissDialog()
                val message = state.errorCmm.toLocalizedMessage(this)
                // Errors go to the global error destination with the localized message instead of
                // a dialog.
                getNavController().navigate(ActionGlobalErrorDirections(message, true))
            }
        }

        // Return to idle once a step has been handled
        if (state !is Event2.Idle) {
            // LiveData gives its latest value to each new observer, so without this reset a
            // handled step would run again when the activity observes again, for example after
            // rotation.
            viewModel.moveToStep(Event2.Idle())
        }
    }

    override fun onCompanySelected(company: EftOriginCompany?) {
        unregisterListener()
        // A null company gives a null company id; each selection adds processBarcodeObserver to
        // the newly returned LiveData.
        viewModel.fetchBarcodeResponse(viewModel.barCode, company?.eftOriginCompanyId).observe(this, processBarcodeObserver)
    }

    override fun onTicketRequested() {
        // Result codes are 2 for a ticket request, 3 for going to PS and 1 for dismissal.
        setResult(2)
        finish()
    }

    override fun onGotoPs() {
        setResult(3)
        finish()
    }

    override fun onDismissed() {
        setResult(1)
        finish()
    }

    override fun getScreenTitle(): String {
        // The title reported here is the CHANNEL constant, not a string resource.
        return CHANNEL
    }

    override fun getFunctionality(): String {
        return FUNCTIONALITY
    }

    companion object {
        const val CHANNEL = "node2z@net.technisys.RF.16.04@PR.58@DB-MB-BI"
        const val FUNCTIONALITY = "16-04"
        const val ARG_USER = "user_context"

        const val SHOW_WELCOME_BARCODE = "show_welcome_barcode"

        @JvmStatic
        fun showTransactionError(activity: ScanBarcodeActivity, message: String?) {
            // A null message falls back to the generic transaction-unavailable text.
            val string: String = message?:"Actualmente no es posible efectuar esta transacción. Por favor intentalo más tarde."
            activity.getNavController().navigate(ActionGlobalErrorDirections(string, true))
        }

        @JvmStatic
        fun showLinkInvoiceSuccess(activity: ScanBarcodeActivity) {
            val string = activity.getString(R.string.pmc_link_invoice_success_msg)
            activity.hideBackButton()
            activity.getNavController().navigate(ActionGlobalSuccessDirections(string, devolverActivo = false, startAgain = false, goToPs = true))
        }
    }

}
