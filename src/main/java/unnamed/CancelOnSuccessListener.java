/*
 * Success callback for a Void task that calls onCanceled on the wrapped listener, so a successful
 * task is reported as a cancellation.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;

public final class CancelOnSuccessListener implements OnSuccessListener<Void> {
    public final OnTokenCanceledListener listener;

    public CancelOnSuccessListener(OnTokenCanceledListener onTokenCanceledListener) {
        this.listener = onTokenCanceledListener;
    }

    @Override
    public final void onSuccess(Void result) {
        this.listener.onCanceled();
    }
}
