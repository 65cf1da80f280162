package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical space around list rows: the first row gets spaceTop above it and every row gets
 * spaceBottom below it, so equal values give even gaps.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spaceTop;
    public int spaceBottom;

    public SpacingItemDecoration(Context context, int spaceTop, int spaceBottom) {
        this.spaceTop = spaceTop;
        this.spaceBottom = spaceBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spaceTop;
        }
        outRect.bottom = spaceBottom;
    }
}
