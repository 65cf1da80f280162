package unnamed;

/**
 * User-action instrumentation hooks that the analytics build step wove into click and menu
 * callbacks: an "enter" hook receives the view or item, an "exit" hook the kind of callback that
 * ended. This is a plain local implementation: actions are kept in a short in-memory list and
 * logged; nothing is sent anywhere.
 */
public final class InteractionTracker {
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

    private static void record(String hook, Object... args) {
        DynatraceInstrumentation.record("InteractionTracker." + hook, args);
    }
}
