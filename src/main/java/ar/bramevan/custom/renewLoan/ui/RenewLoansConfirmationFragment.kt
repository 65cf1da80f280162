/*
 * Shows the loans chosen for renewal, using a view model shared with the activity, and passes the
 * term id, amount and fund destiny from its navigation arguments on to the details screen.
 * onCreateView reads those arguments, sets up the list, and observes two LiveData values: the
 * renewal detail fills the amount labels, and the loan list refills the adapter. The expand and
 * collapse buttons share one toggle that switches the loan container between wrapping its content
 * and a fixed height of 200 dp. Accept records an analytics event and then navigates.
 */
package ar.bramevan.custom.renewLoan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.AnalyticsTracker2
import unnamed.LoanInfo
import ar.bramevan.custom.renewLoan.data.RenewLoanList1
import unnamed.LoanRenewalViewModel
import unnamed.LoansBinding
import unnamed.LoansScrollListener
import unnamed.MacroFragment
import unnamed.MoneyFormat
import unnamed.RenewLoanAdapter
import unnamed.RenewLoansConfirmationArgs

/**
 * Fragment que muestra los préstamos seleccionados para la renovación
 */
class RenewLoansConfirmationFragment : MacroFragment() {

    /**
     * Scoped to the host activity, so values set on earlier screens of the flow are visible here.
     */
    private val viewModel: LoanRenewalViewModel by activityViewModels()
    lateinit var binding: LoansBinding
    private val args: RenewLoansConfirmationArgs by navArgs()
    lateinit var adapterLoansList: RenewLoanAdapter
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Set to false the first time the list is expanded and not set back to true anywhere in this
     * class.
     */
    var puedeAlinear: Boolean = true
    lateinit var termId: String
    lateinit var amount: String
    lateinit var fundDestiny: String
    /**
     * Collapsed height of the loan container in pixels, set in onCreateView and reused on every
     * collapse.
     */
    private var px = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoansBinding.inflate(inflater, container, false)
        viewItem = "Solicitud_RenovacionPrestamo_3"
        amount = args.amount
        fundDestiny = args.fundDestiny
        termId = args.termId
        // Calcular el alto en píxeles a partir de dp
        val density = requireContext().resources.displayMetrics.density
        // Adding 0.5 before toInt rounds to the nearest pixel instead of truncating, for example
        // density 2.75 gives 550.5 and then 550.
        px = (200 * density + 0.5f).toInt()
        layoutManager = LinearLayoutManager(context)

        binding.recyclerViewLoans.layoutManager = layoutManager
        adapterLoansList = RenewLoanAdapter()
        binding.recyclerViewLoans.adapter = adapterLoansList
        binding.recyclerViewLoans.isNestedScrollingEnabled = false
        binding.recyclerViewLoans.addOnScrollListener(LoansScrollListener(this))

        // Observar cambios en el detalle de renovación
        viewModel._renewLoanDetail.observe(viewLifecycleOwner) { detail ->
            bindRenewalDetail(detail)
        }

        // Observar cambios en la lista de préstamos
        viewModel._loansList1.observe(viewLifecycleOwner) { loans ->
            updateLoansList(loans)
        }


        // Obtener el monto seleccionado del ViewModel

        viewModel.amountSelected?.let { selectedAmount ->
            val sanitizedAmount = viewModel.sanitizeAmount(selectedAmount)
            // Runs at once, before the observers above deliver any value, so a later renewal
            // detail overwrites this text with its own total.
            binding.maxAmmountText.text =
                getString(R.string.monto_prestamo_text, MoneyFormat.formatWholeAmount(sanitizedAmount.toDouble()))
        }

        binding.btnAcceptConfirmation.setOnClickListener { onAcceptClick() }
        binding.contentVerMas.setOnClickListener { onExpandClick() }
        binding.contentVerMenos.setOnClickListener { onCollapseClick() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Configura la información del préstamo
     */
    private fun bindRenewalDetail(detail: LoanInfo) {
        // Each label fills its string resource with one preformatted value from the detail.
        binding.txtSubtitleTotal.text =
            getString(R.string.label_importe_total_a_pagar, detail.labelTotalAmountPaid)
        binding.maxAmmountText.text =
            getString(R.string.monto_prestamo_text, detail._totalOperationAmount)
        binding.txtSubtitleImporte.text =
            getString(R.string.label_importe_prestamo, detail._loPrincipalAmount)
    }

    /**
     * Actualiza el RecyclerView con la lista de préstamos
     */
    private fun updateLoansList(loans: List<RenewLoanList1>) {
        // An empty list is ignored, so earlier rows stay; otherwise the list held by the adapter
        // class is cleared and refilled, and every row is redrawn.
        if (loans.isNotEmpty()) {
            RenewLoanAdapter.listLoans.clear()
            RenewLoanAdapter.listLoans.addAll(loans)
            adapterLoansList.notifyDataSetChanged()
        }
    }

    /**
     * Maneja el expandir/contraer la lista de préstamos
     */
    private fun toggleLoansVisibility() {
        // The direction comes from whether "ver más" is showing: if it is, the list expands to
        // full height and the overlay is hidden; if not, it collapses to px and the overlay
        // returns.
        if (binding.contentVerMas.isVisible) {
            puedeAlinear = false
            binding.contentLoans.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.contentVerMas.isVisible = false
            binding.contentVerMenos.isVisible = true
            binding.viewTransparent.isVisible = false
        } else {
            binding.contentVerMas.isVisible = true
            binding.contentVerMenos.isVisible = false
            binding.viewTransparent.isVisible = true
            binding.contentLoans.layoutParams.height = px
        }
    }

    /**
     * Maneja el botón "Aceptar" / "Continuar"
     */
    private fun onAcceptClick() {
        navigateToConfirmation()
    }

    /**
     * Maneja el expand de préstamos
     */
    private fun onExpandClick() {
        // Expand and collapse run the same toggle, so the result depends on the current state, not
        // on which button was pressed.
        toggleLoansVisibility()
    }

    /**
     * Maneja el collapse de préstamos
     */
    private fun onCollapseClick() {
        toggleLoansVisibility()
    }

    /**
     * Registra el evento de analítica y navega a la pantalla de detalles.
     */
    private fun navigateToConfirmation() {
        AnalyticsTracker2.trackEvent(requireActivity(), "Renovación_Aceptar_1_REN")
        // The event is recorded before navigating, and if getNavController returns null it is
        // still recorded but no navigation happens.
        getNavController()?.navigate(
            RenewLoansConfirmationFragmentDirections.actionRenewLoanConfirmationToRenewLoansDetails(
                termId = this.termId,
                amount = this.amount,
                fundDestiny = this.fundDestiny
            )
        )
    }
}
