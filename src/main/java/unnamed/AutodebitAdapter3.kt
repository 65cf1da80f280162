/*
 * Shows a list of EftAccessions in a RecyclerView, one item_autodebit row each. update replaces
 * the whole backing list and redraws every row. Binding first clears a row, then fills in the
 * company, benefit reference, amount and due date from the accession's autodebit. A stop-debit
 * error with a code turns the status icon into a clock and shows an info icon whose click passes
 * the error message to the listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ar.bramevan.custom.autodebit.data.model.Autodebit
import ar.bramevan.custom.autodebit.data.model.EftAccessions
import ar.bramevan.virtualWallet.R
import java.util.ArrayList

class AutodebitAdapter3(
    private val mListener: MessageListener2
) : RecyclerView.Adapter<ViewHolder>() {

    var paresSelected = false
    /**
     * Backing list read by getItemCount and onBindViewHolder; update replaces its contents as a
     * whole.
     */
    internal val autodebits: ArrayList<EftAccessions> = ArrayList()

    /** Shows the given processed accessions in place of the current ones. */
    fun update(list: List<EftAccessions>) {
        autodebits.clear()
        autodebits.addAll(list)
        notifyDataSetChanged()
    }
    override fun getItemCount() = autodebits.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates nothing but AutodebitViewHolder.
        val viewHolder = holder as AutodebitViewHolder
        // Views are cleared first, so a holder shows nothing left over from its last item.
        viewHolder.tvCompany.text = null
        viewHolder.tvBenefit.text = null
        viewHolder.tvAmount.text = null
        viewHolder.tvDueDate.text = null
        viewHolder.ivInfo.visibility = View.GONE
        viewHolder.ivStatus.setImageDrawable(null)
        // An accession without an autodebit keeps the blank row left by the clearing above.
        autodebits[position].autodebit?.let {
            val stopDebitError = it.stopDebitError
            // An error counts as pending only when it has a cmmCode, so showStopDebitError is
            // reached only where stopDebitError is non-null.
            if (stopDebitError?.cmmCode != null) {
                viewHolder.ivInfo.visibility = View.VISIBLE
                viewHolder.ivInfo.setOnClickListener { view ->
                    showStopDebitError(it)
                }
                viewHolder.ivStatus.setImageResource(R.drawable.ic_time_clock)
            } else {
                viewHolder.ivInfo.visibility = View.GONE
                viewHolder.ivStatus.setImageResource(R.drawable.ic_info_check)
            }
            viewHolder.tvCompany.text = it.invoice?.eftOriginCompany?.getUnescapedOriginCustomerName()
            // The benefit line is set only for a non-null, non-empty reference number, shown
            // through the benefitCodeFul template.
            it.benefit?.let { benefit ->
                if (benefit.referenceNumber?.equals("") == false) viewHolder.tvBenefit.text =
                    viewHolder.context.resources.getString(
                        R.string.benefitCodeFul,
                        benefit.referenceNumber
                    )
            }
            // Here the inner it is the amount, not the autodebit, formatted by MoneyFormat into
            // the total_amount template.
            it.amount?.let {
                viewHolder.tvAmount.text = viewHolder.context.getString(
                    R.string.total_amount,
                    MoneyFormat.formatStringAmount(it)
                )
            }
            it.dueDate?.let {
                viewHolder.tvDueDate.text = DateUtils.formatServiceDateToDisplay(it)
            }
        }
    }

    private fun showStopDebitError(autodebit: Autodebit) {
        // The !! relies on the cmmCode check in onBindViewHolder, which registers this click only
        // for a non-null stopDebitError.
        mListener.onMessage("${autodebit.stopDebitError!!.cmmMsg}")
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_autodebit, viewGroup, false)
        return AutodebitViewHolder(itemView)
    }

    class AutodebitViewHolder(view: View) : ViewHolder(view) {
        val tvCompany: TextView = itemView.findViewById(R.id.tvCompany)
        val tvBenefit: TextView = itemView.findViewById(R.id.tvBenefit)
        val tvDueDate: TextView = itemView.findViewById(R.id.tvDueDate)
        val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        val ivStatus: ImageView = itemView.findViewById(R.id.ivStatus)
        val ivInfo: ImageView = itemView.findViewById(R.id.ivInfo)
        /**
         * Context kept for resource lookups while binding.
         */
        val context: Context = itemView.context
    }
}
