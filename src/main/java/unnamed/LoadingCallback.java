/*
 * Receipt callback for the movements screen. Both outcomes first dismiss the shared progress
 * dialog. An error then hides the loading animation and passes the response to onMovementsLoaded.
 * Success sets up the email spinner and shows the animation.
 */
package unnamed;

import android.view.View;

public class LoadingCallback implements ReceiptCallback {
    public final MovementsFragment host;
    public final View loadingView;

    public LoadingCallback(MovementsFragment host, View loadingView) {
        this.host = host;
        this.loadingView = loadingView;
    }

    @Override
    public void onError(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        loadingView.findViewById(R.id.movements_loading_animation).setVisibility(View.GONE);
        MovementsFragment.onMovementsLoaded(host, response);
    }

    @Override
    public void onReceiptReady(JsonObject data) {
        ProgressDialogManager.getInstance().dismissDialog();
        MovementsFragment.setupEmailSpinner(host);
        loadingView.findViewById(R.id.movements_loading_animation).setVisibility(View.VISIBLE);
    }
}
