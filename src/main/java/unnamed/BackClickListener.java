/*
 * Handles a click by calling onBackPressed on the activity of the overlay controller's presenter
 * fragment. The click is reported to TrackingInjector first, and to TrackerProxy even if the back
 * navigation throws.
 */
package unnamed;

import android.view.View;

public class BackClickListener implements View.OnClickListener {

    public final DetectionOverlayController fragmentHost;

    public BackClickListener(DetectionOverlayController overlayController) {
        this.fragmentHost = overlayController;
    }

    @Override
    public void onClick(View view) {
        TrackingInjector.onClick(view);
        try {
            ((ScanController) fragmentHost.overlayPresenter).fragment.getActivity().onBackPressed();
        } finally {
            TrackerProxy.trackClick(TrackerProxy.TrackerProfile.Clicked);
        }
    }
}
