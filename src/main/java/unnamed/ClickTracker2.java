package unnamed;

/**
 * User-action instrumentation hooks that the analytics build step wove into click and menu
 * callbacks: an "enter" hook receives the view or item, an "exit" hook the kind of callback that
 * ended. This is a plain local implementation: actions are kept in a short in-memory list and
 * logged; nothing is sent anywhere.
 */
public final class ClickTracker2 {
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

    private static void record(String hook, Object... args) {
        DynatraceInstrumentation.record("ClickTracker2." + hook, args);
    }
}
