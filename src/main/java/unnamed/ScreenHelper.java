/*
 * A Builder tied to one Context turns the shared ProgressDialogManager's dialog on or off;
 * setShowing returns the builder so calls can be chained.
 */
package unnamed;

import android.content.Context;

/**
 * Shows or hides the screen's progress dialog.
 */
public class ScreenHelper {

    public static class Builder {
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setShowing(boolean showing) {
            if (showing) {
                ProgressDialogManager.getInstance().showDialog(context);
            } else {
                ProgressDialogManager.getInstance().dismissDialog();
            }
            return this;
        }
    }
}
