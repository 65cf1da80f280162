/*
 * RecyclerView adapter base that shows data in pages of ten: subclasses report the full data size
 * through getDataCount, and the adapter reports only the visible part as its item count, growing
 * it on each showMoreItems call.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginatedAdapter extends RecyclerView.Adapter {

    public static final int PAGE_SIZE = 10;

    public int visibleItemsCount = 0;

    public int getVisibleItemCount() {

        // Set up lazily on first use with data: the count becomes min(dataCount, 10), for example
        // 10 for 25 items and 4 for 4 items.
        if (getDataCount() > 0 && visibleItemsCount == 0) {
            if (getDataCount() > PAGE_SIZE) {
                visibleItemsCount = PAGE_SIZE;
            } else {
                visibleItemsCount = getDataCount();
            }
        }

        return visibleItemsCount;

    }

    @Override
    public int getItemCount() {
        return getVisibleItemCount();
    }

    /**
     * With 25 items, the first call moves from 10 to 20 and reports 10 items inserted at position
     * 10. The second call moves to 25, because 25 < 30, and reports 5 items inserted at position
     * 20. Calls after that change nothing.
     */
    public void showMoreItems() {

        notifyDataSetChanged();
        int newItemsCount;
        if (visibleItemsCount < getDataCount()) {
            newItemsCount = visibleItemsCount;
            // is last page?
            if (getDataCount() < (visibleItemsCount + PAGE_SIZE)) {
                // get the rest of items
                visibleItemsCount = getDataCount();
            } else {
                visibleItemsCount += PAGE_SIZE;
            }
            notifyItemRangeInserted(newItemsCount, visibleItemsCount - newItemsCount);
        }

    }

    public abstract int getDataCount();

}
