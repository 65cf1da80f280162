/*
 * Wraps each activity's window callback when the activity resumes, so window events pass through
 * an InstrumentedWindowCallback that forwards to the original callback and to a
 * WindowEventDispatcher. The dispatcher holds the interceptors and listeners made by every factory
 * in the shared WindowInstrumentation. A set of identity hash codes records which activities are
 * already wrapped, so repeated resumes do not stack wrappers; an entry is removed when its
 * activity is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Window;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ActivityCallbackInstaller implements Application.ActivityLifecycleCallbacks {

    /**
     * Keyed by System.identityHashCode, so any equals override on the activity plays no part.
     */
    public final Set<Integer> cache = new HashSet<>();
    public final WindowInstrumentation instrumentation;

    public ActivityCallbackInstaller(WindowInstrumentation instrumentation) {
        this.instrumentation = instrumentation;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        installCallbacks(activity);
    }

    // Wraps the window callback once per activity instance.
    public final void installCallbacks(Activity activity) {
        final int id = System.identityHashCode(activity);
        if (!cache.contains(id)) {
            final Window window = activity.getWindow();
            Window.Callback originalCallback = window.getCallback();
            // A window may have no callback yet; an EmptyWindowCallback stands in so the wrapper
            // always has something to forward to.
            if (originalCallback == null) {
                originalCallback = new EmptyWindowCallback();
            }
            final ArrayList<WindowEventInterceptor> interceptors = new ArrayList<>();
            final ArrayList<WindowEventListener> listeners = new ArrayList<>();
            // Factories are visited in list order, and each may supply an interceptor, a listener,
            // both or neither; null results are dropped.
            for (WindowCallbackFactory factory : instrumentation.factories) {
                final WindowEventInterceptor interceptor = factory.createInterceptor(window);
                if (interceptor != null) {
                    interceptors.add(interceptor);
                }
                final WindowEventListener listener = factory.createListener();
                if (listener != null) {
                    listeners.add(listener);
                }
            }
            window.setCallback(new InstrumentedWindowCallback(originalCallback,
                    new WindowEventDispatcher(interceptors, listeners)));
            // Recorded only after setCallback, so a failure while building the wrapper leaves the
            // activity eligible for another attempt on its next resume.
            cache.add(id);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        cache.remove(System.identityHashCode(activity));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityStarted(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
}
