/*
 * Binds linked wallet cards to rows that show the card image, currency and masked last digits, and
 * flags cards still missing a CVV. A card counts as having a CVV when its lastDigits appear in
 * listCardsWithCVV; that one check picks the background and whether the CVV icon and label show.
 * Taps on a row's menu pass the card and the tapped view to CardOptionsListener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import ar.bramevan.virtualWallet.R

import java.util.Locale

class LinkedCardsAdapter(
    private val ctx: Context?,
    private val walletCardList: List<WalletCard>,
    private var listCardsWithCVV: HashSet<String>,
    private val listener: CardOptionsListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface CardOptionsListener {
        fun onCardOptionsClicked(walletCard: WalletCard, view: View)
    }

    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cardNumber: TextView = itemView.findViewById(R.id.cardNumber)
        var imageCard: ImageView = itemView.findViewById(R.id.imageViewCard)
        var card: CardView = itemView.findViewById(R.id.cardView)
        val menu: ImageView = itemView.findViewById(R.id.menu_options)
        val cvvIcon: ImageView = itemView.findViewById(R.id.cvvIcon)
        val cvvLabel: TextView = itemView.findViewById(R.id.cardCvvRequired)
        /**
         * Set on every bind to the card the holder currently shows.
         */
        var cardWallet: WalletCard? = null
    }

    override fun getItemCount(): Int = walletCardList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cardHolder = holder as CardViewHolder
        val item = walletCardList[position]

        CardImageHelper.setCardImage(cardHolder.imageCard, item)

        // With a null ctx the text is set to null.
        cardHolder.cardNumber.text = ctx?.getString(R.string.card_label, item.getCurrencyCode(), MoneyFormatter.Companion.maskCardNumber(item.lastDigits))

        val isInListCards = listCardsWithCVV.contains(item.lastDigits)

        // Cards without a CVV get the red-border background; both branches set a background, so
        // recycled rows never keep the previous card's.
        if (isInListCards) {
            cardHolder.card.setBackgroundResource(R.drawable.bg_cardview)
        } else {
            cardHolder.card.setBackgroundResource(R.drawable.bg_cardview_red_border)
        }

        cardHolder.menu.setOnClickListener { view ->
            onCardOptionsClick(item, view)
        }

        cardHolder.cardWallet = item

//mantiene el indicador de cvv si el usuario aun no lo ingresó, salta si ya se ingresó.
        if (!isInListCards) {
            cardHolder.cvvIcon.visibility = View.VISIBLE
            cardHolder.cvvLabel.visibility = View.VISIBLE
            // Locale.ROOT keeps lowercasing independent of the device locale before comparing with
            // the AMEX brand value; a null brand or mnemonic gets the generic icon.
            if (item.cardBrand?.mnemonic?.lowercase(Locale.ROOT) == CardBrandType.AMEX.brand) {
                cardHolder.cvvIcon.setImageResource(R.drawable.ic_cvv_indicator_amex)
            } else {
                cardHolder.cvvIcon.setImageResource(R.drawable.ic_cvv_indicator)
            }
        } else {
            cardHolder.cvvIcon.visibility = View.GONE
            cardHolder.cvvLabel.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_linked_item, parent, false)
        return CardViewHolder(view)
    }

    private fun onCardOptionsClick(walletCard: WalletCard, view: View) {
        listener.onCardOptionsClicked(walletCard, view)
    }
}
