/*
 * Wraps a callback for camera errors: a call made on the main looper invokes the callback
 * directly, and a call from any other thread posts it through MainThreadHandler.
 */
package unnamed;

import android.os.Looper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainThreadCameraErrorCallback extends Lambda implements Function1 {
    public final Function1 callback;

    public MainThreadCameraErrorCallback(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object obj) {
        final ServiceException2 cameraException = (ServiceException2) obj;
        Intrinsics.checkParameterIsNotNull(cameraException, "cameraException");
        // Comparing loopers tells whether the current thread is the main thread; a thread with no
        // looper gives null and takes the posting path.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            this.callback.invoke(cameraException);
        } else {
            MainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    MainThreadCameraErrorCallback.this.callback.invoke(cameraException);
                }
            });
        }
        return Unit.INSTANCE;
    }
}
