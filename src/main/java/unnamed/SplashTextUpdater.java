/*
 * Runnable that switches a ReticleStatusView into its splash state. It hides the status text, then
 * posts a ViewfinderHintUpdater with the icon, title and inner splash color to the viewfinder
 * host's view. Last, it loads the subtitle and a right-hand subtitle icon into the hidden status
 * text.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.microblink.blinkid.library.R;

public class SplashTextUpdater implements Runnable {

    public final ReticleStatusView owner;
    public final String title;
    public final Drawable icon;
    public final String subtitle;
    public final Drawable subtitleIcon;

    public SplashTextUpdater(ReticleStatusView owner, String title, Drawable icon, String subtitle, Drawable subtitleIcon) {
        this.owner = owner;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.subtitleIcon = subtitleIcon;
    }

    @Override
    public void run() {
        owner.statusText.setVisibility(View.INVISIBLE);
        ViewfinderHost viewfinderHost = owner.viewfinderHost;
        if (viewfinderHost != null) {
            // The post queues the hint update on that view, so it runs after this method returns;
            // a null host skips the update.
            viewfinderHost.hostView.post(new ViewfinderHintUpdater(viewfinderHost, icon, title, R.color.mb_viewfinder_inner_splash));
        }
        owner.statusText.setText(subtitle);
        owner.statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, subtitleIcon, null);
    }
}
