/*
 * Inflates an account row for a payment-method list and fills it from an AccountsModel. The promo
 * frame, title and subtitle views are exposed through the ContainerView getters, so
 * ContainerView.bindPromotions can draw promotions into this row. setState fills the row's own
 * text fields first and then passes the holder itself to bindPromotions.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.common.AccountsModel
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton

/**
 * The inflated row is cast to ViewGroup, so construction fails if the layout's root is not a
 * ViewGroup.
 */
class AccountViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    context: Context,
    listener: PaymentMethodsListener,
    button: CustomFontButton
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.payment_method_account_view, parent, false) as ViewGroup),
    ContainerView {

    val _mContext: Context = context
    val _mListener: PaymentMethodsListener = listener
    val _mTextPromo: TextView = itemView.findViewById(R.id.txtPromo)
    val _mFramePromo: FrameLayout = itemView.findViewById(R.id.framePromo)
    val _mTextTope: TextView = itemView.findViewById(R.id.txtTopes)
    val mBank: TextView
    val mNumberAccount: TextView
    val mSaldo: TextView
    val mFavoriteAccount: View
    val mButton: CustomFontButton
    val mAccount: TextView

    init {
        mBank = itemView.findViewById<View>(R.id.textBank) as TextView
        mNumberAccount = itemView.findViewById<View>(R.id.textNumberAccount) as TextView
        mSaldo = itemView.findViewById<View>(R.id.textSaldo) as TextView
        mFavoriteAccount = itemView.findViewById(R.id.containerFavoriteAccount)
        // The button is supplied by the caller rather than looked up in the inflated row.
        mButton = button
        mAccount = itemView.findViewById(R.id.textCuenta)
    }

    override fun getContext(): Context = _mContext

    override fun getContainer(): FrameLayout = _mFramePromo

    override fun getTitleView(): TextView = _mTextPromo

    override fun getSubtitleView(): TextView = _mTextTope

    override fun getButtonsView(): PaymentMethodsListener = _mListener


    /**
     * Callers must be on API 23 or later. A model that is not an AccountsModel leaves the row
     * unchanged.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun setState(model: PromotionalPrice) {
        if (model is AccountsModel) {
            mBank.text =
                _mContext.getString(R.string.card_banck_label, _mContext.getString(R.string.macro_label))
            // Joins the product type's short description, which may be null, with the masked
            // account number.
            mNumberAccount.text = _mContext.getString(
                R.string.concat_account_number,
                model.productTypeObject?.shortDesc,
                MaskUtil.maskOperationId(model.accountNumber)
            )
            mSaldo.text = _mContext.getString(
                R.string.saldo,
                NumberFormatter.formatParsed(model.balance.toString())
            )
            // A null favourite flag counts as not favourite, so the marker is removed from the
            // layout.
            if (model.favourite == true)
                mFavoriteAccount.visibility = View.VISIBLE
            else mFavoriteAccount.visibility = View.GONE
            mAccount.text = _mContext.getString(R.string.name_account)
            ContainerView.bindPromotions(this,model)
        }
    }

}
