/*
 * Lists wallet cards in a RecyclerView with single selection. lastSelectedPosition is the shared
 * state: a click stores the holder's position, rebinds every row so only that row shows checked
 * and highlighted, and passes the clicked card to selectedCallback. Without a callback the radio
 * button is hidden and rows are not clickable.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import ar.bramevan.virtualWallet.R

class WalletCardAdapter2(offersListIn : List<WalletCard>, private val context: Context?, private val selectedCallback:((WalletCard)->Unit)?):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val walletCardList = offersListIn
    /**
     * -1 means no card is selected, so every row binds unchecked until the first click.
     */
    var lastSelectedPosition = -1

    override fun getItemCount() = walletCardList.count()

    inner class CardViewHolder(cardView: View) : RecyclerView.ViewHolder(cardView) {
        val cardNumber: TextView = cardView.findViewById(R.id.cardNumber)
        val selectionState: RadioButton = cardView.findViewById(R.id.card_select)
        val imageCard: ImageView = cardView.findViewById(R.id.imageViewCard)
        val card: CardView = cardView.findViewById(R.id.cardView)

        // Set on each bind so the click handler knows which card the holder currently shows.
        var cardWallet: WalletCard? = null

        init {
            // Selection is wired once per holder; the handler reads adapterPosition and cardWallet
            // at click time, so it follows rebinding. notifyDataSetChanged runs before the
            // callback, and the card is looked up again in walletCardList by equality, taking the
            // first equal entry.
            if (selectedCallback == null) {
                selectionState.visibility = View.GONE
            } else {
                // Both the radio button and the whole card select the item
                val onCardClicked = { _: View ->
                    lastSelectedPosition = adapterPosition
                    notifyDataSetChanged()
                    val itemSelected = walletCardList.first { it == cardWallet }
                    selectedCallback(itemSelected)
                }
                selectionState.setOnClickListener(onCardClicked)
                card.setOnClickListener(onCardClicked)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val offerModel = walletCardList[position]
        val _cardHolder = holder as CardViewHolder
        if(position == 1)
            _cardHolder.selectionState.isChecked = true

        CardImageHelper.setCardImage(_cardHolder.imageCard, offerModel)
        // A null context leaves the label null.
        _cardHolder.cardNumber.text = context?.getString(
            R.string.card_label,
            offerModel.currencyCode,
            MoneyFormatter.Companion.maskCardNumber(offerModel.lastDigits))
        // Recycled holders keep the previous row's checked state, so it is reset here from
        // lastSelectedPosition on every bind.
        _cardHolder.selectionState.isChecked = lastSelectedPosition == position
        // The checked state decides the background: the selected card gets bg_cardview_selected
        // and every other card bg_cardview.
        if(_cardHolder.selectionState.isChecked){
            _cardHolder.card.setBackgroundResource(R.drawable.bg_cardview_selected)
        } else {
            _cardHolder.card.setBackgroundResource(R.drawable.bg_cardview)
        }
        _cardHolder.cardWallet=offerModel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.select_add_card_item, parent, false)
        return CardViewHolder(view)
    }
}
