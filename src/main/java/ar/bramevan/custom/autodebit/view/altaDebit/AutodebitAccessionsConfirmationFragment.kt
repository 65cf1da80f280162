/*
 * Shows one selected automatic-debit adhesion and lets the user confirm either cancelling it or
 * annulling a pending cancellation, depending on a process string from the navigation arguments.
 * onCreate copies the selected adhesion and the process from the arguments, and onViewCreated uses
 * both to fill the labels and set up the confirm button. Confirming opens an AlertDialog. Its
 * positive answer turns on the shared view model's loading flag, starts the request in the view
 * model's scope with a new LiveData, and observes that LiveData. navigateWithResult then turns the
 * posted outcome into navigation to the result screen.
 */
package ar.bramevan.custom.autodebit.view.altaDebit

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import ar.bramevan.ApplicationContext
import ar.bramevan.R
import ar.bramevan.custom.autodebit.data.model.AutodebitProcessResponse
import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions

import kotlinx.coroutines.launch

import unnamed.AccessionDetailBinding
import unnamed.AppSessionStore
import unnamed.AutodebitAccessionDirections
import unnamed.AutodebitConfirmationArgs
import unnamed.AutodebitViewModel
import unnamed.ClickInstrumentation
import unnamed.ClickTracker
import unnamed.CmmException
import unnamed.EftAdhesionCancelAction
import unnamed.cancelEftAdhesion
import unnamed.NavigationHelper

class AutodebitAccessionsConfirmationFragment :
    DialogFragment() {

    /**
     * Assigned in onCreateView. Reading it before the view is inflated throws.
     */
    lateinit var binding: AccessionDetailBinding
    /**
     * Scoped to the activity, so the loadingScreen flag set here is the same instance other
     * fragments of that activity see.
     */
    val viewModel: AutodebitViewModel by activityViewModels()
    private val args: AutodebitConfirmationArgs by navArgs()

    /**
     * This and process are filled in onCreate from the navigation arguments. onViewCreated and
     * navigateWithResult read them, so neither may run before onCreate.
     */
    lateinit var autodebitsSelected: EftAccessionsAccessions
    lateinit var process : String

    /**
     * A success response is passed on with an empty error message. A CmmException is passed as a
     * null response plus its error text. Any other value, including null, leads to no navigation.
     * Both navigating branches forward the current process.
     */
    fun navigateWithResult(
        result: Any? = null,
        autodebitsSelected: EftAccessionsAccessions? = null
    ) {
        when (result) {
            is AutodebitProcessResponse -> {
                val navController = findNavController()
                val action = AutodebitAccessionDirections.actionToResultAccession(result,autodebitsSelected,"",process)
                NavigationHelper.navigateSafely(navController, action)
            }
            is CmmException -> {
                val navController = findNavController()
                val action = AutodebitAccessionDirections.actionToResultAccession(null,autodebitsSelected,result.cmmError.message.toString(),process)
                NavigationHelper.navigateSafely(navController, action)
            }
            else -> {}
        }
    }



    /**
     * The branches are checked in order, so a session that is both Selecta and Selecta privado
     * gets Theme_Dialog.
     */
    override fun getTheme(): Int {
        // Selecta customers get the dialog theme, everyone else a full screen one
        val sessionStore = AppSessionStore.PreferencesSessionStore(ApplicationContext.getContext())
        return if (sessionStore.isSelecta() || sessionStore.isEmpresaSelecta())
            R.style.Theme_Dialog
        else if (sessionStore.isSelectaPrivado())
            R.style.FullScreenDialogTheme
        else
            R.style.FullScreenDialogThemeOld
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        autodebitsSelected = args.autodebitAccessionSelected
        process = args.process
        // Passing theme calls the getTheme override above, so the session-based style is chosen
        // here, before the dialog is built.
        setStyle(STYLE_NO_FRAME, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AccessionDetailBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(R.string.alta_title)
        binding.toolbar.setSubtitle(R.string.ali_sub)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(view.context, R.drawable.ic_back)
        // The finally block closes the click event even if navigateUp throws.
        binding.toolbar.setNavigationOnClickListener { v: View ->
            ClickInstrumentation.onViewClicked(v)
            try {
                findNavController().navigateUp()
            } finally {
                ClickTracker.onEventEnd(ClickTracker.ClickEvent.Clicked)
            }
        }

        when {
            // Only these two process values set the texts and keep the confirm button. Any other
            // value hides the button, so the screen shows details only.
            process == "PROCESS_BAJA_ADHESION" -> {
                binding.tvSubtitle.text = getString(R.string.baja_adhesion)
                binding.tvInfo.text = viewModel.getProcessEnumDescription("BAJA_DEBIT_MSG_ADHE")
                binding.tvTitle.text = getString(R.string.adhesion_baja_title)
                binding.btnProcessConfirm.text = getString(R.string.ok)
            }
            process == "PROCESS_ANULA_BAJA_ADHESION" -> {
                binding.tvSubtitle.text = getString(R.string.anular_baja)
                binding.tvInfo.text = viewModel.getProcessEnumDescription("ANULL_DEBIT_MSG_ADHE")
                binding.tvTitle.text = getString(R.string.anular_baja_title)
                binding.btnProcessConfirm.text = getString(R.string.anular_baja_button)
            }
            else -> {
                binding.btnProcessConfirm.visibility = View.GONE
            }
        }


        // When autodebit is null, every detail field keeps its layout default.
        autodebitsSelected.autodebit?.let {
            binding.tvCompany.text =
                it.invoice?.eftOriginCompany?.getUnescapedOriginCustomerName()
            // Only an exact empty string becomes "-". A null description is not equal to "", so
            // null is assigned and the field shows no text.
            binding.tvBenefit.text = if (it.description != "") it.description else "-"
            binding.tvReference.text = it.invoice?.identificationNumber
            binding.tvAccount.text = it.account?.formatLabel()
            binding.tvAdhesion.text = it.debitStatus?.shortDesc
            binding.tvEstado.text = it.debitStatus?.internalValues
        }

        binding.btnProcessConfirm.setOnClickListener { v: View ->
            ClickInstrumentation.onViewClicked(v)
            try {
                // The empty message is only reachable for an unknown process, and in that case
                // onViewCreated has already hidden this button.
                val confirmationMsgFirst=
                    when {
                        process == "PROCESS_BAJA_ADHESION" -> getString(R.string.accession_confirm_message_bodyM)
                        process == "PROCESS_ANULA_BAJA_ADHESION" -> getString(R.string.anular_baja_confirmMsj)
                        else -> ""
                    }

                // Because of setCancelable(false), only the two buttons close this dialog. The
                // negative button has no listener, so choosing it just dismisses the dialog.
                AlertDialog.Builder(context)
                    .setMessage(confirmationMsgFirst)
                    .setPositiveButton(R.string.accession_confirm_OK) { _, _ ->

                        when {
                            process == "PROCESS_BAJA_ADHESION" -> {

                                // The context and the selection are read on the main thread before
                                // the coroutine starts. requireContext throws if the fragment is
                                // no longer attached at this point.
                                val context = requireContext()
                                val selected = autodebitsSelected
                                viewModel.loadingScreen.value = true
                                // A new LiveData is created for each confirmation. Observing it
                                // with viewLifecycleOwner removes the observer when the view is
                                // destroyed, so a result posted after that causes no navigation.
                                val resultData = MutableLiveData<Any>()
                                viewModel.viewModelScope.launch {
                                    viewModel.cancelEftAdhesion(context, selected, resultData)
                                }
                                resultData.observe(
                                    viewLifecycleOwner
                                ) { result ->
                                    if (result is AutodebitProcessResponse) {
                                        navigateWithResult(result, autodebitsSelected)
                                    } else if (result is CmmException) {
                                        // On the error path no selection is passed, so the result
                                        // screen receives a null autodebitsSelected.
                                        navigateWithResult(result)
                                    }
                                }

                            }
                            // This branch follows the same loading, observe and navigate steps as
                            // the cancellation branch.
                            process == "PROCESS_ANULA_BAJA_ADHESION" -> {

                                val context = requireContext()
                                val selected = autodebitsSelected
                                viewModel.loadingScreen.value = true
                                val resultData = MutableLiveData<Any>()
                                viewModel.viewModelScope.launch {
                                    // This is where the two branches differ: the request runs
                                    // through EftAdhesionCancelAction instead of calling
                                    // cancelEftAdhesion on the view model.
                                    EftAdhesionCancelAction(viewModel, context, selected, resultData).run()
                                }
                                resultData.observe(
                                    viewLifecycleOwner
                                ) { result ->
                                    if (result is AutodebitProcessResponse) {
                                        navigateWithResult(result, autodebitsSelected)
                                    } else if (result is CmmException) {
                                        navigateWithResult(result)
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                    .setCancelable(false)
                    .setNegativeButton(R.string.accession_confirm_No, null)
                    .show()
            } finally {
                // show() returns right away, so the click event ends here before the user answers
                // the dialog.
                ClickTracker.onEventEnd(ClickTracker.ClickEvent.Clicked)
            }
        }
    }
}
