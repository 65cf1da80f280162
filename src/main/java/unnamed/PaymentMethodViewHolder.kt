/*
 * Shows one payment method in a RecyclerView row: the constructor inflates
 * payment_method_card_view, init binds it, and setState fills it from a model. Through the
 * ContainerView getters, bindPromotions reaches the promo frame, title, subtitle, context and
 * listener. A credit or debit WalletCard shows card art, bank code, digits and expiry, and clicks
 * on it do nothing. Any other WalletCard becomes an add-card tile that opens navigateToAddCard
 * when clicked and disables mButton while it has focus. Models that are not WalletCard leave the
 * row unchanged.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton
import java.util.Locale

class PaymentMethodViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    val _mContext: Context,
    val _mListener: PaymentMethodsListener,
    val mButton: CustomFontButton
) : RecyclerView.ViewHolder(
    inflater.inflate(
        R.layout.payment_method_card_view, parent, false
    ) as ViewGroup
),
    ContainerView {

    override fun getContext(): Context {
        return _mContext
    }

    override fun getSubtitleView(): TextView {
        return binding.txtTopes
    }

    override fun getButtonsView(): PaymentMethodsListener {
        return _mListener
    }

    /**
     * These getters read binding, which init assigns during construction, so they can be used as
     * soon as the holder exists.
     */
    override fun getContainer(): FrameLayout {
        return binding.framePromo
    }

    override fun getTitleView(): TextView {
        return binding.txtPromo
    }

    lateinit var binding: PaymentMethodCardViewBinding

    init {
        binding = PaymentMethodCardViewBinding.bind(itemView)
    }

    override fun setState(model: PromotionalPrice) {
        if (model is WalletCard) {
            val paymentMethod = model as WalletCard
            // Only a product type mnemonic equal to the CREDIT_CARD or DEBIT_CARD enum name counts
            // as a real card; any other mnemonic turns the row into the add-card tile.
            if (paymentMethod.productType.mnemonic == CardType.CREDIT_CARD.name || paymentMethod.productType.mnemonic == CardType.DEBIT_CARD.name) {
                updateVisibility(true, false)
                // Holders are recycled, so listeners left over from an add-card tile are cleared;
                // otherwise a real card row could still open the add-card flow.
                itemView.setOnFocusChangeListener(null)
                itemView.setOnClickListener(null)
                val cardArt = paymentMethod.cardDigitalArt
                val artName: String? = cardArt?.longDesc
                // When there is no art name, the fallback depends on the brand: VISA with
                // DEBIT_CARD gives arte23, any other VISA gives arte20, and an unknown or null
                // brand gives arte25.
                binding.backgroundImageView.background = if (artName.isNullOrEmpty()) {
                    val fallbackId = when (paymentMethod.cardBrand?.mnemonic) {
                        WalletCardBrand.VISA -> {
                            if (paymentMethod.productType.mnemonic == "DEBIT_CARD") R.drawable.arte23 else R.drawable.arte20
                        }
                        WalletCardBrand.MASTER -> R.drawable.arte21
                        WalletCardBrand.AMEX -> R.drawable.arte22
                        WalletCardBrand.MAESTRO -> R.drawable.arte24
                        else -> R.drawable.arte25
                    }
                    ContextCompat.getDrawable(_mContext, fallbackId)
                } else {
                    // The card art name is looked up as a drawable resource field
                    try {
                        // The art name, lowercased with Locale.ROOT so the result does not depend
                        // on the device language, is used as a field name on R.drawable. A missing
                        // field or any other failure falls back to arte25.
                        val resIdField =
                            R.drawable::class.java.getField(artName.lowercase(Locale.ROOT))
                        val resId = resIdField.getInt(null)
                        _mContext.getDrawable(resId)
                    } catch (e: Exception) {
                        ContextCompat.getDrawable(_mContext, R.drawable.arte25)
                    }
                }
                // This runs after updateVisibility, so for real cards it decides whether the bank
                // label shows: it is hidden only when the currency code equals "macro" ignoring
                // case. The text is set either way.
                binding.bank.visibility =
                    if (("macro" == paymentMethod.currencyCode.lowercase())) View.GONE else View.VISIBLE
                binding!!.bank.text = paymentMethod.currencyCode
                binding.numberCard.setTextColor(paymentMethod.cardColor)
                binding.bank.setTextColor(paymentMethod.cardColor)
                binding.expirationDate.setTextColor(paymentMethod.cardColor)
                binding.expirationDate.text = paymentMethod.expirationDate
                // AMEX uses its own number format string; both formats receive lastDigits.
                binding.numberCard.text = _mContext.getString(
                    if (paymentMethod.cardBrand?.mnemonic == WalletCardBrand.AMEX)
                        R.string.card_carousel_number_value_amex
                    else
                        R.string.card_carousel_number_value,
                    paymentMethod.lastDigits
                )
            } else {
                updateVisibility(false, true)
                // The promo container and subtitle are made INVISIBLE, so they keep their space;
                // bindPromotions runs afterwards with the same model.
                getContainer().visibility = View.INVISIBLE
                getSubtitleView().visibility = View.INVISIBLE
                binding.backgroundImageView.setBackgroundColor(
                    ContextCompat.getColor(_mContext, R.color.white)
                )

                // The button is disabled while the tile has focus and enabled again when focus
                // leaves.
                itemView.setOnFocusChangeListener { view, hasFocus ->
                    run {
                        mButton.setEnabled(!hasFocus)
                    }
                }

                itemView.setOnClickListener {
                    run {
                        _mListener.navigateToAddCard()
                    }
                }
            }
            // Promotions are bound for both real cards and the add-card tile, after the
            // branch-specific setup.
            ContainerView.bindPromotions(this, model)
        }
    }

    /**
     * creditCardGroup is always hidden. For example, (true, false) shows the debit group, bank and
     * expiry, while (false, true) shows only the new-card group.
     */
    fun updateVisibility(card: Boolean, newCard: Boolean) {
        binding!!.creditCardGroup.visibility = View.GONE
        binding!!.debitCardGroup.visibility = if (card) View.VISIBLE else View.GONE
        binding!!.newCardGroup.visibility = if (newCard) View.VISIBLE else View.GONE
        binding!!.bank.visibility = if (newCard) View.GONE else View.VISIBLE
        binding!!.expirationDate.visibility = if (newCard) View.GONE else View.VISIBLE
    }

}
