/*
 * Backs a RecyclerView of autodebit rows, each with a checkbox for multi-selection and a menu
 * button. Callers fill autodebits and set isLoading. The checkbox handler then keeps
 * autodebitsSelected and flagStatus in step. While anything is selected, flagStatus holds the
 * stop-debit status of the first row picked. Each bind compares a row's status with it to decide
 * whether the row is enabled or grayed. Menu taps, the selection limit and changes to flagStatus
 * are all reported through the optional AutoDebitListener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ar.bramevan.custom.autodebit.data.model.EftAccessions
import com.qualevik.fidosdklib.R

class AutodebitAdapter2(val listener: AutoDebitListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows to display; getItemCount returns its size, so this list alone decides how many rows
     * there are.
     */
    var autodebits = ArrayList<EftAccessions>()
    /**
     * Items currently checked, found and removed through EftAccessions equality; the click handler
     * never lets it grow past 10.
     */
    var autodebitsSelected = ArrayList<EftAccessions>()
    /**
     * While true, the last row shows layoutAddMore as a loading footer.
     */
    var isLoading = false
    var paresSelected = false
    /**
     * Empty means nothing is selected and every row is enabled; otherwise it holds the first
     * selected row's stopDebitSd value.
     */
    var flagStatus = ""


    override fun getItemCount(): Int {
        return autodebits.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as AutodebitViewHolder
        // Recycled holders still carry the previous row's listeners and check state. Clearing them
        // means a row whose autodebit is null keeps no handlers and shows unchecked.
        holder.cbSelected.setOnClickListener(null)
        holder.ivMenuOptions.setOnClickListener(null)
        holder.cbSelected.isChecked = false
        // Rows with a null autodebit skip all content binding; only the footer visibility below is
        // applied to them.
        autodebits[position].autodebit?.let {

            // once a row is selected, only rows with the same stop-debit status stay selectable
            if (flagStatus.equals("")||it.stopDebitSd.equals(flagStatus)) {
                holder.cbSelected.isEnabled = true
                holder.rowLayout.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.white))
                holder.ivMenuOptions.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.white))
                holder.ivMenuOptions.isEnabled = true
            } else {
                holder.cbSelected.isEnabled = false
                holder.rowLayout.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.grayAccount))
                holder.ivMenuOptions.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.grayAccount))
                holder.ivMenuOptions.isEnabled = false
            }


            holder.tvCompany.text = it.invoice?.eftOriginCompany?.getUnescapedOriginCustomerName()

            // Cleared first because the holder is reused; text is shown only for a non-empty
            // reference number.
            holder.tvBenefit.text = ""
            it.benefit?.referenceNumber?.let { referenceNumber ->
                if (!referenceNumber.equals(""))
                    holder.tvBenefit.text = holder.context.resources.getString(R.string.autodebits_row_benefit, referenceNumber)
            }
            // Only "1" (active, green) and "2" (disabled, gray) set tvStatus; any other value
            // leaves it as it was.
            if (it.stopDebitSd.equals("1")){
                holder.tvStatus.text=holder.context.getText(R.string.autodebits_row_state_active)
                holder.tvStatus.setTextColor(ContextCompat.getColor(holder.context,R.color.greenLight))
            }
            else if (it.stopDebitSd.equals("2")) {
                holder.tvStatus.text=holder.context.getText(R.string.autodebits_row_state_disabled)
                holder.tvStatus.setTextColor(ContextCompat.getColor(holder.context,R.color.gray))
            }

            it.dueDate?.let { dueDate ->
                holder.tvDueDate.text = DateUtils.formatServiceDateToDisplay(dueDate)
            }
            it.amount?.let { amount ->
                holder.tvAmount.text = holder.context.getString(R.string.autodebits_row_amount, MoneyFormat.formatStringAmount(amount))
            }

            holder.ivMenuOptions.setOnClickListener { view ->
                listener?.onAccountSelected(autodebits[position], view)
            }

            // Restores the check state from the selection list, so it survives scrolling and the
            // rebinding done by notifyDataSetChanged.
            holder.cbSelected.isChecked = autodebitsSelected.contains(autodebits[position])
            // A CheckBox toggles itself before its click listener runs, so isChecked here is
            // already the new state.
            holder.cbSelected.setOnClickListener { _ ->
                if (holder.cbSelected.isChecked) {
                    // With 10 items already selected, an 11th check is refused: onCancel is called
                    // and the box is unchecked again.
                    if (autodebitsSelected.size >= 10) {
                        listener?.onCancel()
                        holder.cbSelected.isChecked = false
                    }else {
                        // The first selection fixes flagStatus and rebinds every row. For example,
                        // if the first pick has stopDebitSd "2", rows with "1" turn grayAccount
                        // and become disabled.
                        if (autodebitsSelected.size==0) {
                            flagStatus = it.stopDebitSd.toString()
                            notifyDataSetChanged()
                            listener?.showError(flagStatus)
                        }
                        autodebitsSelected.add(autodebits[position])
                    }

                } else {
                    // Size is checked before removal, so size 1 means the last selection is being
                    // removed; flagStatus then resets to empty and all rows are enabled again.
                    if (autodebitsSelected.size==1){
                        flagStatus = ""
                        notifyDataSetChanged()
                        listener?.showError(flagStatus)
                    }
                    autodebitsSelected.remove(autodebits[position])
                }
            }
        }
        // The footer appears only on the final row and only while loading.
        if (isLoading && position == autodebits.size - 1) {
            holder.layoutAddMore.setVisibility(View.VISIBLE)
        } else {
            holder.layoutAddMore.setVisibility(View.GONE)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
        // There is a single view type, so every row inflates row_autodebit_2 without attaching it
        // to the parent.
        return AutodebitViewHolder(CommonHelpers.inflateValidatedLayout(viewGroup, "viewGroup", R.layout.row_autodebit_2, viewGroup, false))
    }

    /**
     * Looks up each row view once when the holder is created, so binding does not search the
     * hierarchy again.
     */
    class AutodebitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context = itemView.context
        val tvStatus = itemView.findViewById(R.id.tvStatus) as TextView
        val tvCompany = itemView.findViewById(R.id.tvCompany) as TextView
        val tvBenefit = itemView.findViewById(R.id.tvBenefit) as TextView
        val tvDueDate = itemView.findViewById(R.id.tvDueDate) as TextView
        val tvAmount = itemView.findViewById(R.id.tvAmount) as TextView
        val cbSelected = itemView.findViewById(R.id.cbSelected) as CheckBox
        val ivMenuOptions = itemView.findViewById(R.id.ivMenuOptions) as ImageButton
        val rowLayout = itemView.findViewById(R.id.rowLayout) as ConstraintLayout
        val layoutAddMore = itemView.findViewById(R.id.layoutAddMore) as LinearLayout
    }
}
