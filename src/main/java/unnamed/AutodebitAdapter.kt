/*
 * Shows automatic-debit accessions as radio-selectable rows and keeps at most one row selected.
 * Binding fills each row from the accession's nested autodebit data, clears the click listeners
 * left on recycled holders, and shows a loading footer on the last row while isLoading is true.
 * Radio taps go through toggleItemSelection, which updates itemSelected, refreshes the list and
 * reports the new selection, or null, to the listener. Menu taps pass the whole row and the tapped
 * view to the listener. After a selection, getAutodebitsSelected returns the selected row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import ar.bramevan.custom.autodebit.data.model.AutodebitAccessions
import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions

class AutodebitAdapter(
    pListener: AutodebitListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listener: AutodebitListener? = pListener
    var autodebitAccessions: ArrayList<EftAccessionsAccessions> = arrayListOf()
    /**
     * Adapter position of the selected row, or null when none is selected; on bind, a row's radio
     * is checked only when this equals its position.
     */
    var itemSelected: Int? = null


    /**
     * Set only when a selection is made and not cleared on deselection, so it keeps the last row
     * chosen; reading it before any selection throws UninitializedPropertyAccessException.
     */
    private lateinit var autodebitsSelected: EftAccessionsAccessions
    /**
     * Read only in onBindViewHolder, so a change shows only when rows are bound again.
     */
    var isLoading: Boolean = false
    var flagStatus: String = ""
    var bajaRestringida: String = ""

    fun getAutodebitsSelected(): EftAccessionsAccessions {
        return autodebitsSelected
    }

    class AutodebitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context = itemView.context
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        val tvCompany: TextView = itemView.findViewById(R.id.tvCompany)
        val tvPrestacion: TextView = itemView.findViewById(R.id.tvDescription)
        val tvAbonado: TextView = itemView.findViewById(R.id.tvSubscriber)
        val rbSelected: RadioButton = itemView.findViewById(R.id.rbAutodebit)
        val ivMenuOptions: ImageButton = itemView.findViewById(R.id.ibMenuOptions)
        val rowLayout: ConstraintLayout = itemView.findViewById(R.id.rowLayout)
        val layoutAddMore: LinearLayout = itemView.findViewById(R.id.autodebitListSaeta)
    }

    override fun getItemCount(): Int {
        return autodebitAccessions.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_autodebit_accession, viewGroup, false)
        return AutodebitViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AutodebitViewHolder
        val accessions = autodebitAccessions[position].autodebit

        // Recycled holders may carry another row's checked state and listeners, so both are
        // cleared before binding; a row whose autodebit is null stays unchecked and ignores taps.
        viewHolder.rbSelected.isChecked = false
        viewHolder.rbSelected.setOnClickListener(null)
        viewHolder.ivMenuOptions.setOnClickListener(null)
        accessions?.let { autodebit ->
            viewHolder.rbSelected.isChecked = itemSelected ==  position

            // The position captured at bind time is the one passed to the selection toggle.
            viewHolder.rbSelected.setOnClickListener {
                onRadioSelectedClick(position, autodebit, viewHolder)
            }

            viewHolder.ivMenuOptions.setOnClickListener {
                onMenuOptionsClick(position, it)
            }

            viewHolder.tvStatus.text = autodebit.debitStatus?.shortDesc
            viewHolder.tvCompany.text = autodebit.invoice?.eftOriginCompany?.getUnescapedOriginCustomerName()

            autodebit.description?.let {
                // An empty description is shown as " - " inside the same header string; a null
                // description leaves the text as it was.
                if (it == "") {
                    viewHolder.tvPrestacion.text = viewHolder.context.resources.getString(
                        R.string.activate_autodebit_list_detail_header,
                        " - "
                    )
                } else {
                    viewHolder.tvPrestacion.text = viewHolder.context.resources.getString(
                        R.string.activate_autodebit_list_detail_header,
                        it
                    )
                }

            }

            // Cleared first so a recycled row does not keep the previous subscriber; it is filled
            // only for a non-empty identificationNumber, as " - " followed by the formatted
            // subscriber string.
            viewHolder.tvAbonado.text = ""
            autodebit.invoice?.let { invoiceAccessions ->
                invoiceAccessions.identificationNumber?.let {
                    if (it != "") {
                        val subscriberNumber = StringBuilder().apply {
                            append(" - ")
                            append(viewHolder.context.resources.getString(R.string.detail_autodebit_subscriber_number, it))
                        }.toString()
                        viewHolder.tvAbonado.text = subscriberNumber
                    }
                }
            }
        }

        // The footer appears only on the final row while loading: with 10 items that is position
        // 9, and every other row hides it.
        if (isLoading && position == autodebitAccessions.size - 1) {
            viewHolder.layoutAddMore.visibility = View.VISIBLE
        } else {
            viewHolder.layoutAddMore.visibility = View.GONE
        }
    }

    private fun toggleItemSelection(position: Int, autodebit: AutodebitAccessions, holder: AutodebitViewHolder) {

        // With no selection, the tapped row is selected; tapping the selected row clears the
        // selection and reports null; tapping another row moves the selection. Both selecting
        // cases report the tapped autodebit to the listener.
        when (itemSelected) {
            null -> {
                itemSelected = position
                notifyDataSetChanged()
                listener?.onAccessionsUpdated(autodebit)
            }
            position -> {
                holder.rbSelected.isChecked = false
                itemSelected = null
                notifySelectionChanged(null)
            }
            else -> {
                // also yields the old value before itemSelected is overwritten, so the previously
                // selected row can be refreshed.
                val previousSelected = itemSelected.also {
                    itemSelected = position
                }
                previousSelected?.let { notifyItemChanged(it)}
                notifyDataSetChanged()
                listener?.onAccessionsUpdated(autodebit)
            }
        }

        // Only a selection that remains stores the whole row, not just its autodebit, for
        // getAutodebitsSelected.
        if (itemSelected != null) {
            autodebitsSelected = autodebitAccessions[position]

        }
    }

    private fun notifySelectionChanged(autodebitInfo: AutodebitAccessions?) {
        notifyDataSetChanged()
        listener?.onAccessionsUpdated(autodebitInfo)
    }

    private fun onRadioSelectedClick(position: Int, autodebit: AutodebitAccessions, viewHolder: AutodebitViewHolder) {
        toggleItemSelection(position, autodebit, viewHolder)
    }

    private fun onMenuOptionsClick(position: Int, view: View) {
        listener?.onEftAccessionSelected(autodebitAccessions[position], view)
    }
}
