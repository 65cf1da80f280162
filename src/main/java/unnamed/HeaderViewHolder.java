package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a list's header row; the adapters keep the header view in it and list dividers skip it.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public HeaderViewHolder(View v) {
        super(v);
    }
}
