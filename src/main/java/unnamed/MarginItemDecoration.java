package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Side margins for every list row: marginStart on the left, marginEnd on the right.
 */
public class MarginItemDecoration extends RecyclerView.ItemDecoration {

    public int marginStart;
    public int marginEnd;

    public MarginItemDecoration(Context context, int marginStart, int marginEnd) {
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.left = marginStart;
        outRect.right = marginEnd;
    }
}
