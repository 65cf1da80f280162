package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.microblink.blinkid.view.viewfinder.ViewfinderShapeView;

/**
 * The viewfinder of the scan screen: its host view, the hint icon and text shown inside it and the
 * frame shape behind them.
 */
public final class ViewfinderHost {
    @NonNull
    public final View hostView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final ViewfinderShapeView shapeView;

    public ViewfinderHost(@NonNull View hostView, @NonNull ImageView iconView, @NonNull TextView hintView, @NonNull ViewfinderShapeView shapeView) {
        this.hostView = hostView;
        this.iconView = iconView;
        this.hintView = hintView;
        this.shapeView = shapeView;
    }
}
