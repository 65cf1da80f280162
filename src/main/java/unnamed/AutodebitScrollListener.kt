package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.bramevan.custom.autodebit.data.model.EftAccessions
import ar.bramevan.custom.autodebit.view.stopDebit.AutodebitConfirmationFragment

/**
 * Scroll listener of the stop confirmation's list: each row that scrolls into view is reported
 * once (onNotifyItemSetVisible), and once the end of the list is in view the visible rows are
 * redrawn (onNotifyItemRangeChanged). The fragment says what each notice does to its adapter.
 */
abstract class AutodebitScrollListener(val v: AutodebitConfirmationFragment) : RecyclerView.OnScrollListener() {

    abstract fun onNotifyItemSetChecked(position: Int, autodebit: EftAccessions)

    abstract fun onNotifyItemSetVisible(position: Int, autodebit: EftAccessions)

    abstract fun onNotifyItemRangeChanged(initPosition: Int, itemCount: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        val visible = layoutManager.childCount
        val adapter = recyclerView.adapter as? ConfirmationAdapter ?: return
        if (first < 0) {
            return
        }
        for (position in first until minOf(first + visible, adapter.autodebits.size)) {
            val autodebit = adapter.autodebits[position]
            if (!autodebit.flagActualVisibilityLayer1) {
                onNotifyItemSetVisible(position, autodebit)
            }
        }
        if (v.isLastItemReached(first, visible, layoutManager.itemCount)) {
            onNotifyItemRangeChanged(first, visible)
        }
    }
}
