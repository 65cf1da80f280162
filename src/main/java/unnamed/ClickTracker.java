/*
 * Gives woven click, menu, item and callback code a wide set of static hook names, each of which
 * only labels its arguments and passes them on. Every public varargs hook calls the private record
 * with its own method name. record prefixes the class name and hands label and arguments to the
 * instrumentation class's static record, so one recorder receives every hook.
 * getTracedResponseCode is the only hook that also returns a value, the connection's response
 * code.
 */
package unnamed;

/**
 * User-action instrumentation hooks that the analytics build step wove into click and menu
 * callbacks: an "enter" hook receives the view or item, an "exit" hook the kind of callback that
 * ended. This is a plain local implementation: actions are kept in a short in-memory list and
 * logged; nothing is sent anywhere.
 */
public final class ClickTracker {
    /** Settings of the instrumentation; web request timing is off in this local build. */
    public static final Configuration configuration = new Configuration();

    /** Whether the instrumentation was started; it never is here. */
    public static final java.util.concurrent.atomic.AtomicBoolean isInitialized =
            new java.util.concurrent.atomic.AtomicBoolean(false);

    /**
     * Holds one public flag, read and written directly through the shared configuration instance.
     * A new instance starts with webRequestTiming false, the default for a boolean field, and no
     * hook here reads it.
     */
    public static final class Configuration {
        public boolean webRequestTiming;
    }

    /**
     * Private so no instance is made; every hook is static and is called through the class name.
     */
    private ClickTracker() {
    }

    /**
     * These enums only declare constants. The hooks take plain Object arguments and never inspect
     * them, so a constant from any of these enums, or any other object, is forwarded the same way.
     */
    public enum Action {
        Clicked, OptionsItemSelected
    }

    public enum ActionType {
        Clicked, ItemSelected
    }

    public enum CallbackState {
        Clicked
    }

    public enum CallbackType {
        OptionsItemSelected
    }

    public enum ClickEvent {
        Clicked, ItemClicked, ItemSelected, OptionsItemSelected
    }

    public enum Event {
        Clicked, OptionsItemSelected
    }

    public enum EventType {
        Clicked, ItemSelected, OptionsItemSelected
    }

    public enum InstrumentationCallbacks {
        Clicked
    }

    public enum OperationTag {
        MAP, PROMOS
    }

    public enum ScreenPosition {
        DASHBOARD
    }

    public enum State {
        Clicked
    }

    public enum Type {
        OptionsItemSelected
    }

    public enum onClickViews {
        Clicked
    }

    /**
     * Like every varargs hook here, this passes args to record as the same array, not wrapped in a
     * new one-element array, because an Object[] already fits the Object... parameter. A call with
     * no arguments forwards an empty array, and an explicit null array is forwarded as null.
     */
    public static void endAction(Object... args) {
        record("endAction", args);
    }

    public static void endCallback(Object... args) {
        record("endCallback", args);
    }

    public static void endEvent(Object... args) {
        record("endEvent", args);
    }

    /**
     * enter and exit pair up only by name: no hook keeps state, so an exit without an enter, or
     * two enters in a row, is forwarded like any other call.
     */
    public static void enter(Object... args) {
        record("enter", args);
    }

    public static void enterClick(Object... args) {
        record("enterClick", args);
    }

    public static void enterItemSelected(Object... args) {
        record("enterItemSelected", args);
    }

    public static void enterMenuItem(Object... args) {
        record("enterMenuItem", args);
    }

    public static void enterOptionsItemSelected(Object... args) {
        record("enterOptionsItemSelected", args);
    }

    public static void exit(Object... args) {
        record("exit", args);
    }

    public static void exitAction(Object... args) {
        record("exitAction", args);
    }

    public static void exitCallback(Object... args) {
        record("exitCallback", args);
    }

    public static void finishClick(Object... args) {
        record("finishClick", args);
    }

    public static void finishEvent(Object... args) {
        record("finishEvent", args);
    }

    /**
     * Records the connection first, as a one-element argument array, then asks it for the status
     * code; getResponseCode may open the connection and block. An IOException it throws reaches
     * the caller after the call was already recorded, and a null connection is recorded before the
     * NullPointerException.
     */
    public static int getTracedResponseCode(java.net.HttpURLConnection connection) throws java.io.IOException {
        record("getTracedResponseCode", connection);
        return connection.getResponseCode();
    }

    /**
     * Records its call and nothing more: it neither sets isInitialized nor touches configuration.
     */
    public static void init(Object... args) {
        record("init", args);
    }

    public static void leave(Object... args) {
        record("leave", args);
    }

    public static void leaveAction(Object... args) {
        record("leaveAction", args);
    }

    public static void notifyEvent(Object... args) {
        record("notifyEvent", args);
    }

    public static void onActionEnd(Object... args) {
        record("onActionEnd", args);
    }

    public static void onActionExit(Object... args) {
        record("onActionExit", args);
    }

    public static void onActionFinished(Object... args) {
        record("onActionFinished", args);
    }

    public static void onCallbackExit(Object... args) {
        record("onCallbackExit", args);
    }

    public static void onClick(Object... args) {
        record("onClick", args);
    }

    public static void onClickEnd(Object... args) {
        record("onClickEnd", args);
    }

    public static void onClickEnter(Object... args) {
        record("onClickEnter", args);
    }

    public static void onClickExit(Object... args) {
        record("onClickExit", args);
    }

    public static void onClickFinished(Object... args) {
        record("onClickFinished", args);
    }

    public static void onClickStart(Object... args) {
        record("onClickStart", args);
    }

    public static void onEventEnd(Object... args) {
        record("onEventEnd", args);
    }

    public static void onEventExit(Object... args) {
        record("onEventExit", args);
    }

    public static void onExit(Object... args) {
        record("onExit", args);
    }

    public static void onItemClicked(Object... args) {
        record("onItemClicked", args);
    }

    public static void onItemSelected(Object... args) {
        record("onItemSelected", args);
    }

    public static void onItemSelectedEnter(Object... args) {
        record("onItemSelectedEnter", args);
    }

    public static void onItemSelectedStart(Object... args) {
        record("onItemSelectedStart", args);
    }

    public static void onMenuItemClick(Object... args) {
        record("onMenuItemClick", args);
    }

    public static void onMenuItemClickEnter(Object... args) {
        record("onMenuItemClickEnter", args);
    }

    public static void onMenuItemSelected(Object... args) {
        record("onMenuItemSelected", args);
    }

    public static void onMenuItemSelectedEnter(Object... args) {
        record("onMenuItemSelectedEnter", args);
    }

    public static void onOptionsItemSelected(Object... args) {
        record("onOptionsItemSelected", args);
    }

    public static void onOptionsItemSelectedEnter(Object... args) {
        record("onOptionsItemSelectedEnter", args);
    }

    public static void onOptionsItemSelectedStart(Object... args) {
        record("onOptionsItemSelectedStart", args);
    }

    public static void onPageSelected(Object... args) {
        record("onPageSelected", args);
    }

    public static void onUserActionEnd(Object... args) {
        record("onUserActionEnd", args);
    }

    public static void onViewClicked(Object... args) {
        record("onViewClicked", args);
    }

    public static void recordEvent(Object... args) {
        record("recordEvent", args);
    }

    public static void track(Object... args) {
        record("track", args);
    }

    public static void trackClick(Object... args) {
        record("trackClick", args);
    }

    public static void trackEvent(Object... args) {
        record("trackEvent", args);
    }

    public static void trackExit(Object... args) {
        record("trackExit", args);
    }

    public static void trackOptionsItemSelected(Object... args) {
        record("trackOptionsItemSelected", args);
    }

    /**
     * Single funnel for every hook: enter(view) is forwarded under the label "ClickTracker.enter"
     * with the array holding view. The prefix keeps these labels apart from ClickTracker2's, whose
     * hooks share names such as exit and track.
     */
    private static void record(String hook, Object... args) {
        DynatraceInstrumentation.record("ClickTracker." + hook, args);
    }
}
