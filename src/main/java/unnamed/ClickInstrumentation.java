package unnamed;

/**
 * User-action instrumentation hooks that the analytics build step wove into click and menu
 * callbacks: an "enter" hook receives the view or item, an "exit" hook the kind of callback that
 * ended. This is a plain local implementation: actions are kept in a short in-memory list and
 * logged; nothing is sent anywhere.
 */
public final class ClickInstrumentation {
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

    private static void record(String hook, Object... args) {
        DynatraceInstrumentation.record("ClickInstrumentation." + hook, args);
    }
}
