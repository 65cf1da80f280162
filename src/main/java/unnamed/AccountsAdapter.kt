/*
 * Shows a list of accounts as cards in a RecyclerView, each with a masked account number and a
 * formatted balance, and lets the user pick one. The selection lives in lastSelectedPosition,
 * which the holder's click handler writes and onBindViewHolder reads. A click stores the position
 * and rebinds every row, and each bind decides whether its row is checked, paints the card and
 * reports a checked row through selectedCallback. Until the first click, each account's favourite
 * flag decides which rows are checked.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.common.AccountsModel

/**
 * Adapter class for displaying a list of accounts in a RecyclerView.
 *
 * @param offersListIn the list of accounts to display.
 * @property context the context in which the RecyclerView is displayed.
 * @property selectedCallback an optional callback function to return the selected item's value.
 */
class AccountsAdapter(offersListIn: List<AccountsModel>,
                      val context: Context?,
                      val selectedCallback: ((AccountsModel) -> Unit)?) :
    RecyclerView.Adapter<AccountsAdapter.AccountViewHolder>() {
    /**
     * Kept as given; getItemCount and the click lookup both read this list.
     */
    val accountList: List<AccountsModel> = offersListIn
    /**
     * Equals -1 until the first click, which tells onBindViewHolder to fall back to the favourite
     * flag.
     */
    var lastSelectedPosition = -1
    /**
     * When true, a checked card keeps the plain background, so only the radio button shows the
     * selection.
     */
    var useSameBackgroundSelected = false

    /**
     * ViewHolder class for holding the views of each item in the account list.
     */
    inner class AccountViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val accountNumber: TextView = itemView.findViewById(R.id.accountNumber)
        val balance: TextView = itemView.findViewById(R.id.balance)
        val selectionState: RadioButton = itemView.findViewById(R.id.offer_select)
        val card: CardView = itemView.findViewById(R.id.cardView)
        /**
         * Placeholder until onBindViewHolder assigns the bound model; the click handler matches on
         * its accountNumber.
         */
        var account: AccountsModel = AccountsModel()

        init {
            fun onItemClicked(it: View) {
                // notifyDataSetChanged rebinds all rows, so the previously checked row is cleared.
                // first throws NoSuchElementException if no account in the list has the bound
                // account number.
                lastSelectedPosition = adapterPosition
                notifyDataSetChanged()
                selectedCallback?.invoke(
                    accountList.first { it1 ->
                        it1.accountNumber == account.accountNumber
                    }
                )
            }
            // With no callback there is no way to select, so the radio is hidden and no click
            // listeners are set.
            if (selectedCallback == null) {
                selectionState.visibility = View.GONE
            } else {
                selectionState.setOnClickListener {
                        c -> onItemClicked(c)
                }
                card.setOnClickListener {
                        c -> onItemClicked(c)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.select_account_item,
            parent,
            false
        )
        return AccountViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val model = accountList[position]
        if (position == 1) {
            holder.selectionState.isChecked = true
        }
        // If context is null, both labels are set to null text.
        holder.accountNumber.text = context?.getString(
            R.string.account_label,
            model.productType,
            model.currency,
            model.accountNumber?.let { EmailMasker.maskAccountNumber(it) }
        )
        holder.balance.text = context?.getString(
            R.string.balance_label,
            model.balance?.let { MoneyFormat.formatStringAmount(it) }
        )
        // Later steps override any earlier check. With no click yet, a null favourite makes !!
        // throw.
        holder.selectionState.isChecked = lastSelectedPosition == position
        if (lastSelectedPosition == -1) {
            holder.selectionState.isChecked = model.favourite!!
        }
        if (holder.selectionState.isChecked) {
            if (useSameBackgroundSelected) {
                holder.card.setBackgroundResource(R.drawable.bg_cardview)
            } else {
                holder.card.setBackgroundResource(R.drawable.bg_cardview_selected)
            }
            // Fires during binding, so the callback runs on every rebind of a checked row,
            // including favourites before any click.
            selectedCallback?.invoke(model)
        } else {
            holder.card.setBackgroundResource(R.drawable.bg_cardview)
        }
        // Lets the click handler know which model this recycled holder now shows.
        holder.apply { this.account = model }
    }


    override fun getItemCount(): Int {
        return accountList.size
    }
}
