/*
 * Changes the confirmation fragment's gridGradient image as its RecyclerView scrolls. After each
 * scroll it passes the visible child count, first visible position and total item count to
 * AutodebitConfirmationFragment.isGridAtEnd. It clears the image when that reports the end and
 * sets it back otherwise.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.bramevan.custom.autodebit.view.stopDebit.AutodebitConfirmationFragment

class GridScrollListener(private val fragment: AutodebitConfirmationFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Needs a LinearLayoutManager or a subclass such as GridLayoutManager; any other manager
        // throws ClassCastException here.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        val childCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()


        val lastScrollStateEnd =
            AutodebitConfirmationFragment.isGridAtEnd(fragment, childCount, firstVisibleItem, totalItemCount)


        // hide the gradient once the end of the grid is reached
        if (lastScrollStateEnd)
            // Resource id 0 removes the image.
            fragment.binding.gridGradient.setImageResource(0)
        else
            fragment.binding.gridGradient.setImageResource(2131232307)

    }

}
