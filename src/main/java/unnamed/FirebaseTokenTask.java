/*
 * Runnable that fetches a token through three reflected methods. A static no-argument accessor
 * produces an instance, and a no-argument method on that instance produces a token object. The
 * callback method is then invoked on that token with callbackTarget as its argument. Any exception
 * from these calls is caught and logged, so run never propagates one.
 */
package unnamed;

import java.lang.reflect.Method;

public final class FirebaseTokenTask implements Runnable {
    public final Method accessorMethod;
    public final Object callbackTarget;
    public final Method callbackMethod;
    public final Method tokenMethod;

    public FirebaseTokenTask(Method accessorMethod, Method tokenMethod, Method callbackMethod, Object callbackTarget) {
        this.accessorMethod = accessorMethod;
        this.tokenMethod = tokenMethod;
        this.callbackMethod = callbackMethod;
        this.callbackTarget = callbackTarget;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            Object instance = this.accessorMethod.invoke(null, new Object[0]);
            Object token = this.tokenMethod.invoke(instance, new Object[0]);
            this.callbackMethod.invoke(token, this.callbackTarget);
        } catch (Exception exception) {
            String tag = FirebasePushTokenUpdater.TAG;
            Logger6.log(2000, "y25", null, "Unable to fetch Firebase token");
        }
    }
}
