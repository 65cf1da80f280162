/*
 * Runnable that removes a DelayedProgressBar from layout by setting it GONE, then runs the bar's
 * stored end action, in that order.
 */
package unnamed;

import android.view.View;

import com.tasomaniac.android.widget.DelayedProgressBar;

public class HideProgressRunnable implements Runnable {
    public final DelayedProgressBar progressBar;

    public HideProgressRunnable(DelayedProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        progressBar.setVisibility(View.GONE);
        progressBar.hideEndAction.run();
    }
}
