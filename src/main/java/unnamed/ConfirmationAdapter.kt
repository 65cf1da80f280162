/*
 * The caller fills the public autodebits list directly; the adapter has no setter, so whoever
 * changes the list must notify the adapter. Each row inflates item_autodebit, fills its four text
 * views from the entry's autodebit, and hides the info icon.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ar.bramevan.R
import ar.bramevan.custom.autodebit.data.model.EftAccessions

/**
 * The debits a stop (or its annulment) is about to be asked for, as the confirmation lists them:
 * company, benefit, due date and amount of each.
 */
class ConfirmationAdapter : RecyclerView.Adapter<ConfirmationAdapter.ConfirmationViewHolder>() {

    val autodebits: ArrayList<EftAccessions> = ArrayList()

    override fun getItemCount() = autodebits.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ConfirmationViewHolder =
        ConfirmationViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_autodebit, viewGroup, false))

    override fun onBindViewHolder(holder: ConfirmationViewHolder, position: Int) {
        val context = holder.itemView.context
        // An entry with no autodebit gets no text set; only the info icon is changed for it.
        autodebits[position].autodebit?.let {
            holder.tvCompany.text = it.invoice?.eftOriginCompany?.getUnescapedOriginCustomerName()
            // A missing or empty reference number gives an empty benefit text instead of the
            // formatted label. A missing due date or amount gives an empty string in the same way.
            holder.tvBenefit.text = it.benefit?.referenceNumber?.takeIf { reference -> reference.isNotEmpty() }
                ?.let { reference -> context.getString(R.string.autodebits_row_benefit, reference) } ?: ""
            holder.tvDueDate.text = it.dueDate?.let { dueDate -> DateUtils.formatServiceDateToDisplay(dueDate) } ?: ""
            holder.tvAmount.text = it.amount?.let { amount -> context.getString(R.string.autodebits_row_amount, MoneyFormat.formatStringAmount(amount)) } ?: ""
        }
        holder.ivInfo.visibility = View.GONE
    }

    class ConfirmationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCompany: TextView = itemView.findViewById(R.id.tvCompany)
        val tvBenefit: TextView = itemView.findViewById(R.id.tvBenefit)
        val tvDueDate: TextView = itemView.findViewById(R.id.tvDueDate)
        val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        val ivInfo: ImageView = itemView.findViewById(R.id.ivInfo)
    }
}
