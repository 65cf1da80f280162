/*
 * Lets the user pick which loans to renew from a list held in a view model shared with the
 * activity. When the view is created, it sorts the loans, posts them and the continue flag, then
 * observes the loans, check-all, continue and step LiveData to refresh the adapter, tri-state
 * checkbox and continue button. Item taps and the check-all box flip the checkedState of enabled
 * loans, call updateSelectionState and redraw the adapter. A Navigate step opens the confirmation
 * screen.
 */
package ar.bramevan.custom.renewLoan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import ar.bramevan.R
import ar.bramevan.custom.renewLoan.data.RenewLoanItem
import ar.bramevan.util.ui.CheckBoxTriStates
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker2
import unnamed.CheckState
import unnamed.ClickTracker
import unnamed.InteractionTracker
import unnamed.RenewLoanItemComparator
import unnamed.LoanRenewalViewModel
import unnamed.MacroFragment
import unnamed.RenewLoanAdapter2
import unnamed.RenewLoanListener
import unnamed.LoanRenewalStep
import unnamed.renewLoanSelection
import unnamed.RenewLoansSelectionBinding

class RenewLoansSelectionFragment : MacroFragment(), RenewLoanListener {

    lateinit var adapterLoansList: RenewLoanAdapter2
    lateinit var binding: RenewLoansSelectionBinding

    /**
     * activityViewModels scopes the view model to the activity, so other fragments of that
     * activity share this selection state.
     */
    val viewModel: LoanRenewalViewModel by activityViewModels()

    val stepObserver = Observer<LoanRenewalStep> { vk ->
        if (vk is LoanRenewalStep.Navigate) {
            // Hides the loading indicator before leaving this screen.
            cancelLoading()
            getNavController()?.navigate(ActionOnlyNavDirections(R.id.renew_loans_confirmation_fragment))
        }

        // Reset the step so that each one is handled only once
        if (vk !is LoanRenewalStep.Idle) {
            viewModel._selectionStep.postValue(LoanRenewalStep.Idle)
        }
    }

    /**
     * Disabled loans keep their state, but updateSelectionState and notifyItemChanged still run. i
     * must be the adapter position of loanItem.
     */
    override fun onRenewItemSelected(loanItem: RenewLoanItem, i: Int) {
        val context = viewModel
        loanItem.let { loan ->
            if (!loan.disabled) {
                loan.checkedState = !loan.checkedState
            }
        }
        context.updateSelectionState()
        adapterLoansList.notifyItemChanged(i)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RenewLoansSelectionBinding.inflate(inflater, container, false)
        viewItem = "Solicitud_RenovacionPrestamo_1"

        adapterLoansList = RenewLoanAdapter2(this)
        binding.recyclerViewLoans.adapter = adapterLoansList

        // showLoading and cancelLoading bracket the preparation, and the coroutine is cancelled
        // with the fragment's lifecycle.
        lifecycleScope.launch {
            showLoading()

            val viewModelOf = viewModel
            val loans = viewModelOf.renewLoanContext.loans
            // Sorts the context's own list in place, so the new order stays in the view model for
            // later screens.
            if (loans.size > 1) {
                loans.sortWith(RenewLoanItemComparator<RenewLoanItem>())
            }

            viewModelOf._loans.postValue(loans)
            // Continue starts enabled only when exceedsSelectionLimit reports false for the sorted
            // list.
            viewModelOf._continueFromSelection.postValue(!viewModelOf.exceedsSelectionLimit(loans))
            cancelLoading()
        }

        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view registers them again without duplicates.
        viewModel._selectionStep.observe(viewLifecycleOwner, stepObserver)
        viewModel._loans.observe(viewLifecycleOwner) { onLoansChanged(this, it) }
        viewModel._checkAll.observe(viewLifecycleOwner) { onCheckAllChanged(this, it) }
        viewModel._continueFromSelection.observe(viewLifecycleOwner) { onContinueEnabledChanged(this, it) }
        binding.checkLoanAll.setOnClickListener { onCheckAllClicked(this, it) }
        binding.btnContinue.setOnClickListener { onContinueClicked(this, it) }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun onCheckAllClicked(fragment: RenewLoansSelectionFragment, view: View) {
            ClickTracker.onViewClicked(view)
            // The finally block ends the interaction even if toggling throws.
            try {
                toggleAllLoans(fragment)
            } finally {
                InteractionTracker.endInteraction(InteractionTracker.ClickEvent.Clicked)
            }
        }

        fun onContinueClicked(fragment: RenewLoansSelectionFragment, view: View) {
            ClickTracker.onViewClicked(view)
            try {
                AnalyticsTracker2.trackEvent(fragment.requireActivity(), "Renovación_Continuar_1_REN")
                fragment.lifecycleScope.launch {
                    // Runs on the fragment's lifecycleScope, so it is cancelled if the fragment is
                    // destroyed.
                    fragment.renewLoanSelection()
                }
            } finally {
                InteractionTracker.endInteraction(InteractionTracker.ClickEvent.Clicked)
            }
        }

        fun onLoansChanged(fragment: RenewLoansSelectionFragment, list: List<RenewLoanItem>) {
            val adapterLoans = fragment.adapterLoansList
            // An empty list leaves the adapter showing its previous items.
            if (list.isNotEmpty()) {
                // listLoans is reached through the adapter class, not the instance, so it is
                // cleared and refilled here rather than replaced.
                RenewLoanAdapter2.listLoans.clear()
                RenewLoanAdapter2.listLoans.addAll(list)
                adapterLoans.notifyDataSetChanged()
            }
        }

        fun onCheckAllChanged(fragment: RenewLoansSelectionFragment, ui: CheckState) {
            when (ui) {
                CheckState.CHECKED -> fragment.binding.checkLoanAll.state = CheckBoxTriStates.State.CHECKED
                CheckState.UNCHECKED -> fragment.binding.checkLoanAll.state = CheckBoxTriStates.State.UNCHECKED
                CheckState.INDETERMINATE -> fragment.binding.checkLoanAll.state = CheckBoxTriStates.State.UNKNOW
            }
            // Continue is enabled for CHECKED and INDETERMINATE. onContinueEnabledChanged also
            // sets this flag, so whichever observer fires last decides.
            fragment.binding.btnContinue.isEnabled = ui != CheckState.UNCHECKED
        }

        fun onContinueEnabledChanged(
            fragment: RenewLoansSelectionFragment,
            continueFromSelection: Boolean
        ) {
            fragment.binding.btnContinue.run { isEnabled = continueFromSelection }
        }

        fun toggleAllLoans(fragment: RenewLoansSelectionFragment) {
            val context = fragment.viewModel
            // Requires _loans to hold a value. postValue delivers it later, so a tap before the
            // setup coroutine has posted would throw here.
            val value = context._loans.value!!
            for (loan in value) {
                loan.let { loan2 ->
                    if (!loan2.disabled) {
                        // If check-all is CHECKED, every enabled loan becomes unchecked. If it is
                        // UNCHECKED or INDETERMINATE, every enabled loan becomes checked.
                        loan2.checkedState = context._checkAll.value != CheckState.CHECKED
                    }
                }
            }
            context.updateSelectionState()
            fragment.adapterLoansList.notifyDataSetChanged()
        }
    }
}
