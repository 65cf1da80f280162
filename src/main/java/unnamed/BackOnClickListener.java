/*
 * Calls the activity's onBackPressed on each click, wrapped in click-tracker enter and exit calls.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public class BackOnClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackOnClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Click tracking wraps the back action
        ClickTracker.onClickEnter(view);
        try {
            activity.onBackPressed();
        } finally {
            ClickTracker.onActionExit(ClickTracker.Action.Clicked);
        }
    }
}
