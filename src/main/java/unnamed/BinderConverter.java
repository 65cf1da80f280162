package unnamed;

import android.os.IBinder;

/**
 * Converts a raw IBinder into an object; callers cast the result.
 */
public interface BinderConverter {
    Object fromBinder(IBinder binder);
}
