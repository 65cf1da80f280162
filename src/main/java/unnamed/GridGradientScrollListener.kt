/*
 * Shows the gradient overlay on the fragment's grid while items remain below, and removes it once
 * the end is reached. On each scroll it passes the visible child count, first visible position and
 * total item count to AutodebitResultFragment.isEndReached.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ar.bramevan.custom.autodebit.view.stopDebit.AutodebitResultFragment

class GridGradientScrollListener(private val fragment: AutodebitResultFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Throws ClassCastException unless the RecyclerView uses a LinearLayoutManager or a
        // subclass.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        if (AutodebitResultFragment.isEndReached(fragment, visibleItemCount, firstVisibleItemPosition, totalItemCount)) {
            fragment.binding.gridGradient.setImageResource(0)
        } else {
            fragment.binding.gridGradient.setImageResource(R.drawable.gradient)
        }
    }
}
