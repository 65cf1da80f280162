/*
 * Pulls neighbouring ViewPager2 pages toward the centre by offsetPx per page of distance and
 * shrinks them with distance, never below scale.
 */
package unnamed

import android.view.View

import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs
import kotlin.math.max

class OffsetScalePageTransformer(
    val offsetPx: Int,
    val scale: Float,
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // A page's parent is ViewPager2's inner RecyclerView.
        val viewPager = page.parent.parent as ViewPager2

        // At position 1 with offsetPx 40, the offset is -40 px.
        val offset = position * -offsetPx

        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offset
            } else {
                page.translationX = offset
            }
        } else {
            page.translationY = offset
        }

        // With scale 0.85, position 0.1 gives 0.9 and position 0.5 gives 0.85.
        page.scaleX = max(scale, 1f - abs(position))
        page.scaleY = max(scale, 1f - abs(position))
    }
}
