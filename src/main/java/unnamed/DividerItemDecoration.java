/*
 * RecyclerView decoration that draws the simple_divider drawable beneath each laid-out child after
 * the children are drawn. It skips progress rows, and skips header rows unless
 * addDecorationToHeader is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public Drawable mDivider;
    public int paddingLeft;
    public int paddingRight;
    /**
     * Defaults to false, so header rows get no divider until a caller sets this.
     */
    public boolean addDecorationToHeader;


    public DividerItemDecoration(Context context, int paddingLeft, int paddingRight) {

        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        mDivider = ContextCompat.getDrawable(context, R.drawable.simple_divider);

    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // Zero means using the RecyclerView's own padding, so an explicit zero inset cannot be
        // requested. For example, paddingRight 16 on a 1080-wide list ends the divider at x 1064.
        int left = this.paddingLeft == 0 ? parent.getPaddingLeft() : this.paddingLeft;
        int right = this.paddingRight == 0 ? parent.getPaddingRight() : this.paddingRight;
        right = parent.getWidth() - right;

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {

            View child = parent.getChildAt(i);

            if (this.addDecorationToHeader || !(parent.getChildViewHolder(child) instanceof HeaderViewHolder)) {

                if (!(parent.getChildViewHolder(child) instanceof ProgressViewHolder)) {

                    ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                    // The divider begins below the child's bottom margin and is as tall as the
                    // drawable's intrinsic height.
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + mDivider.getIntrinsicHeight();

                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(canvas);

                }

            }

        }

    }
}
