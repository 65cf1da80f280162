/*
 * RecyclerView holder for a row with a ProgressBar, which is looked up once by id when the holder
 * is built.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.virtualWallet.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class BottomProgressViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public ProgressBar progressBar;

    public BottomProgressViewHolder(@NotNull View v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        View view = v.findViewById(R.id.progress_bar_bottom);
        // Fails here, naming the lookup, if the inflated row has no progress_bar_bottom child.
        Intrinsics.checkNotNullExpressionValue(view, "v.findViewById(R.id.progress_bar_bottom)");
        this.progressBar = (ProgressBar) view;
    }
}
