/*
 * A sign-in callback that holds its zaaw target only weakly. When a result arrives on a Binder
 * thread, it wraps the target and the result in a SignInResultCallback and passes it to zal on
 * zaaw.zak(activity).
 */
package unnamed;

import androidx.annotation.BinderThread;

import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.signin.internal.zac;
import com.google.android.gms.signin.internal.zak;

import java.lang.ref.WeakReference;

public final class SignInCallbackForwarder extends zac {
    /**
     * A weak reference, so this forwarder does not keep the target alive.
     */
    public final WeakReference<zaaw> activityRef;

    public SignInCallbackForwarder(zaaw activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @BinderThread
    @Override
    public final void zab(zak resultAccountAccessor) {
        zaaw activity = activityRef.get();
        // If the target has already been collected, the result is dropped.
        if (activity == null) {
            return;
        }
        zaaw.zak(activity).zal(
                new SignInResultCallback(activity, activity, resultAccountAccessor));
    }
}
