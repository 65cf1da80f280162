package unnamed;

import android.view.View;

/**
 * Binds the MODO send/collect/pay buttons of the global position panel; a button is active when
 * the session holds the permission named by its string id.
 */
public final class ModoPanelController extends PaymentActionsBinder {
    public final GlobalPositionFragment fragment;

    public ModoPanelController(GlobalPositionFragment fragment, ModoListener listener, View view) {
        super(listener, view);
        this.fragment = fragment;
    }

    @Override
    public boolean isFeatureEnabled(int feature) {
        return this.fragment.hasPermission(this.fragment.getString(feature));
    }

    /** Binds the buttons again, in the split layout or the plain one. */
    public void refresh(boolean isSplitLayout) {
        bindButtons(isSplitLayout);
    }
}
