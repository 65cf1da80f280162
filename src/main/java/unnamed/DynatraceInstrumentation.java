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
public final class DynatraceInstrumentation {

    private static final String TAG = "DynatraceInstrumentation";
    private static final int MAX_ACTIONS = 50;
    private static final Deque<String> ACTIONS = new ArrayDeque<>();

    private DynatraceInstrumentation() {
    }

    public enum ActionType {
        Clicked, OptionsItemSelected
    }

    public enum CallbackType {
        OptionsItemSelected
    }

    public enum EventType {
        Clicked, OptionsItemSelected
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

    public static java.io.InputStream getInputStream(java.net.URLConnection connection) throws java.io.IOException {
        record("getInputStream", connection);
        return connection.getInputStream();
    }

    public static int getResponseCode(java.net.HttpURLConnection connection) throws java.io.IOException {
        record("getResponseCode", connection);
        return connection.getResponseCode();
    }

    public static java.io.InputStream getTracedInputStream(java.net.URLConnection connection) throws java.io.IOException {
        record("getTracedInputStream", connection);
        return connection.getInputStream();
    }

    public static java.io.OutputStream getTracedOutputStream(java.net.URLConnection connection) throws java.io.IOException {
        record("getTracedOutputStream", connection);
        return connection.getOutputStream();
    }

    public static int getTracedResponseCode(java.net.HttpURLConnection connection) throws java.io.IOException {
        record("getTracedResponseCode", connection);
        return connection.getResponseCode();
    }

    /** The woven hook around an OkHttp call's synchronous execute: records the request, runs it. */
    public static okhttp3.Response execute(okhttp3.Call call) throws java.io.IOException {
        record("execute", call.request());
        return call.execute();
    }

    /** The woven hook around an OkHttp call's asynchronous enqueue: records the request, queues it. */
    public static void enqueue(okhttp3.Call call, okhttp3.Callback callback) {
        record("enqueue", call.request());
        call.enqueue(callback);
    }

    /** Woven at the start of an OkHttp callback's onResponse. */
    public static void onResponse(okhttp3.Call call, okhttp3.Response response) {
        record("onResponse", call.request(), response.code());
    }

    /** Woven at the start of an OkHttp callback's onFailure. */
    public static void onFailure(okhttp3.Call call, java.io.IOException e) {
        record("onFailure", call.request(), e);
    }

    public static void initBeacon(Object... args) {
        record("initBeacon", args);
    }

    public static void instrumentConnection(Object... args) {
        record("instrumentConnection", args);
    }

    public static void onActionEnd(Object... args) {
        record("onActionEnd", args);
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

    public static void onMenuItemEnter(Object... args) {
        record("onMenuItemEnter", args);
    }

    public static void onMenuItemSelected(Object... args) {
        record("onMenuItemSelected", args);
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

    public static void onViewClicked(Object... args) {
        record("onViewClicked", args);
    }

    public static void reportRequestDone(Object... args) {
        record("reportRequestDone", args);
    }

    public static void trace(Object... args) {
        record("trace", args);
    }

    /** The recorded actions, oldest first. */
    public static synchronized String[] recordedActions() {
        return ACTIONS.toArray(new String[0]);
    }

    /** Records one hook call; the app's other trackers record through here too. */
    static synchronized void record(String hook, Object... args) {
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
