/*
 * Lets one object serve as a Play services task's success, failure and cancel listener.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public interface TaskCallbacks<T> extends OnSuccessListener<T>, OnFailureListener,
        OnCanceledListener {
}
