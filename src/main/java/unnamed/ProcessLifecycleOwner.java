/*
 * Keeps one process-wide lifecycle holder. get creates it lazily from the application context, and
 * the constructor registers activity lifecycle callbacks. getLifecycle exposes its state tracker.
 * destroy unregisters the callbacks and clears the cached instance, so a later get starts fresh.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class ProcessLifecycleOwner implements LifecycleHolder {

    /**
     * The constructor sets this to 0 and mPauseSent to true; nothing in this class reads or
     * changes them later.
     */
    public int mResumedCounter;

    public boolean mPauseSent;

    public final LifecycleStateTracker mRegistry = new LifecycleStateTracker(this);

    public static ProcessLifecycleOwner sInstance;

    private final Application mApplication;

    private final LifecycleActivityCallbacks mCallbacks;

    public ProcessLifecycleOwner(Context context) {
        mPauseSent = true;
        mResumedCounter = 0;
        Application application = (Application) context.getApplicationContext();
        mApplication = application;
        mCallbacks = new LifecycleActivityCallbacks(this);
        application.registerActivityLifecycleCallbacks(mCallbacks);
    }

    /**
     * Synchronized, so concurrent first calls create and register only one instance; a context
     * whose application context is not an Application throws instead.
     */
    public static synchronized LifecycleHolder get(Context context) throws IllegalStateException {
        LifecycleHolder lifecycle;
        if (sInstance == null) {
            if (context.getApplicationContext() instanceof Application) {
                sInstance = new ProcessLifecycleOwner(context);
            } else {
                throw new IllegalStateException("Not able to monitor application state. The context is not of type  Application");
            }
        }
        lifecycle = sInstance;
        return lifecycle;
    }

    @Override
    public void destroy() {
        // Unregisters this instance's callbacks and clears the cached reference. The next get()
        // builds a new instance with its own callbacks.
        mApplication.unregisterActivityLifecycleCallbacks(mCallbacks);
        sInstance = null;
    }

    @Override
    public LifecycleStateTracker getLifecycle() {
        return mRegistry;
    }

}
