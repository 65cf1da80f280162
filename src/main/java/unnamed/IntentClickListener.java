/*
 * Click listener that starts the held intent from the held context, between ClickTracker enter and
 * exit calls. The finally block records the exit on every path, including when no activity matches
 * the intent and the exception is swallowed.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class IntentClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ClickTracker.onClickEnter(view);

        Context context = this.context;

        try {
            context.startActivity(this.intent);
        } catch (ActivityNotFoundException ignored) {
            // no activity can handle the intent; the click is ignored
        } finally {
            ClickTracker.onExit(ClickTracker.ClickEvent.Clicked);
        }
    }

    public IntentClickListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public final Context context;
    public final Intent intent;
}
