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
public final class ActionTracker {

    private static final String TAG = "ActionTracker";
    private static final int MAX_ACTIONS = 50;
    private static final Deque<String> ACTIONS = new ArrayDeque<>();

    private ActionTracker() {
    }

    public enum Action {
        Clicked, OptionsItemSelected
    }

    public enum ActionType {
        Clicked
    }

    public enum Event {
        Clicked
    }

    public enum EventType {
        Clicked
    }

    public enum Type {
        Clicked
    }

    public static void endAction(Object... args) {
        record("endAction", args);
    }

    public static void exit(Object... args) {
        record("exit", args);
    }

    public static void exitAction(Object... args) {
        record("exitAction", args);
    }

    public static void finish(Object... args) {
        record("finish", args);
    }

    public static void leave(Object... args) {
        record("leave", args);
    }

    public static void leaveAction(Object... args) {
        record("leaveAction", args);
    }

    public static void onActionEnd(Object... args) {
        record("onActionEnd", args);
    }

    public static void onActionExit(Object... args) {
        record("onActionExit", args);
    }

    public static void onClick(Object... args) {
        record("onClick", args);
    }

    public static void onOptionsItemSelected(Object... args) {
        record("onOptionsItemSelected", args);
    }

    public static void refresh(Object... args) {
        record("refresh", args);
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
