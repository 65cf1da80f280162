/*
 * Shows a list of accounts as selectable cards, each row with a radio button, a formatted balance
 * and a masked account description. Selection state lives in each item's selected flag, which only
 * selectAccount changes; onBindViewHolder reads that flag to draw the radio button and the card
 * background. A row tap does not change the selection itself: it reports the row's bound position
 * to listener.onValue and then records a click event.
 */
package unnamed

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import ar.bramevan.virtualWallet.common.AccountsModel

class AccountSelectorAdapter(val listener: IntListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val accounts: MutableList<SelectableAccountItem> = mutableListOf()
    var selectedPosition: Int = 0
    var useCustomBackground = true
    var autoSelectAccount = true

    /**
     * Marks only the item at selectedPos as selected. An out-of-range position, such as 5 with
     * three accounts, clears every flag and leaves selectedPosition at its old value.
     */
    fun selectAccount(selectedPos: Int) {
        accounts.indices.forEach { index ->
            accounts[index].selected = (index == selectedPos)
            if (index == selectedPos) this.selectedPosition = selectedPos
        }
        // A full rebind is needed because the previously selected row must also redraw as
        // unselected.
        notifyDataSetChanged()
    }

    inner class AccountViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val optSelected: RadioButton
        val cardView: CardView
        val txtCuenta: TextView
        val txtSaldo: TextView
        /**
         * Set on every bind, so a click reports the position this recycled holder currently shows.
         */
        var index = 0

        init {
            itemView.setOnClickListener { view ->
                handleItemClick(this@AccountSelectorAdapter, this@AccountViewHolder, view)
            }
            optSelected = itemView.findViewById(R.id.offer_select)
            // Taps on the radio button reach the row's click listener instead, so the button only
            // mirrors the item's selected flag.
            optSelected.isClickable = false
            optSelected.isFocusable = false
            cardView = itemView.findViewById(R.id.cardView)
            txtCuenta = itemView.findViewById(R.id.accountNumber)
            txtSaldo = itemView.findViewById(R.id.balance)
        }
    }

    private fun handleItemClick(
        adapter: AccountSelectorAdapter,
        holder: AccountSelectorAdapter.AccountViewHolder,
        view: View
    ) {
        DynatraceInstrumentation.onViewClicked(view)
        // The finally block records the click even if the listener throws.
        try {
            adapter.`listener`.onValue(holder.`index`)
        } finally {
            ClickTracker.track(ClickTracker.ClickEvent.Clicked)
        }
    }

    override fun getItemCount(): Int {
        return accounts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = (holder as AccountViewHolder)
        val item = accounts[position]
        vh.index = position
        val context = vh.cardView.context

        // With a single account there is nothing to choose, so the radio button is hidden.
        if (accounts.size > 1) {
            vh.optSelected.visibility = View.VISIBLE
            vh.optSelected.isChecked = item.selected
        } else {
            vh.optSelected.visibility = View.GONE
        }

        // When this is false the background is not set here, so the layout's own background stays.
        if (useCustomBackground) {
            vh.cardView.setBackgroundResource(if (item.selected) appCommon.R.drawable.bg_selected_account else appCommon.R.drawable.bg_unselected_account)
        }

        val account: AccountsModel = item.accountItem

        // Empty and unparsable balances both show as "-".
        val balance = if (TextUtils.isEmpty(account.balance)) null else account.balance
        vh.txtSaldo.text = context.getString(
            R.string.f_available_money,
            MoneyFormat.formatStringAmount(balance)
        )
        // A null or empty account number becomes a single space before it is masked.
        val tempAccountNumber = account.accountNumber.let {
            if (!it.isNullOrEmpty()) {
                it
            } else {
                " "
            }
        }
        vh.txtCuenta.text = context.getString(
            R.string.f_account_description,
            account.productType,
            account.currency,
            EmailMasker.maskAccountNumber(tempAccountNumber)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row layout's root is cast to ConstraintLayout, and it is inflated without attaching
        // because RecyclerView adds the row itself.
        return AccountViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_account_selector_v2,
                parent,
                false
            ) as ConstraintLayout
        )
    }
}
