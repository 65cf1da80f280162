package unnamed;

/**
 * User-action instrumentation hooks that the analytics build step wove into click and menu
 * callbacks: an "enter" hook receives the view or item, an "exit" hook the kind of callback that
 * ended. This is a plain local implementation: actions are kept in a short in-memory list and
 * logged; nothing is sent anywhere.
 */
public final class ActionTracker {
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

    private static void record(String hook, Object... args) {
        DynatraceInstrumentation.record("ActionTracker." + hook, args);
    }
}
