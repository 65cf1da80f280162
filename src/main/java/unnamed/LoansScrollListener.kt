/*
 * Watches the loans list scroll and, once the last item is fully visible, hides the controls panel
 * and the transparent overlay and lets the loans container wrap its content. The fragment's
 * puedeAlinear flag limits this to a single run; the companion helper does the resizing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ar.bramevan.custom.renewLoan.ui.RenewLoansConfirmationFragment

class LoansScrollListener(private val fragment: RenewLoansConfirmationFragment) :
    RecyclerView.OnScrollListener() {

    companion object {

        fun wrapLoansHeight(fragment: RenewLoansConfirmationFragment) {
            val params = fragment.binding.contentLoans.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            fragment.binding.contentLoans.layoutParams = params
        }

    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (fragment.puedeAlinear) {
            val layoutManager = (fragment as RenewLoansConfirmationFragment).layoutManager
            val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
            // Holds the last index: with 5 items this is 4, so the collapse fires once item 4 is
            // fully visible.
            val itemCount = (fragment as RenewLoansConfirmationFragment).adapterLoansList.itemCount - 1

            if (lastVisiblePosition >= itemCount) {
                // Cleared first so later scroll events skip this whole block.
                fragment.puedeAlinear = false
                fragment.binding.contentControles.visibility = View.GONE
                // The height change is queued on the view rather than applied inside the scroll
                // callback.
                fragment.binding.contentLoans.post {
                    wrapLoansHeight(fragment)
                }
                fragment.binding.viewTransparent.visibility = View.GONE
            }
        }
    }

}
