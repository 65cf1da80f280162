/*
 * Shows the details of one reversal-history accession in a frameless dialog and offers the next
 * step for it. The accession and a process code come from the navigation arguments in onCreate,
 * and onViewCreated fills the toolbar, the action button and the detail fields from them. The
 * process code decides whether the button reverses the debit, cancels a reversal, or stays hidden.
 * Pressing it loads enums through the activity-scoped AutodebitReversalViewModel and then opens
 * the confirmation screen with the same process and accession. The dialog theme depends on the
 * session's customer segment.
 */
package ar.bramevan.custom.autodebit.view.reversaDebit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.bramevan.ApplicationContext
import ar.bramevan.R
import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist
import java.text.SimpleDateFormat
import unnamed.AppSessionStore
import unnamed.AutodebitReversaDetailFragmentArgs
import unnamed.AutodebitReversaDetailToConfirmationDirections
import unnamed.AutodebitReversalViewModel
import unnamed.MoneyFormat
import unnamed.NavigationHelper
import unnamed.ProcessAdhesionBinding
import unnamed.isAsciiDigit

class AutodebitReversaDetailFragment : DialogFragment() {

    lateinit var binding: ProcessAdhesionBinding
    private val viewModel: AutodebitReversalViewModel by activityViewModels()

    private val args: AutodebitReversaDetailFragmentArgs by navArgs()
    /**
     * Both lateinit fields are filled in onCreate, which runs before onViewCreated reads them.
     */
    lateinit var eftAccession : EftAccessionsReversaHist
    lateinit var process : String

    override fun getTheme(): Int {
        // A new preferences session is built each time the theme is requested, so a segment change
        // is picked up when the dialog is next created.
        val session = AppSessionStore.PreferencesSessionStore(
            ApplicationContext.getContext()
        )
        // The Selecta and company Selecta checks come first, so a session that matches both groups
        // gets the Selecta style; anything else falls back to the default bottom-sheet style.
        return if(session.isSelecta() || session.isEmpresaSelecta()){
            R.style.CustomBottomSheetAppearanceForSelecta
        } else if(session.isSelectaPrivado()){
            R.style.CustomBottomSheetAppearanceAlternative
        } else {
            R.style.CustomBottomSheetAppearance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        eftAccession = args.autodebitAccession
        process = args.process
        // The theme argument is the value returned by getTheme above.
        setStyle(STYLE_NO_FRAME, theme)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = ProcessAdhesionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.apply {
                setTitle(R.string.data)
                setSubtitle(R.string.id_AUTODEBIT_TITLE_TOOLBAR)
                navigationIcon = ContextCompat.getDrawable(view.context, R.drawable.ic_arrow_back)
                setNavigationOnClickListener {
                    findNavController().navigateUp()
                }
            }

            btnProcessAdhesion.setOnClickListener {
                // Navigation runs inside the observer, so it happens only after loadEnums delivers
                // a value, and again for each later value while the view is alive.
                viewModel.loadEnums().observe(viewLifecycleOwner
                ) {
                    NavigationHelper.navigateSafely(
                        findNavController(),
                        AutodebitReversaDetailToConfirmationDirections(process, eftAccession, null)
                    )
                }
            }
            // Only these two exact process codes show the button, each with its own label; any
            // other code, including a differently cased one, hides it.
            if(process == "PROCESS_REVERSA_ADHESION") {
                btnProcessAdhesion.setText(R.string.id_AUTODEBIT_REVERSA_DEBITO)
                btnProcessAdhesion.visibility = VISIBLE
            }
            else if(process == "PROCESS_ANULA_REVERSA_ADHESION"){
                btnProcessAdhesion.setText(R.string.id_ID_IGRESO_CANCELAR_REVERSA_DEBITO)
                btnProcessAdhesion.visibility = VISIBLE
            }else{
                btnProcessAdhesion.visibility = GONE
            }

            eftAccession.autodebit?.let{
                binding.tvCompany.text = it.invoice?.eftOriginCompany?.getUnescapedOriginCustomerName()
                // Only an empty description becomes "-"; a null description is not equal to "" and
                // is set as null.
                binding.tvBenefit.text = if (it.description != "") it.description else "-"
                binding.tvSuscriberNumber.text = it.customerOperation?.customer?.identificationNumber
                // A non-empty reference is shown as is. "A123" and "12345" are shown; empty or
                // null show "-".
                binding.tvReference.text = if (it.referenceNumber.orEmpty() != "") it.referenceNumber else "-"
                binding.tvAccount.text = it.account?.formatLabel()
                // A null date passes the empty check but the safe call yields null, so the field
                // gets null; only "" shows "-". A year-month-day string is parsed and rewritten as
                // day/month/year, and a string in another form makes parse throw.
                binding.tvDate.text = if (it.date != "") it.date?.let {
                    SimpleDateFormat("yyyy-MM-dd").parse(
                        it
                    )!!.let {
                        SimpleDateFormat("dd/MM/yyyy").format(
                            it
                        )
                    }
                } else "-"
                binding.tvAccessionStatus.text = it.stopDebitStatusGrouped?.longDesc
                binding.tvImporteOriginal.text = it.amount?.let { context?.getString(R.string.AUTODEBIT_IMPORTE_ORIGINAL,
                    MoneyFormat.formatAmount(it.toDouble())) }
                // The debited amount follows the same steps and fills the same string resource as
                // the original amount.
                binding.tvImporteDebitado.text = it.amountSd?.let { context?.getString(R.string.AUTODEBIT_IMPORTE_ORIGINAL,
                    MoneyFormat.formatAmount(it.toDouble())) }
            }
        }
    }
}
