package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of the wallet activity feed (feed_item). A tap hands the item to the callback; in an
 * infinite list, showing the last row asks the callback for the next page while more pages exist.
 */
class FeedAdapter(
    private var feedList: List<FeedItem>,
    private var hasMorePages: Boolean,
    private val callback: Callback,
    private val isInfinite: Boolean
) : RecyclerView.Adapter<FeedAdapter.FeedRow>() {

    interface Callback {
        fun onFeedItemClick(feedItem: FeedItem)
        fun onLoadMore()
    }

    fun updateFeed(activeFeedList: List<FeedItem>, hasMorePages: Boolean) {
        feedList = ArrayList(activeFeedList)
        this.hasMorePages = hasMorePages
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = feedList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedRow =
        FeedRow(LayoutInflater.from(parent.context).inflate(R.layout.feed_item, parent, false))

    override fun onBindViewHolder(holder: FeedRow, position: Int) {
        holder.bind(feedList[position]) { callback.onFeedItemClick(it) }
        if (isInfinite && hasMorePages && position == feedList.size - 1) {
            callback.onLoadMore()
        }
    }

    /** One operation: what it was, its state, its amount and its date. */
    class FeedRow(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: FeedItem, onClick: (FeedItem) -> Unit) {
            val data = item.feedData
            itemView.findViewById<TextView>(R.id.txt_description).text = data.feedOperationText?.shortDesc ?: ""
            itemView.findViewById<TextView>(R.id.status_description).text = data.getFeedDescription()
            val amount = data.walletCoupon?.amount ?: data.qrCodePayment?.amount
                ?: data.virtualWalletTransfer?.singularTransaction?.targetDataTransaction?.amount?.toDouble()
            itemView.findViewById<TextView>(R.id.txt_amount).text = amount?.let { Utils.formatCurrency(it) } ?: ""
            itemView.findViewById<TextView>(R.id.lbl_date).text = data.eventDate?.let { DateFormatter.formatDate(it) } ?: ""
            itemView.setOnClickListener { onClick(item) }
        }
    }
}
