/*
 * Runs the second step of a card complaint. The user confirms or rejects the address shown on
 * screen and, after confirming, picks a loss reason and submits. An activity-scoped view model
 * holds the shared state: the address, the loss reasons, the chosen reason and the summary data.
 * Each fetch fills a MutableLiveData that the view model's suspend functions write to, and the
 * fragment observes it with the view lifecycle. Confirming runs a fixed chain: confirmation
 * dialog, then security header, then complaint registration, then the success screen; rejecting
 * requests a pause and moves to the change-address step.
 */
package ar.bramevan.custom.creditCard.complaintCreditCard

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import ar.bramevan.R
import ar.bramevan.communication.services.common.entities.SecurityHeader
import ar.bramevan.custom.widget.CustomFontTextView
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale
import unnamed.Address2
import unnamed.AnalyticsHelper
import unnamed.CreditCardPauseViewModel
import unnamed.CityInfo
import unnamed.CmmException
import unnamed.ComplaintResponse
import unnamed.ComplaintStepDirections
import unnamed.ConfirmationDialog
import unnamed.CreditCardGeneralSuccessDirections
import unnamed.DataComplaint
import unnamed.DateFormatFactory
import unnamed.DenunciaLauncher
import unnamed.DenunciaLauncher.AbandonoMethod
import unnamed.DenunciaLauncher.DenunciaTag
import unnamed.DenunciaLauncher.DomicilioTag
import unnamed.EmailMasker
import unnamed.InsuranceCompany2
import unnamed.LostReasonDirectionBinding
import unnamed.MacroFragment
import unnamed.ProgressDialogManager
import unnamed.ProvinceInfo
import unnamed.Result5
import unnamed.ServiceErrorResult3
import unnamed.TimeToConvertValue
import unnamed.ValueResult
import unnamed.ZipCodeInfo
import unnamed.fetchCustomerAddress
import unnamed.fetchLossReasons
import unnamed.fetchSecurityHeader
import unnamed.registerComplaint
import unnamed.requestPause

class CreditCardComplaintStep2Fragment : MacroFragment() {

    /**
     * Obtained through activityViewModels, so it is shared with the other fragments of the same
     * activity and outlives this fragment's view; cached address, reasons and the selection live
     * there.
     */
    val viewModel: CreditCardPauseViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; because it is lateinit, reading it before that throws.
     */
    lateinit var binding: LostReasonDirectionBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any view callback runs because DenunciaLauncher abandon and error events read
        // it, and cancelComplaint dereferences it with !!.
        screenName = "denuncia_domicilio"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = LostReasonDirectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Shows viewModel.selectedReason in the dropdown on every resume, so the text matches it.
        binding.inputReasonLost.setText(viewModel.selectedReason?.toString() ?: "", false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe customer address and pre-fill
        val addressLiveData = viewModel.customerAddress?.let {
            // When the view model already holds an address, the LiveData is seeded with it and no
            // fetch starts; otherwise a placeholder seeds it and fetchCustomerAddress later writes
            // into the same LiveData.
            MutableLiveData<Result5<Address2>>(ValueResult(it))
        } ?: MutableLiveData<Result5<Address2>>(
            // Placeholder shown while the address loads
            ValueResult(
                Address2(
                    "", "", "", "", "Cargando direcci\u00f3n...",
                    ZipCodeInfo("", ""),
                    CityInfo("", ProvinceInfo("", ""), ""),
                    "", true, "", ""
                )
            )
        ).also { liveData ->
            viewModel.viewModelScope.launch { viewModel.fetchCustomerAddress(liveData) }
        }
        // The LiveData always starts with a value, so observing delivers the cached address or the
        // placeholder to onAddressResult straight away, before any fetch finishes.
        addressLiveData.observe(viewLifecycleOwner, addressObserver)


        // Disable reason selector initially
        binding.txtInputLy.isEnabled = false
        // Both the layout and the field start disabled, so no reason can be picked until the
        // address option is confirmed.
        binding.inputReasonLost.isEnabled = false

        // Choosing the address-ok option shows and enables the reasons. Choosing no hides them,
        // clears viewModel.selectedReason so a hidden choice cannot be submitted, and relabels the
        // button for changing the address.
        binding.radioGroupDirection.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.optAddressOk.id -> {
                    binding.groupReasons.visibility = View.VISIBLE
                    binding.btnContinue.text = getString(R.string.continuar)
                    binding.txtInputLy.isEnabled = true
                    binding.inputReasonLost.isEnabled = true
                }
                binding.rbtnNo.id -> {
                    binding.groupReasons.visibility = View.GONE
                    binding.btnContinue.text = getString(R.string.cambiar_domicilio)
                    viewModel.selectedReason = null
                    binding.txtInputLy.isEnabled = false
                    binding.inputReasonLost.isEnabled = false
                }
            }
            // Recomputed after every switch because the Continue rule depends on which option is
            // checked.
            updateContinueButton()
        }

        // Observe loss reasons
        binding.inputReasonLost.hint = getString(R.string.select_concept_item_to_complaint)
        val reasonsLiveData = MutableLiveData<ArrayList<InsuranceCompany2>>()
        // Reasons are fetched at most once per view model; a cached list is posted into the new
        // LiveData instead.
        val lossReasons = viewModel.lossReasons
        if (lossReasons == null) {
            viewModel.viewModelScope.launch { viewModel.fetchLossReasons(reasonsLiveData) }
        } else {
            // postValue delivers later on the main thread, and the observer registered below still
            // receives the latest value once the view is active.
            reasonsLiveData.postValue(lossReasons)
        }
        reasonsLiveData.observe(viewLifecycleOwner, lossReasonsObserver)

        binding.btnContinue.setOnClickListener { handleContinue() }

        binding.gotoHomeBtn.setOnClickListener { cancelComplaint() }
    }


    /**
     * Called after address results, reason picks, option switches and failed submissions. Example:
     * address loaded with no checked enables the button with or without a reason; address loaded
     * with ok checked and no reason keeps it disabled.
     */
    fun updateContinueButton() {
        // Only the address shown on screen counts; until it arrives, or while it reports
        // isLoading, Continue stays disabled.
        val addressReady = shownAddress?.isLoading == false
        binding.btnContinue.isEnabled = addressReady && ((binding.optAddressOk.isChecked && viewModel.selectedReason != null) || binding.rbtnNo.isChecked)
    }


    /**
     * Forwards every list delivered by reasonsLiveData to showLossReasons, so a later delivery
     * rebuilds the adapter.
     */
    val lossReasonsObserver =
        Observer<ArrayList<InsuranceCompany2>> { showLossReasons(it) }

    private fun showLossReasons(reasons: ArrayList<InsuranceCompany2>) {
        // The dropdown shows each InsuranceCompany2 through its toString, the same text used when
        // restoring selectedReason.
        val adapter = ArrayAdapter(requireContext(), R.layout.custom_background_new_item_dropdown_register, reasons)
        binding.inputReasonLost.apply {
            hint = getString(R.string.tipo_denuncia)
            setAdapter(adapter)
            // TYPE_NULL keeps the soft keyboard closed, so the field works only as a picker.
            inputType = InputType.TYPE_NULL
            // Restores an earlier choice with filter set to false, so setting the text does not
            // narrow the dropdown to that one item.
            viewModel.selectedReason?.let { previousReason -> setText(previousReason.toString(), false) }
            setOnItemClickListener { _, _, position, _ ->
                if (position > -1) {
                    viewModel.selectedReason = reasons[position]
                    updateContinueButton()
                }
            }
        }
    }

    private fun handleContinue(){
        // matchAddress is stored before branching because the analytics call below and later error
        // reports read it from the view model.
        viewModel.matchAddress = if (binding.optAddressOk.isChecked) DomicilioTag.OK else DomicilioTag.WRONG
        if (binding.optAddressOk.isChecked) {
            // User confirms address: log it and ask for confirmation
            DenunciaLauncher.Companion.startUbicacion(
                requireContext(),
                viewModel.originType,
                viewModel.createSummary(),
                viewModel.localization,
                viewModel.reasonType,
                viewModel.matchAddress,
                null
            )
            // Disabled so the dialog cannot be opened twice; the negative button or a failed
            // submission re-enables it.
            binding.btnContinue.isEnabled = false
            // With no macro activity, no dialog opens and Continue stays disabled.
            getMacroActivity()?.let { activity ->
                val confirmDialog = ConfirmationDialog(activity)
                // log dialog view
                AnalyticsHelper.logScreenView(requireContext(), "denuncia_confirmacion", "CustomDialog")

                // Prepare dialog views and data
                val brand = viewModel.card.brand
                val txtCardOperation = EmailMasker.maskOperationId(
                    viewModel.card.getDisplayNumber(requireContext())
                )
                val reasonName = viewModel.selectedReason.toString()
                // Uses the address last delivered to onAddressResult, matching the subtitle, or an
                // empty string if none has arrived.
                val addressText = shownAddress?.displayAddress ?: ""

                // Build dialog content
                val positiveText = R.string.confirmar_denuncia
                val negativeText = R.string.cerrar
                val positiveClickListener = View.OnClickListener {
                    // submitComplaint dismisses the dialog itself before starting the network
                    // calls.
                    submitComplaint(confirmDialog)
                }
                val negativeClickListener = View.OnClickListener {
                    confirmDialog.dismiss()
                    binding.btnContinue.isEnabled = true
                }
                val content = View.inflate(confirmDialog.activity, R.layout.dialog_complaint, null)
                content.findViewById<TextView>(R.id.txt_summary_brand).text = brand
                content.findViewById<TextView>(R.id.txt_summary_account).text = txtCardOperation
                content.findViewById<TextView>(R.id.txt_summary_reason).text = reasonName
                content.findViewById<TextView>(R.id.txt_msj_current_address).text = addressText
                val positive: CustomFontTextView = content.findViewById(R.id.btn_positive)
                val negative: CustomFontTextView = content.findViewById(R.id.btn_negative)

                // Configure dialog
                confirmDialog.setView(content)
                // Not cancelable, so the dialog closes only through its buttons: one submits, the
                // other closes it and re-enables Continue.
                confirmDialog.setCancelable(false)
                if (positiveText != null) {
                    positive.setText(positiveText)
                    positive.visibility = View.VISIBLE
                    positive.setOnClickListener(positiveClickListener)
                } else {
                    positive.visibility = View.GONE
                }
                if (negativeText != null) {
                    negative.setText(negativeText)
                    negative.visibility = View.VISIBLE
                    negative.setOnClickListener(negativeClickListener)
                } else {
                    negative.visibility = View.GONE
                }
                confirmDialog.show()
            }
        } else if (binding.rbtnNo.isChecked) {
            // User rejects the address
            viewModel.viewModelScope.launch {
                // Launched in viewModelScope, so the pause request keeps running after navigation;
                // navigation does not wait for its result.
                viewModel.requestPause()
            }
            // The brand is upper-cased with Locale.ROOT so its casing does not change with the
            // device locale.
            getNavController()?.navigate(
                ComplaintStepDirections(
                    "STEP2",
                    viewModel.card.brandShortDesc.uppercase(Locale.ROOT)
                )
            )
        }
    }

    private fun cancelComplaint(){
        // Logs an abandon event with the CANCEL method, then finishes the whole activity rather
        // than popping only this fragment.
        DenunciaLauncher.Companion.startAbandono(
            requireContext(),
            viewModel.originType,
            viewModel.createSummary(),
            viewModel.localization,
            screenName!!,
            AbandonoMethod.CANCEL
        )
        requireActivity().finish()
    }

    /**
     * Forwards each address result, including the seeded placeholder, to onAddressResult.
     */
    val addressObserver = Observer<Result5<Address2>> { onAddressResult(it) }

    /**
     * Written only by onAddressResult for a value result; it stays null until the first value
     * arrives. Both the Continue rule and the dialog summary read it.
     */
    private var shownAddress: Address2? = null

    private fun submitComplaint(dialog: ConfirmationDialog){
        dialog.dismiss()
        // reason uses !!, so this needs a selected reason; the Continue rule requires one whenever
        // the address-ok option is checked.
        val dataComplaint  = DataComplaint(
            entityNumber = viewModel.card.entityNumber,
            date = DateFormatFactory.createFormatter("yyyyMMddHHmmssSSSZ").format(Date()),
            withReasonComplaint = "false",
            reason = viewModel.selectedReason!!,
            deliveryType = "WITH_REPLACE",
            addressType = "CUSTOMER_ADDRESS")

        // This progress dialog stays up until onSubmitResult dismisses it.
        ProgressDialogManager.getInstance().showDialogWithMessage(requireContext(), getString(R.string.wait_for_the_service_to_finish_ar))
        // Fetch security header before submitting complaint
        val securityHeaderData = MutableLiveData<Result5<SecurityHeader>>()
        viewModel.viewModelScope.launch {
            viewModel.fetchSecurityHeader(securityHeaderData)
        }
        // A new LiveData is created for each submission and tied to the view lifecycle, so no
        // result is delivered once the view is destroyed.
        securityHeaderData.observe(viewLifecycleOwner) { result ->
            onSubmitResult(dataComplaint, result)
        }
    }

    /**
     * Anything that is not a value result with data takes the error path, including a ValueResult
     * whose data is null; a non-service failure becomes a generic unknown error.
     */
    private fun onAddressResult(result: Result5<Address2>) {
        val address = (result as? ValueResult)?.data
        if (address != null) {
            binding.txtSubtitleTwo.text = address.displayAddress
            shownAddress = address
            updateContinueButton()
        } else {
            val cmmException = (result as? ServiceErrorResult3)?.serviceError ?: CmmException.createUnknownError("MassiveSelectCreditCardHomeAddress")
            DenunciaLauncher.Companion.startError(requireContext(), screenName, viewModel.originType, viewModel.createSummary(), viewModel.localization, viewModel.reasonType, viewModel.matchAddress, viewModel.cardEnabledState, cmmException,viewModel.elapsedSeconds)
            viewModel.postError(null)
        }
    }

    private fun onSubmitResult( dataComplaint: DataComplaint, result: Result5<SecurityHeader>) {
        // Closes the header progress dialog, then opens a plain one for registration, which
        // onComplaintRegistered closes.
        ProgressDialogManager.getInstance().dismissDialog()
        if (result is ValueResult) {
            ProgressDialogManager.getInstance().showDialog(requireContext())
            // A value result is expected to carry data here; null data throws.
            val securityHeader: SecurityHeader = result.data!!
            // The complaint is sent with the card's display number as returned, not the masked
            // form shown in the dialog.
            val cardNumber = viewModel.card.getDisplayNumber(requireContext())
            val complaintData = MutableLiveData<Result5<ComplaintResponse>>()
            viewModel.viewModelScope.launch { viewModel.registerComplaint(cardNumber, dataComplaint, securityHeader, complaintData) }
            complaintData.observe(viewLifecycleOwner){
                onComplaintRegistered(it)
            }
        } else if (result is ServiceErrorResult3) {
            // Unlike a failed registration, a failed security header is not reported through
            // DenunciaLauncher.Companion.startError; only the view model error is set.
            viewModel.postError(result.serviceError.cmmError)
            // Restores Continue from the current selection, since handleContinue disabled it
            // before the dialog opened.
            updateContinueButton()
        }
    }

    private fun onComplaintRegistered(result: Result5<ComplaintResponse>) {
        ProgressDialogManager.getInstance().dismissDialog()
        if (result is ValueResult) {
            // The success event is logged as soon as the service returns a value, before the
            // result field is checked.
            AnalyticsHelper.logEvent(requireContext(), DenunciaTag.DENUNCIA_EXITO, viewModel.originType, viewModel.createSummary(), viewModel.localization, viewModel.reasonType, viewModel.matchAddress,  TimeToConvertValue(viewModel.elapsedSeconds), viewModel.cardEnabledState)
            // Only a result equal to "COMPLAINT" leads to the success screen; any other value,
            // including null data, goes to postError(null).
            if(result.data?.result == "COMPLAINT"){
                getNavController()?.navigate(
                    CreditCardGeneralSuccessDirections("COMPLAINT", "", null).apply {
                        // data is non-null here because the comparison above matched, and
                        // reportingCode is added to the navigation arguments.
                        arguments["reportingCode"] = result.data!!.reportingCode
                    }
                )
            } else {
                viewModel.postError(null)
            }
        } else if (result is ServiceErrorResult3) {
            // A failed registration is reported to DenunciaLauncher and to the view model, then
            // Continue is re-evaluated so the user can retry.
            DenunciaLauncher.Companion.startError(requireContext(), screenName, viewModel.originType, viewModel.createSummary(), viewModel.localization, viewModel.reasonType, viewModel.matchAddress, viewModel.cardEnabledState, result.serviceError, viewModel.elapsedSeconds)
            viewModel.postError(result.serviceError.cmmError)
            updateContinueButton()
        }
    }

}
