/*
 * Receives calls on a dynamic proxy. For each call it reads a token string from the first argument
 * through the stored reflective method and logs it. Any failure is logged instead of thrown, and
 * every call returns null.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class FirebaseTokenHandler implements InvocationHandler {

    public final Method tokenMethod;

    public FirebaseTokenHandler(final Method method) {
        tokenMethod = method;
    }

    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] args) {
        try {
            final String token = (String) tokenMethod.invoke(args[0]);

            EventLogger.getInstance().log(token);
        } catch (final Exception e) {
            String tag = FirebasePushTokenUpdater.TAG;
            Logger6.log(2000, "y25", null, "Unable to fetch Firebase token");
        }
        return null;
    }

}
