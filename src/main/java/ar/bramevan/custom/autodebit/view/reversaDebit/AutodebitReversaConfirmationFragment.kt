/*
 * Shows a full-screen confirmation for one autodebit record, either to reverse it or to annul a
 * reversal, depending on the process string from the navigation arguments. onCreate copies the
 * record and the process from the arguments, and onViewCreated fills the toolbar, texts and record
 * details and wires the confirm button. Pressing confirm opens an alert. Accepting it calls the
 * activity-scoped view model, whose LiveData result is observed and turned into navigation to the
 * result screen. Only the two known process strings lead to any call.
 */
package ar.bramevan.custom.autodebit.view.reversaDebit

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.text.SimpleDateFormat

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import ar.bramevan.ApplicationContext
import ar.bramevan.R
import ar.bramevan.custom.autodebit.data.model.AutodebitProcessResponse
import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist

import unnamed.AppSessionStore
import unnamed.AutodebitReversalViewModel
import unnamed.AutodebitReversaConfirmationDirections
import unnamed.CmmException
import unnamed.AutodebitReversaConfirmationFragmentArgs
import unnamed.MoneyFormat
import unnamed.NavigationHelper
import unnamed.TransferDetailBinding

class AutodebitReversaConfirmationFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: TransferDetailBinding
    /**
     * Set in onCreate from the arguments, before onViewCreated and the click handlers read it.
     */
    private lateinit var autodebitsSelected: EftAccessionsReversaHist
    private lateinit var process: String
    /**
     * Scoped to the activity, so other fragments of the same activity get this same view model
     * instance.
     */
    private val viewModel: AutodebitReversalViewModel by activityViewModels()
    private val args: AutodebitReversaConfirmationFragmentArgs by navArgs()

    private fun onNavigationClick(it: View) {
        findNavController().navigateUp()
    }

    private fun onConfirmClick(view: View) {
        showConfirmDialog()
    }

    /**
     * A successful reversal also carries the selected record to the result screen. Payloads of any
     * other type are ignored.
     */
    private fun onReversaResult(payload: Any?) {
        when (payload) {
            is AutodebitProcessResponse -> navigateToResult(payload, autodebitsSelected)
            is CmmException -> navigateToResult(payload)
        }
    }

    /**
     * Unlike the reversal path, neither branch passes the record, so the result screen receives a
     * null history here.
     */
    private fun onAnnulResult(payload: Any?) {
        when (payload) {
            is AutodebitProcessResponse -> navigateToResult(payload)
            is CmmException -> navigateToResult(payload)
        }
    }

    private fun showConfirmDialog() {
        // Any other process gives an empty message, though the button that opens this dialog is
        // hidden in that case.
        val message = when (process) {
            "PROCESS_REVERSA_ADHESION" -> getString(2131952074)
            "PROCESS_ANULA_REVERSA_ADHESION" -> getString(2131952072)
            else -> ""
        }

        // setCancelable(false) keeps back presses and outside touches from dismissing the alert.
        // Only the two buttons close it, and Cancel does nothing else.
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder
            .setMessage(message)
            .setPositiveButton(R.string.autodebit_button_accept) { _, _ ->
                onConfirmProcess()
            }
            .setCancelable(false)
            .setNegativeButton(R.string.common_button_cancel, null)
            .show()
    }

    /**
     * Each accepted confirmation calls the view model again and attaches a new observer tied to
     * the view lifecycle, so observers go away when the view is destroyed.
     */
    private fun onConfirmProcess() {
        if (process == "PROCESS_REVERSA_ADHESION") {
            viewModel.makeReversal(requireContext(), autodebitsSelected).let {
                it.observe(viewLifecycleOwner) { payload -> onReversaResult(payload) }
            }
        } else if (process == "PROCESS_ANULA_REVERSA_ADHESION") {
            viewModel.makeReversalAnullation(requireContext(), autodebitsSelected).let {
                it.observe(viewLifecycleOwner) { payload -> onAnnulResult(payload) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        autodebitsSelected = args.autodebitAccessionSelected
        process = args.process
        // Runs in onCreate so the style applies before the dialog is built. The theme comes from
        // the getTheme override below.
        setStyle(STYLE_NO_FRAME, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here because the dialog itself places the returned root view.
        binding = TransferDetailBinding.inflateLayout(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            setTitle(R.string.autodebit_activation_terms_and_conditions_title)
            setSubtitle(R.string.autodebit_invoice_record_subtitle)
            navigationIcon = ContextCompat.getDrawable(
                view.context,
                R.drawable.ic_back_arrow
            )
            setNavigationOnClickListener { onNavigationClick(it) }
        }

        // For an unknown process the confirm button is hidden, so no request can be started from
        // this screen.
        when (process) {
            "PROCESS_REVERSA_ADHESION" -> {
                binding.tvSubtitle.text = getString(R.string.autodebit_activation_text_attention)
                binding.tvInfo.text =
                    viewModel.getLongDescriptionByMnemonic("REVERSE_MSG_INF")
                binding.btnProcessConfirm.text =
                    getString(R.string.autodebit_button_confirm_process)
            }

            "PROCESS_ANULA_REVERSA_ADHESION" -> {
                binding.tvSubtitle.text = getString(R.string.autodebit_annulation_invoice_title)
                binding.tvInfo.text =
                    viewModel.getLongDescriptionByMnemonic("REVERSE_MSG_ANNUL")
                binding.btnProcessConfirm.text =
                    getString(R.string.autodebit_button_confirm_annulation)
            }

            else -> binding.btnProcessConfirm.visibility = View.GONE
        }

        // Show autodebit information on confirmation fragment
        autodebitsSelected.autodebit?.let { autodebitHist ->
            binding.tvCompany.text =
                autodebitHist.invoice?.eftOriginCompany?.getUnescapedOriginCustomerName()
            // An empty description shows "-". A null one is passed through as is, leaving the
            // field blank.
            binding.tvBenefit.text =
                if (autodebitHist.description != "") autodebitHist.description else "-"
            binding.tvAbonado.text = autodebitHist.customerOperation?.customer?.identificationNumber
            // The whitespace filter only decides emptiness. "  " becomes "" and shows "-", while
            // "12 34" shows the original text with its spaces.
            binding.tvReference.text = autodebitHist.referenceNumber?.filter {
                !it.isWhitespace()
            }.let {
                if (it != null && it != "") autodebitHist.referenceNumber else "-"
            }
            binding.tvAccount.text = autodebitHist.account?.formatLabel()
            // A null amount leaves the field empty. Otherwise the amount is converted to Double,
            // formatted, and inserted into the money-sign string.
            binding.tvImporte.text = autodebitHist.amount?.let { amount ->
                context?.getString(
                    R.string.common_moneysign,
                    MoneyFormat.formatAmount(amount.toDouble())
                )
            }
            // Converts a yyyy-MM-dd date to dd/MM/yyyy. An empty date shows "-", and a null date
            // yields null. Text that does not match the pattern makes parse throw a
            // ParseException.
            binding.tvDate.text = if (autodebitHist.date != "") autodebitHist.date?.let {
                val originalFormat = SimpleDateFormat("yyyy-MM-dd")
                val targetFormat = SimpleDateFormat("dd/MM/yyyy")
                targetFormat.format(originalFormat.parse(it)!!)
            } else "-"
        }
        binding.btnProcessConfirm.setOnClickListener { onConfirmClick(it) }
    }

    /**
     * Both parameters default to null. A payload that is neither a response nor an exception
     * causes no navigation.
     */
    private fun navigateToResult(payload: Any? = null, hist: EftAccessionsReversaHist? = null) {
        when (payload) {
            is AutodebitProcessResponse -> {
                NavigationHelper.navigateSafely(
                    findNavController(),
                    AutodebitReversaConfirmationDirections(
                        payload,
                        hist,
                        "",
                        process,
                        null
                    )
                )
            }

            is CmmException -> {
                // On failure the response slot is null and the error message is passed as text
                // instead.
                NavigationHelper.navigateSafely(
                    findNavController(),
                    AutodebitReversaConfirmationDirections(
                        null,
                        hist,
                        payload.cmmError.message.toString(),
                        process,
                        null
                    )
                )
            }
        }
    }

    /**
     * Reads the session store on every call. The Selecta and empresa Selecta checks are tried
     * first, then Selecta privado, and otherwise the default app bar theme is used.
     */
    override fun getTheme(): Int {
        val sessionStore = AppSessionStore.PreferencesSessionStore(ApplicationContext.getContext())
        return if (sessionStore.isSelecta() || sessionStore.isEmpresaSelecta()) {
            R.style.AppTheme_AppBarOverlay_Selecta
        } else {
            if (sessionStore.isSelectaPrivado()) {
                R.style.AppTheme_AppBarOverlay_Dark
            } else {
                R.style.AppTheme_AppBarOverlay
            }
        }
    }
}
