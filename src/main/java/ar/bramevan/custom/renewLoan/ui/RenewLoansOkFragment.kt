/*
 * Shows the confirmation ticket after a loan renewal. Its two buttons post GoToStart or
 * GoToMyTickets to the shared view model's _activityStep, and the observers of that value act on
 * it.
 */
package ar.bramevan.custom.renewLoan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import unnamed.LoanRenewalViewModel
import unnamed.MacroFragment
import unnamed.LoanRenewalStep
import unnamed.TicketConfirmationBinding

class RenewLoansOkFragment : MacroFragment() {
    lateinit var binding: TicketConfirmationBinding
    private val viewModel: LoanRenewalViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setupToolbar(false)
        binding = TicketConfirmationBinding.inflate(inflater, container, false)
        viewItem = "Solicitud_RenovacionPrestamo_5"

        binding.gotoStart.setOnClickListener(::onGotoStartClick)
        binding.gotoMyTickets.setOnClickListener(::onGotoMyTicketsClick)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onGotoStartClick(view: View) {
        // postValue delivers the step on the main thread later, not during the click.
        viewModel._activityStep.postValue(LoanRenewalStep.GoToStart)
    }

    private fun onGotoMyTicketsClick(view: View) {
        viewModel._activityStep.postValue(LoanRenewalStep.GoToMyTickets)
    }
}
