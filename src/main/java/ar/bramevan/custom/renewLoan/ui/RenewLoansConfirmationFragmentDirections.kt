/*
 * Builds the single action from the renewal confirmation to the details screen, carrying three
 * strings. The public companion factory hides a private data class. Its arguments getter puts
 * termId, amount and fundDestiny into a Bundle under those exact keys, which the receiving side
 * must read with the same names.
 */
package ar.bramevan.custom.renewLoan.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import ar.bramevan.R

/**
 * Safe-args directions of the renewal confirmation (loan_renewal_nav_graph): on to the details
 * with the chosen term, amount and fund destination; read there by RenewLoansConfirmationArgs.
 */
class RenewLoansConfirmationFragmentDirections private constructor() {
    private data class ActionRenewLoanConfirmationToRenewLoansDetails(
        val termId: String,
        val amount: String,
        val fundDestiny: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_renewLoanConfirmationFragment_to_renewLoansDetailsFragment2

        /**
         * A new Bundle is built on each read, so changing a returned Bundle does not affect later
         * reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("termId", this.termId)
                result.putString("amount", this.amount)
                result.putString("fundDestiny", this.fundDestiny)
                return result
            }
    }

    companion object {
        fun actionRenewLoanConfirmationToRenewLoansDetails(
            termId: String,
            amount: String,
            fundDestiny: String
        ): NavDirections = ActionRenewLoanConfirmationToRenewLoansDetails(termId, amount, fundDestiny)
    }
}
