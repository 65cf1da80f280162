package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Process-wide lifecycle owner. One instance is kept in sInstance, and it receives activity
 * callbacks from the Application.
 */
public class ProcessLifecycleOwner implements LifecycleHolder {

    public int mResumedCounter;

    public boolean mPauseSent;

    public final LifecycleStateTracker mRegistry = new LifecycleStateTracker(this);

    public static ProcessLifecycleOwner sInstance;

    public ProcessLifecycleOwner(Context context) {
        // Starts with no resumed activity and the pause already counted as sent.
        mPauseSent = true;
        mResumedCounter = 0;
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new LifecycleActivityCallbacks(this));
    }

    /**
     * Synchronized, so concurrent first callers share one instance. Throws unless the application
     * context is an Application.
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
        // Clears the cached reference only. The next get() builds a new instance with its own
        // callbacks.
        sInstance = null;
    }

    @Override
    public LifecycleStateTracker getLifecycle() {
        return mRegistry;
    }

}
