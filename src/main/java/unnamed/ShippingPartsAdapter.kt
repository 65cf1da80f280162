/*
 * Binds a list of PartsShipping items to tracing_item cards in a RecyclerView. Each bind fills the
 * description, status text, brand image and an arrived/not-arrived status icon. It then picks one
 * of two layouts depending on whether a listener was supplied. With a listener, the reference goes
 * in trackReference, the status group is shown and a card tap reports the item. Without one, the
 * reference goes in trackReference2 and the group is hidden.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import ar.bramevan.virtualWallet.R

class ShippingPartsAdapter(val ctx: Context?,
                           val mailProviders:List<PartsShipping>,
                           private val listener: OnShippingClickListener? = null
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One view type only; viewType is ignored and every row uses tracing_item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate((R.layout.tracing_item), parent, false)
        return ShippingViewHolder(view)
    }

    override fun getItemCount(): Int {
       return mailProviders.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ShippingViewHolder.
        val provider = holder as ShippingViewHolder
        val item = mailProviders.get(position)
        provider.cardDetail.text = item.productBussinessDescription
        // The status code is compared exactly; only "En sucursal" gets replacement text, and every
        // other code is shown as received.
        if(item.shippingStatusBussinessCode == "En sucursal"){
            provider.statusDetail.text = "Llegó a Sucursal"
        } else {
            provider.statusDetail.text = item.shippingStatusBussinessCode
        }
        CardImageHelper.setCardImage(
                provider.logo,
                item.customerOperation.brand?.mnemonic,
                item.productBussinessDescription.lowercase().replace("é","e").contains("debito")
        )

        // Arrived at the branch or delivered
        val arrived = item.shippingStatusBussinessCode == "En sucursal" || item.shippingStatusBussinessCode == "Entregada"
        provider.logoStatus.setImageResource(if (arrived) 2131232417 else 2131232418)

        // listener is fixed per adapter, so every row of one adapter takes the same branch.
        listener?.let {
            provider.reference2.visibility = View.GONE
            // The reference uses the last six characters of partNumber: "AB1234567" gives
            // "234567", and a shorter number is used whole. A null ctx leaves the text empty.
            provider.reference.text =  ctx?.getString(R.string.formatted_ref, item.partNumber.takeLast(6)) ?: ""
            provider.groupViews.visibility = View.VISIBLE
            provider.card.setOnClickListener{
                listener.onShippingSelected(item)
            }
        } ?: kotlin.run {
            provider.reference2.visibility = View.VISIBLE
            provider.reference2.text =  ctx?.getString(R.string.formatted_ref, item.partNumber.takeLast(6)) ?: ""
            provider.groupViews.visibility = View.GONE
        }
        // Keeps the bound item on the holder alongside its views.
        provider.partShipping = item
    }
    /**
     * Views are looked up once per holder in init and reused on every rebind.
     */
    private inner class ShippingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var cardDetail: TextView
        lateinit var reference: TextView
        lateinit var reference2: TextView
        lateinit var statusDetail: TextView
        lateinit var logo: ImageView
        lateinit var logoStatus: ImageView
        var partShipping: PartsShipping? = null
        lateinit var card: CardView
        val menu: ImageView = view.findViewById(R.id.menu_options)
        lateinit var groupViews: Group
        init {
            cardDetail = itemView.findViewById(R.id.trackDetail)
            reference = itemView.findViewById(R.id.trackReference)
            reference2 = itemView.findViewById(R.id.trackReference2)
            statusDetail = itemView.findViewById(R.id.trackStatusDetail)
            logo =itemView.findViewById(R.id.trackLogo)
            logoStatus = itemView.findViewById(R.id.trackLogoStatus)
            card = itemView.findViewById(R.id.item_tracking_card)
            groupViews = view.findViewById(R.id.groupViewsStatus)
        }

    }

    interface OnShippingClickListener{
        fun onShippingSelected(item: PartsShipping)
    }
}
