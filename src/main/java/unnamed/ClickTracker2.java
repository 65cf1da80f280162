package unnamed;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * User-action instrumentation hooks that the analytics build step wove into click and menu
 * callbacks: an "enter" hook receives the view or item, an "exit" hook the kind of callback that
 * ended. This is a plain local implementation: actions are kept in a short in-memory list and
 * logged; nothing is sent anywhere.
 */
public final class ClickTracker2 {

    private static final String TAG = "ClickTracker2";
    private static final int MAX_ACTIONS = 50;
    private static final Deque<String> ACTIONS = new ArrayDeque<>();

    private ClickTracker2() {
    }

    public enum Callback {
        Clicked, OptionsItemSelected
    }

    public enum CallbackType {
        Clicked, ItemSelected, OptionsItemSelected
    }

    public enum ClickEvent {
        Clicked, ItemSelected, OptionsItemSelected
    }

    public enum Event {
        Clicked, OptionsItemSelected
    }

    public enum EventType {
        Clicked, OptionsItemSelected
    }

    public static void exit(Object... args) {
        record("exit", args);
    }

    public static void exitClick(Object... args) {
        record("exitClick", args);
    }

    public static void onCallbackEnd(Object... args) {
        record("onCallbackEnd", args);
    }

    public static void onCallbackExit(Object... args) {
        record("onCallbackExit", args);
    }

    public static void onClickEnd(Object... args) {
        record("onClickEnd", args);
    }

    public static void onClickExit(Object... args) {
        record("onClickExit", args);
    }

    public static void onEventEnd(Object... args) {
        record("onEventEnd", args);
    }

    public static void onExit(Object... args) {
        record("onExit", args);
    }

    public static void onItemClicked(Object... args) {
        record("onItemClicked", args);
    }

    public static void onMethodExit(Object... args) {
        record("onMethodExit", args);
    }

    public static void record(Object... args) {
        record("record", args);
    }

    public static void track(Object... args) {
        record("track", args);
    }

    public static void trackEvent(Object... args) {
        record("trackEvent", args);
    }

    public static void trackViewOnClick(Object... args) {
        record("trackViewOnClick", args);
    }

    /** The recorded actions, oldest first. */
    public static synchronized String[] recordedActions() {
        return ACTIONS.toArray(new String[0]);
    }

    private static synchronized void record(String hook, Object... args) {
        StringBuilder action = new StringBuilder(hook);
        for (Object arg : args) {
            action.append(' ').append(describe(arg));
        }
        if (ACTIONS.size() == MAX_ACTIONS) {
            ACTIONS.removeFirst();
        }
        ACTIONS.addLast(action.toString());
        Log.d(TAG, action.toString());
    }

    private static String describe(Object arg) {
        if (arg instanceof android.view.View) {
            android.view.View view = (android.view.View) arg;
            return view.getClass().getSimpleName() + "#" + view.getId();
        }
        if (arg instanceof android.view.MenuItem) {
            return "MenuItem#" + ((android.view.MenuItem) arg).getItemId();
        }
        return String.valueOf(arg);
    }
}
