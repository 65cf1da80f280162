package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * The customer's Banelco session, bound to the application context before a session request
 * (the renew-loan query) runs. Only the application context is kept, never the activity.
 */
public final class BanelcoSession {

    @NotNull
    public final Context ctx;

    public BanelcoSession(@NotNull Context context) {
        this.ctx = context.getApplicationContext();
    }
}
