/*
 * Requests more autodebit history while scrolling. Each onScrolled hands the layout manager's
 * counts to the fragment's isListExhausted. When that returns true, it clears the bottom fade
 * image and may call loadAutodebitHistory; when false, it restores the fade image.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.bramevan.custom.autodebit.view.reversaDebit.AutodebitReversaFragment

class AutodebitReversaScrollListener(val fragment: AutodebitReversaFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Fails with ClassCastException for any layout manager that is not a LinearLayoutManager
        // or a subclass.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
        if (fragment.isListExhausted(
                firstVisibleItemPosition,
                visibleItemCount,
                totalItemCount
            )
        ) {
            fragment.binding.gridGradient.setImageResource(0)
            fragment.viewModel.run {
                // The string is split on semicolons and one part must equal hasMoreElements=true
                // exactly, so hasMoreElements=TRUE or an empty string stops paging.
                if (paginationInfo.isNotEmpty() &&
                    paginationInfo.split(";").toTypedArray().any { it == "hasMoreElements=true" }
                ) {

                    // Loading is skipped while loadingBottomGrid is true or the progress bar is
                    // showing.
                    if (fragment.viewModel.loadingBottomGrid.value != true) {
                        if (fragment.binding.progressBar.visibility == View.GONE) {
                            val statusFilter = fragment.adhesionStatusFilter
                            fragment.isRefresh = false
                            fragment.viewModel.loadAutodebitHistory(fragment.isRefresh, statusFilter, fragment.requireContext())
                        }
                    }
                }
            }
        } else {
            fragment.binding.gridGradient.setImageResource(R.drawable.shape_bottom_grid_fade)
        }
    }
}
