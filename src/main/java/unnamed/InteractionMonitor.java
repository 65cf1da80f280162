package unnamed;

import android.view.View;

/**
 * User-action monitoring around UI callbacks: a callback opens an action when it starts and
 * closes it when it ends (also when it throws). The open action and its start time are kept per
 * thread; closing one returns how long it ran, in milliseconds (-1 when none was open).
 */
public final class InteractionMonitor {

    public enum Action { Clicked, ItemSelected }

    public enum ActionType { Clicked, ItemSelected }

    public enum Event { Clicked, ItemSelected }

    private static final ThreadLocal<Object> CURRENT = new ThreadLocal<>();
    private static final ThreadLocal<Long> STARTED = new ThreadLocal<>();

    private InteractionMonitor() {
    }

    /** Opens an action for a click on view. */
    public static void onClickStarted(View view) {
        CURRENT.set(view);
        STARTED.set(System.currentTimeMillis());
    }

    public static long exit(ActionType type) {
        return close();
    }

    public static long exit(Event event) {
        return close();
    }

    public static long onExit(Action action) {
        return close();
    }

    static long close() {
        Long started = STARTED.get();
        CURRENT.remove();
        STARTED.remove();
        return started == null ? -1 : System.currentTimeMillis() - started;
    }
}
