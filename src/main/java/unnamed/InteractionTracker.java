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
public final class InteractionTracker {

    private static final String TAG = "InteractionTracker";
    private static final int MAX_ACTIONS = 50;
    private static final Deque<String> ACTIONS = new ArrayDeque<>();

    private InteractionTracker() {
    }

    public enum Action {
        Clicked
    }

    public enum ActionType {
        Clicked, ItemSelected
    }

    public enum Callback {
        Clicked, OptionsItemSelected
    }

    public enum ClickEvent {
        Clicked
    }

    public enum Event {
        Clicked
    }

    public enum EventType {
        Clicked, ItemSelected
    }

    public enum Interaction {
        Clicked
    }

    public enum Type {
        Clicked
    }

    public static void endInteraction(Object... args) {
        record("endInteraction", args);
    }

    public static void exit(Object... args) {
        record("exit", args);
    }

    public static void onActionExit(Object... args) {
        record("onActionExit", args);
    }

    public static void onClick(Object... args) {
        record("onClick", args);
    }

    public static void onClickEnter(Object... args) {
        record("onClickEnter", args);
    }

    public static void onEventExit(Object... args) {
        record("onEventExit", args);
    }

    public static void onExit(Object... args) {
        record("onExit", args);
    }

    public static void onInteractionEnd(Object... args) {
        record("onInteractionEnd", args);
    }

    public static void onItemSelected(Object... args) {
        record("onItemSelected", args);
    }

    public static void onItemSelectedEnter(Object... args) {
        record("onItemSelectedEnter", args);
    }

    public static void report(Object... args) {
        record("report", args);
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
