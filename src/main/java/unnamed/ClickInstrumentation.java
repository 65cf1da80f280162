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
public final class ClickInstrumentation {

    private static final String TAG = "ClickInstrumentation";
    private static final int MAX_ACTIONS = 50;
    private static final Deque<String> ACTIONS = new ArrayDeque<>();

    private ClickInstrumentation() {
    }

    public static void enter(Object... args) {
        record("enter", args);
    }

    public static void enterClick(Object... args) {
        record("enterClick", args);
    }

    public static void onClick(Object... args) {
        record("onClick", args);
    }

    public static void onClickEnter(Object... args) {
        record("onClickEnter", args);
    }

    public static void onClickStart(Object... args) {
        record("onClickStart", args);
    }

    public static void onClickStarted(Object... args) {
        record("onClickStarted", args);
    }

    public static void onItemClicked(Object... args) {
        record("onItemClicked", args);
    }

    public static void onViewClicked(Object... args) {
        record("onViewClicked", args);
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
