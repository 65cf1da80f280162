/*
 * RecyclerView row holder that finds its progress bar once, at construction, so that binding code
 * can reach it without repeated lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public class ProgressViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;

    public ProgressViewHolder(View v) {
        super(v);
        this.progressBar = (ProgressBar) v.findViewById(R.id.progressBar_recyclerView_progress);
    }
}
