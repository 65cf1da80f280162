/*
 * Triggers the next page of accessions while scrolling. Each onScrolled passes the layout
 * manager's counts to the fragment's shouldLoadMore. When that returns true, it clears the bottom
 * fade image and may call loadAutoAdhesions; otherwise it shows the fade image.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ar.bramevan.custom.autodebit.view.altaDebit.AutodebitAccessionsFragment

class AutodebitAccessionsScrollListener(val fragment: AutodebitAccessionsFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Throws ClassCastException unless the list uses a LinearLayoutManager or a subclass of
        // it.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
        if (fragment.shouldLoadMore(
                firstVisibleItemPosition,
                visibleItemCount,
                totalItemCount
            )
        ) {
            fragment.binding.gridGradient.setImageResource(0)
            fragment.viewModel.run {
                // Pages only if one semicolon-separated part equals hasMoreElements=true, e.g.
                // page=2;hasMoreElements=true; an empty string never pages.
                if (paginationInfo.isNotEmpty() &&
                    paginationInfo.split(";").toTypedArray().any { it == "hasMoreElements=true" }
                ) {

                    // Skips loading while one is already running; a null value counts as idle.
                    if (fragment.viewModel.loadingBottomGrid.value != true) {
                        if (fragment.binding.progressBar.visibility == View.GONE) {
                            val statusFilter = fragment.adhesionStatusFilter
                            // The fragment's isRefresh is left false after this call.
                            fragment.isRefresh = false
                            fragment.viewModel.loadAutoAdhesions(fragment.isRefresh, statusFilter, fragment.requireContext())
                        }
                    }
                }
            }
        } else {
            fragment.binding.gridGradient.setImageResource(R.drawable.shape_bottom_grid_fade)
        }
    }
}
