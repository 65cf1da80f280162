/*
 * Lists wallet cards with a checkbox each and keeps the user's choice in cardsSelected, reporting
 * the new count to the listener after every toggle. Because holders are recycled, each bind
 * re-reads the checkbox state from the set instead of trusting the view.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ar.bramevan.virtualWallet.R

class WalletCardAdapter(private val walletCardList: List<WalletCard>, private val ctx: Context?, private val listener: CardSelectionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Relies on WalletCard equality, so equal cards count as one selection.
     */
    val cardsSelected: HashSet<WalletCard>

    override fun getItemCount(): Int {
        return walletCardList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cardHolder = holder as CardViewHolder
        val cardWallet = walletCardList[position]

        CardImageHelper.setCardImage(cardHolder.imageCard, cardWallet)
        // With a null context the label is set to null.
        cardHolder.cardNumber.text =
            ctx?.getString(R.string.card_label, cardWallet.currencyCode, MoneyFormatter.Companion.maskCardNumber(cardWallet.lastDigits))
        cardHolder.card.setBackgroundResource(R.drawable.bg_cardview)
        cardHolder.cardWallet = cardWallet
        // Without this, a recycled holder would show the check state of the card it held before.
        cardHolder.checkBox.isChecked = cardsSelected.contains(cardWallet)
        // Replaces the click listener set in CardViewHolder init, so row clicks go through
        // toggleCardSelection and keep the set in sync.
        cardHolder.itemView.setOnClickListener { toggleCardSelection(cardHolder, cardWallet) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.select_multi_card_item, parent, false)
        return CardViewHolder(v)
    }

    /**
     * Flips the visible box and then makes the set match it. For example, with two cards selected,
     * unchecking one removes it and reports 1.
     */
    private fun toggleCardSelection(holder: CardViewHolder, card: WalletCard) {
        holder.checkBox.isChecked = !holder.checkBox.isChecked
        if (holder.checkBox.isChecked) {
            cardsSelected.add(card)
        } else {
            cardsSelected.remove(card)
        }
        listener.onSelectionChanged(cardsSelected.size)
    }

    inner class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var cardNumber: TextView = view.findViewById(R.id.cardNumber)
        var imageCard: ImageView = view.findViewById(R.id.imageViewCard)
        var card: CardView = view.findViewById(R.id.cardView)
        val checkBox: CheckBox = view.findViewById(R.id.card_select)
        var cardWallet: WalletCard? = null

        init {
            // The box ignores direct taps, so only the row click changes it.
            checkBox.isClickable = false
            view.setOnClickListener { checkBox.isChecked = !checkBox.isChecked }
        }
    }

    interface CardSelectionListener {
        fun onSelectionChanged(selectedCount: Int)
    }

    /**
     * Runs after the property declarations, giving cardsSelected its empty set before any bind.
     */
    init {
        this.cardsSelected = HashSet()
    }
}
