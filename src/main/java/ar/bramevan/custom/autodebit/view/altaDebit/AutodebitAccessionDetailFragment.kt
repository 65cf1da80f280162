/*
 * Shows a frameless dialog with the details of one auto-debit accession and offers one action
 * button whose label depends on the requested process. The accession and process string come from
 * the navigation arguments in onCreate, before the view is built, so onViewCreated can fill the
 * layout from them. The view model is shared with the host activity. Tapping the action first
 * loads process enums through it, then navigates to the action screen with the same process and
 * accession.
 */
package ar.bramevan.custom.autodebit.view.altaDebit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.bramevan.ApplicationContext
import ar.bramevan.R
import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions
import unnamed.ActionAutodebitAccessionDetailDirections
import unnamed.AutodebitAccessionDetailFragmentArgs
import unnamed.AutodebitViewModel
import unnamed.CessionAdhesionBinding
import unnamed.NavigationHelper
import unnamed.AppSessionStore

class AutodebitAccessionDetailFragment : DialogFragment() {

    private val viewModel: AutodebitViewModel by activityViewModels()
    private val args: AutodebitAccessionDetailFragmentArgs by navArgs()

    lateinit var binding: CessionAdhesionBinding
    private lateinit var eftAccession: EftAccessionsAccessions
    private lateinit var process: String

    /**
     * The first matching session flag wins, so a user flagged both Selecta and SelectaPrivado gets
     * the Selecta theme.
     */
    override fun getTheme(): Int {
        val store = AppSessionStore.PreferencesSessionStore(ApplicationContext.getContext())
        return when {
            store.isSelecta() || store.isEmpresaSelecta() -> R.style.Theme_AfipInformer_Selecta
            store.isSelectaPrivado() -> R.style.Theme_AfipInformer_Sheet_True_Black
            else -> R.style.Theme_AfipInformer_Sheet_Holder
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These lateinit fields must be set before the view exists, because onViewCreated and the
        // navigation step read them, and reading them earlier throws.
        eftAccession = args.autodebitAccession
        process = args.process

        // Passing theme calls getTheme above, so the session-based theme is applied to the
        // frameless dialog.
        setStyle(STYLE_NO_FRAME, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CessionAdhesionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setTitle(R.string.autodebit_suscription_action_title)
            toolbar.setSubtitle(R.string.autodebit_suscription_action_subtitle)
            toolbar.navigationIcon = ContextCompat.getDrawable(
                view.context,
                R.drawable.ic_baseline_arrow_back_24
            )
            toolbar.setNavigationOnClickListener { onBackClicked(it) }

            btnProcessAdhesion.setOnClickListener { onProcessClicked(it) }

            // The message row is shown only for ADHESIONVALID with isLowRestricted true, or for
            // SLOPES_LOW. Any other mnemonic hides it. A null anywhere in the chain skips apply
            // and reaches run, which also hides it.
            eftAccession.autodebit?.debitStatus?.mnemonic?.apply {
                when {
                    // Comparing to true makes a null isLowRestricted count as false.
                    this == "ADHESIONVALID" && eftAccession.autodebit?.isLowRestricted == true -> {
                        tvMensaje.text = viewModel.getEnumDescription("AUTO_DEBIT_MSG_SOLIADHE")
                        llNoBajaAdhesionMsj.visibility = View.VISIBLE
                    }
                    this == "SLOPES_LOW" -> {
                        tvMensaje.text = viewModel.getEnumDescription("AUTO_DEBIT_MSG_CONFADHE")
                        llNoBajaAdhesionMsj.visibility = View.VISIBLE
                    }
                    else -> llNoBajaAdhesionMsj.visibility = View.GONE
                }
            } ?: run {
                llNoBajaAdhesionMsj.visibility = View.GONE
            }

            // Only these two process values show the button, so for any other value the click
            // handler cannot fire.
            when (process) {
                "PROCESS_BAJA_ADHESION" -> {
                    btnProcessAdhesion.setText(R.string.autodebit_action_suscription_baja)
                    btnProcessAdhesion.visibility = View.VISIBLE
                }
                "PROCESS_ANULA_BAJA_ADHESION" -> {
                    btnProcessAdhesion.setText(R.string.autodebit_action_baja_anula)
                    btnProcessAdhesion.visibility = View.VISIBLE
                }
                else -> {
                    btnProcessAdhesion.visibility = View.GONE
                }
            }

            // If autodebit is null, the detail text views keep whatever the layout defines.
            eftAccession.autodebit?.apply {
                tvCompany.text = invoice?.eftOriginCompany?.getUnescapedOriginCustomerName()
                // Only an exact empty string becomes "-". Any other value is shown as it is.
                tvBenefit.text =
                    if (description != "") description else "-"
                tvSuscriberNumber.text = invoice?.identificationNumber
                tvAccount.text = account?.formatLabel()

                tvAccessions.text = debitStatus?.shortDesc
                tvAccessionStatus.text = debitStatus?.internalValues
                tvAccessionDetail.text = debitStatus?.longDesc
            }
        }
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun onProcessClicked(view: View) {
        // Each click registers an observer tied to the view lifecycle, and navigation runs each
        // time the returned data emits, whatever the emitted value is.
        viewModel.loadProcessEnums().observe(viewLifecycleOwner) { done->
            navigateToAutodebitAction(done)
        }
    }

    private fun navigateToAutodebitAction(done: Boolean) {
        // The process and accession shown here are passed on, so the next screen acts on the same
        // record.
        NavigationHelper.navigateSafely(
            findNavController(),
            ActionAutodebitAccessionDetailDirections.actionAutodebitAccessionDetail(
                process, eftAccession
            )
        )
    }
}
