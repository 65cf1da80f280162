/*
 * A dialog that shows one automatic debit passed in through navigation arguments and lets the user
 * start its activation or annulment. getTheme picks a dialog style from session flags, and
 * setStyle in onCreate applies it. onCreate also maps the debit's stop code to the process and
 * status strings that onViewCreated later reads, so that order must hold. The action button passes
 * the process and a one-element array to the next destination.
 */
package ar.bramevan.custom.autodebit.view.stopDebit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.bramevan.ApplicationContext
import ar.bramevan.R
import ar.bramevan.custom.autodebit.data.model.EftAccessions
import java.text.ParseException
import unnamed.AppSessionStore
import unnamed.AutodebitDetailDirections
import unnamed.AutodebitDetailFragmentArgs
import unnamed.DateFormatFactory
import unnamed.MoneyFormat
import unnamed.NavigationHelper
import unnamed.PaymentDetailBinding2

class AutodebitDetailFragment : DialogFragment() {
    var process: String = ""
    private val args: AutodebitDetailFragmentArgs by navArgs()
    lateinit var eftAccession: EftAccessions
    lateinit var binding: PaymentDetailBinding2
    var status: String = ""
    /**
     * Selecta and company Selecta sessions take precedence, so isRegModoRequired is only consulted
     * when neither holds.
     */
    override fun getTheme(): Int {
        val sessionStore = AppSessionStore.PreferencesSessionStore(ApplicationContext.appContext)
        return if (sessionStore.isSelecta() || sessionStore.isEmpresaSelecta()) {
            R.style.DialogPaymentBaseSelecta
        } else {
            if (sessionStore.isRegModoRequired()) R.style.DialogPaymentBaseBH else R.style.DialogPaymentBase
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The accession must be taken from the arguments before the stop code below can be read.
        this.eftAccession = args.eftAccession
        // Only "1" and "2" set process. Any other code, or a null autodebit, leaves process
        // empty, and onViewCreated then sets no button label.
        if (eftAccession.autodebit?.stopDebitSd.equals("1")) {
            this.process = "ACTIVACION"
            status = "Inactivo"
        } else if (eftAccession.autodebit?.stopDebitSd.equals("2")) {
            this.process = "ANULACION"
            status = "Activo"
        }


        // Reading theme here calls the getTheme override above, so the session-based style is
        // applied before any view is created.
        setStyle(STYLE_NO_FRAME, theme)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is inflated against the container but not attached, because the fragment
        // machinery attaches the returned root.
        binding = PaymentDetailBinding2.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(R.string.details)
        binding.toolbar.setSubtitle(R.string.data_debit)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(view.context, R.drawable.ic_back_pos)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.btnProcess.setOnClickListener {
            navigateToProcessAction()
        }

        // With an empty process, for example code "3" or a missing autodebit, the button keeps the
        // label set by the layout.
        if (process == "ACTIVACION") {
            binding.btnProcess.setText(R.string.active)
        } else if (process == "ANULACION") {
            binding.btnProcess.setText(R.string.cancel)
        }
        // All detail fields, including status, are filled only when the accession has an
        // autodebit; otherwise the layout's own texts stay.
        eftAccession.autodebit?.let {
            binding.tvCompany.text = it.invoice?.eftOriginCompany?.getUnescapedOriginCustomerName() ?: ""
            // Only an empty string becomes a dash here; a null benefit or reference number is
            // passed through unchanged.
            binding.tvBenefit.text = if (it.benefit?.referenceNumber == "") "-" else it.benefit?.referenceNumber
            // Unlike the benefit line, only null becomes a dash, and an empty reference is shown
            // as is.
            binding.tvReference.text = if (it.referenceNumber == null) "-" else it.referenceNumber
            binding.tvAccount.text = it.account?.formatLabel(false, false)
            binding.tvAmount.text = it.amount?.let {
                context?.getString(R.string.payment_amount, MoneyFormat.formatStringAmount(it))
            }

            binding.tvDueDate.text = it.dueDate?.let { date ->
                var transactionDate: String? = null
                try {
                    // The first character chooses the input pattern: a digit means the compact
                    // numeric timestamp, anything else the month-name form; both are reformatted
                    // to day/month/year.
                    transactionDate = if (Character.isDigit(date[0])) {
                        DateFormatFactory.createFormatter("yyyyMMddHHmmssSSSZ").parse(date)
                            ?.let { DateFormatFactory.createFormatter("dd/MM/yyyy").format(it) }
                    } else {
                        DateFormatFactory.createFormatter("MMM d yyyy hh:mm:ss:SSSa").parse(date)
                            ?.let { DateFormatFactory.createFormatter("dd/MM/yyyy").format(it) }
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                transactionDate
            }
            binding.tvStatus.text = status
        }
    }
    private fun navigateToProcessAction() {
        val socialCard: EftAccessions = this.eftAccession
        val process: String = this.process
        val autodebits: ArrayList<EftAccessions> = ArrayList()

        // The next destination takes an array of accessions, so the single item is wrapped in a
        // one-element list first.
        autodebits.add(socialCard)
        val action = AutodebitDetailDirections(process, autodebits.toTypedArray())
        NavigationHelper.navigateSafely(findNavController(), action)
    }
}
