package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The latest wallet operations of the dashboard, in the feed's rows; a tap hands the item to the
 * listener. The two flags are the feed's "more pages" and "infinite" ones, which a short list of
 * latest operations never uses.
 */
class MovementsAdapter(
    private val movements: List<FeedItem>,
    hasMorePages: Boolean,
    private val listener: Listener,
    isInfinite: Boolean
) : RecyclerView.Adapter<FeedAdapter.FeedRow>() {

    interface Listener {
        fun onFeedItemSelected(feedItem: FeedItem)
    }

    override fun getItemCount(): Int = movements.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedAdapter.FeedRow =
        FeedAdapter.FeedRow(LayoutInflater.from(parent.context).inflate(R.layout.feed_item, parent, false))

    override fun onBindViewHolder(holder: FeedAdapter.FeedRow, position: Int) {
        holder.bind(movements[position]) { listener.onFeedItemSelected(it) }
    }
}
