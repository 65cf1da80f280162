/*
 * A one-shot step that ends a cross-fade between two views. Both alphas are reset to fully opaque,
 * then the first view is shown and the second is removed from layout.
 */
package unnamed;

import android.view.View;

public class CrossFadeViews extends OnceRunnable {
    public final View firstView;
    public final View secondView;

    public CrossFadeViews(View firstView, View secondView) {
        super();
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void execute() {
        // Alpha is reset before visibility so that the gone view is opaque if it is shown again
        // later.
        firstView.setAlpha(1f);
        secondView.setAlpha(1f);

        firstView.setVisibility(View.VISIBLE);
        secondView.setVisibility(View.GONE);
    }
}
