/*
 * Click handler for one SelectableItemAdapter row. It records the row's adapter position in the
 * static lastCheckedPosition, reports the tag and position to the handler, and then asks the
 * owning adapter to rebind every row so the new selection is drawn.
 */
package unnamed;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    public final SelectableItemAdapter.ImageViewHolder holder;
    public final SelectableItemAdapter.OnItemClickListener clickHandler;
    public final String tag;

    public ItemClickListener(SelectableItemAdapter.ImageViewHolder holder, SelectableItemAdapter.OnItemClickListener clickHandler, String tag) {
        this.holder = holder;
        this.clickHandler = clickHandler;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        SelectableItemAdapter.lastCheckedPosition = holder.getAdapterPosition();
        clickHandler.onItemClick(tag, holder.getAdapterPosition());
        holder.this$0.notifyDataSetChanged();
    }
}
