/*
 * Holds an icon, hint text and color resource and, in run, pushes them onto the host's icon, hint
 * and shape views. Both views are made visible and fully opaque, and the shape's inner color is
 * resolved against its own context with inner alpha 0.67. Because it changes views, run must
 * execute on the UI thread.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A Runnable that shows the given Drawable and CharSequence on the given host
 * and tints its viewfinder with the given color.
 */
public final class ViewfinderHintUpdater implements Runnable {
    public final Drawable icon;
    public final CharSequence hintText;
    public final ViewfinderHost host;
    /**
     * A color resource id, not a color value; run resolves it with ContextCompat.getColor.
     */
    public final int colorRes;

    public ViewfinderHintUpdater(ViewfinderHost host, Drawable icon, CharSequence hintText, int colorRes) {
        this.host = host;
        this.icon = icon;
        this.hintText = hintText;
        this.colorRes = colorRes;
    }

    @Override
    public final void run() {
        this.host.iconView.setImageDrawable(this.icon);
        this.host.hintView.setText(this.hintText);
        this.host.hintView.setVisibility(View.VISIBLE);
        this.host.iconView.setVisibility(View.VISIBLE);
        this.host.shapeView.setInnerColor(ContextCompat.getColor(this.host.shapeView.getContext(), this.colorRes));
        this.host.shapeView.setInnerAlpha(0.67f);
        this.host.hintView.setAlpha(1.0f);
        this.host.iconView.setAlpha(1.0f);
    }
}
