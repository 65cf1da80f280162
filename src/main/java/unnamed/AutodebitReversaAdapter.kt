/*
 * Shows a customer's reversal-history autodebit records in a RecyclerView, with a radio button on
 * each row that allows at most one selection. onBindViewHolder fills each row from the item's
 * autodebit. It wires the radio button to selectAutodebit and the menu button to
 * listener.onAccessionClicked. The selection lives in itemSelected as a position, and
 * notifySelection rebinds every row and reports the chosen autodebit, or null, to the listener.
 * When isLoading is set, the last row shows a loading footer.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ar.bramevan.custom.autodebit.data.model.AutodebitReversaHist
import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist
import java.text.SimpleDateFormat

/**
 * Adaptador para mostrar las autorizaciones reversa recibidas por un cliente
 */
class AutodebitReversaAdapter(val listener: AutodebitReversalListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position of the selected row, or null when nothing is selected; onBindViewHolder checks a
     * row's radio button only when its position equals this value.
     */
    var itemSelected: Int? = null
    var autodebitAccessions = ArrayList<EftAccessionsReversaHist>()
    /**
     * When true, the last bound row shows layoutAddMore; every other row hides it.
     */
    var isLoading = false
    /**
     * Assigned only by selectAutodebit while a selection remains; reading it before any selection
     * throws UninitializedPropertyAccessException.
     */
    lateinit var autodebitsSelected: EftAccessionsReversaHist
    var flagStatus = ""
    var bajaRestringida = ""

    override fun getItemCount() = autodebitAccessions.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AutodebitViewHolder.
        val viewHolder = holder as AutodebitViewHolder
        val infoAutodebits = autodebitAccessions[position].autodebit

        // Rows whose autodebit is null get an unchecked radio button and no listeners, and skip
        // every other field; only the footer visibility below is also set.
        viewHolder.rbSelected.isChecked = false
        // Recycled holders may still carry listeners bound to another position, so both are
        // cleared before this row decides whether to set new ones.
        viewHolder.rbSelected.setOnClickListener(null)
        viewHolder.ivMenuOptions.setOnClickListener(null)
        infoAutodebits?.let {

            // For example, with itemSelected = 3 only the row at position 3 is checked, and all
            // rows are unchecked while it is null.
            viewHolder.rbSelected.isChecked = itemSelected != null && position == itemSelected

            // The position is captured at bind time, so the click acts on the row as it was when
            // last bound.
            viewHolder.rbSelected.setOnClickListener { view ->

                selectAutodebit(position, infoAutodebits, viewHolder)
            }

            // Hands the whole accession item, not only its autodebit, together with the tapped
            // view.
            viewHolder.ivMenuOptions.setOnClickListener { view ->
                listener.onAccessionClicked(autodebitAccessions[position], view)
            }

            // Estado del autodebito
            viewHolder.tvStatus.text = infoAutodebits.stopDebitStatusGrouped?.longDesc

            // Nombre empresa / cliente
            viewHolder.tvCompany.text = infoAutodebits.invoice?.eftOriginCompany?.getUnescapedOriginCustomerName()

            // Descripcion del autodebito
            (infoAutodebits.description ?: "").let { description ->
                if (description != "") {
                    // A non-empty description is inserted into autodebit_invoice_desc; a null or
                    // empty one becomes " - " in the same string.
                    viewHolder.tvPrestacion.text = viewHolder.context.resources.getString(R.string.autodebit_invoice_desc, description)
                } else {
                    viewHolder.tvPrestacion.text = viewHolder.context.resources.getString(R.string.autodebit_invoice_desc, " - ")
                }
            }

            // Fecha del autodebito
            viewHolder.tvDate.text = if (infoAutodebits.date != null) {
                // Turns a year-month-day string into day/month/year order for display; a null date
                // clears the text.
                val oldFormat = SimpleDateFormat("yyyy-MM-dd")
                val newFormat = SimpleDateFormat("dd/MM/yyyy")
                val dateParse = oldFormat.parse(infoAutodebits.date)!!
                newFormat.format(dateParse)
            } else {
                null
            }

            // Monto del autodebito
            infoAutodebits.amount?.let { amount ->
                val formattedAmount = MoneyFormat.formatAmount(amount.toDouble())
                // The amount is converted to Double, formatted by MoneyFormat and placed into
                // autodebit_amount_history.
                viewHolder.tvAmount.text = viewHolder.context.getString(R.string.autodebit_amount_history, formattedAmount)
            }
        }

        // With 10 items and isLoading set, only position 9 shows the footer.
        if (isLoading && position == autodebitAccessions.size - 1) {
            viewHolder.layoutAddMore.visibility = View.VISIBLE
        } else {
            viewHolder.layoutAddMore.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val v = CommonHelpers.inflateValidatedLayout(
            viewGroup,
            "viewGroup",
            R.layout.layout_autodebit_reversa_item_extended,
            viewGroup,
            false
        )
        return AutodebitViewHolder(v)
    }

    /**
     * Handles three cases: nothing selected selects this row, tapping the selected row clears it,
     * and tapping another row moves the selection. For example, with itemSelected = 2, tapping row
     * 5 sets it to 5, refreshes row 2 and sends row 5's autodebit to the listener.
     */
    private fun selectAutodebit(position: Int, infoAutodebits: AutodebitReversaHist, viewHolder: AutodebitViewHolder) {
        if (itemSelected == null) {
            itemSelected = position
            notifySelection(infoAutodebits)
        } else if (itemSelected != null && itemSelected == position) {
            // Unchecks the tapped button at once rather than waiting for the rebind.
            viewHolder.rbSelected.isChecked = false
            itemSelected = null
            notifySelection(null)
        } else {
            val previousItemSelected = itemSelected
            itemSelected = position
            previousItemSelected?.let { notifyItemChanged(it) }
            notifySelection(infoAutodebits)
        }

        // autodebitsSelected changes only while some row stays selected.
        if (itemSelected != null) {
            autodebitsSelected = autodebitAccessions[position]
        }
    }

    fun notifySelection(infoAutodebits: AutodebitReversaHist?) {
        // Rebinding every row leaves only the row at itemSelected checked; the listener then
        // receives the selected autodebit, or null after a deselection.
        notifyDataSetChanged()
        listener.onReversalHistoryChanged(infoAutodebits)
    }

    /**
     * Looks up each child view once per inflated row so that binding only sets values.
     */
    class AutodebitViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val context: Context = v.context
        val tvStatus: TextView = v.findViewById(R.id.tvStatus)
        val tvCompany: TextView = v.findViewById(R.id.tvCompany)
        val tvPrestacion: TextView = v.findViewById(R.id.tvPrestacion)
        val tvDate: TextView = v.findViewById(R.id.tvDate)
        val tvAmount: TextView = v.findViewById(R.id.tvAmount)
        val rbSelected: RadioButton = v.findViewById(R.id.rbSelected)
        val ivMenuOptions: ImageButton = v.findViewById(R.id.ivMenuOptions)
        val rowLayout: ConstraintLayout = v.findViewById(R.id.rowLayout)
        val layoutAddMore: LinearLayout = v.findViewById(R.id.layoutAddMore)
    }
}
