/*
 * Slides each ViewPager2 page toward the current one so its neighbours peek in at the edges,
 * mirroring the shift for right-to-left layouts. It also shrinks off-centre pages, but never below
 * scale.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class PagerScaleTransformer(
    private val pageMarginPx: Int,
    private val offsetPx: Int,
    private val scale: Float
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // A page's grandparent is the ViewPager2 that holds its internal RecyclerView; the cast
        // fails if the transformer is used elsewhere.
        val viewPager = (page.parent.parent as ViewPager2)
        // With offsetPx 20 and pageMarginPx 10, a page at position 1 shifts by -50 px, pulling it
        // 50 px toward the centre.
        val offset = position * -(2 * offsetPx + pageMarginPx)
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offset
            } else {
                page.translationX = offset
            }
        } else {
            page.translationY = offset
            page.rotationX = 0f
            page.rotationY = 0f
        }

        // With scale 0.85, a page at position 0.1 scales to 0.9, and at position 0.5 or beyond it
        // stays at 0.85.
        page.scaleX = scale.coerceAtLeast(1 - abs(position))
        page.scaleY = scale.coerceAtLeast(1 - abs(position))
    }

}
