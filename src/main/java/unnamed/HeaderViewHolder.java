package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
<<<<<<< HEAD
 * Holder for a list's header row; the adapters keep the header view in it and list dividers skip it.
=======
 * Holds a list's header row; DividerItemDecoration skips it.
>>>>>>> start
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public HeaderViewHolder(View v) {
        super(v);
    }
}
