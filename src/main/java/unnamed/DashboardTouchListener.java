/*
 * Forwards each touch on a view to the dashboard fragment's static carousel handler, passing along
 * the fragment this listener holds.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import ar.bramevan.custom.wallet.dashboard.ui.ModoDashboardFragment;

import org.jetbrains.annotations.NotNull;

public final class DashboardTouchListener implements View.OnTouchListener {

    @NotNull
    public final ModoDashboardFragment fragment;

    public DashboardTouchListener(@NotNull ModoDashboardFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v ,MotionEvent event) {
        ModoDashboardFragment.onCarouselTouch(this.fragment ,v ,event);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
