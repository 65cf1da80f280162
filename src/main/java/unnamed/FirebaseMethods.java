package unnamed;

import java.lang.reflect.Method;

/**
 * Fetches the push token through the older Firebase instance-id API found by reflection
 * (getInstance().getToken()) and hands it to the Melvalor SDK.
 */
public final class FirebaseMethods extends SafetyUtil.SafeRunnable {
    public final Method getInstanceMethod;
    public final Method getTokenMethod;

    public FirebaseMethods(Method getInstanceMethod, Method getTokenMethod) {
        this.getInstanceMethod = getInstanceMethod;
        this.getTokenMethod = getTokenMethod;
    }

    @Override
    public void doRun() {
        try {
            Object instance = getInstanceMethod.invoke(null);
            String token = (String) getTokenMethod.invoke(instance);
            EventLogger.getInstance().log(token);
        } catch (Exception e) {
            Logger6.log(2000, FirebasePushTokenUpdater.TAG, e, "Unable to fetch Firebase token");
        }
    }
}
