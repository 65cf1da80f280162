/*
 * Holds one static, process-wide table that maps integer keys to callback objects, each of which
 * has success, failure and cancel hooks receiving an activity result callback.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

import java.util.Hashtable;

public class CallbackRegistry {
    public static Hashtable<Integer, ResultCallback2> pendingCallbacks = new Hashtable<>();

    public interface ResultCallback2 {
        void onSuccess(MacroAppCompatActivity.ResultCallback2<Object> callback);
        void onFailure(MacroAppCompatActivity.ResultCallback2<Object> callback);
        void onCancel(MacroAppCompatActivity.ResultCallback2<Object> callback);

    }
}
