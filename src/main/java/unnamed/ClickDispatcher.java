package unnamed;

import android.view.View;

/**
 * Click listener of the data-binding classes: forwards each click to its binding together with
 * the source id fixed at construction, so one binding can tell its buttons apart.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final OnClickCallback callback;
    public final int sourceId;

    public ClickDispatcher(OnClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        callback.onClick(sourceId, v);
    }

    public interface OnClickCallback {
        void onClick(int sourceId, View view);
    }
}
