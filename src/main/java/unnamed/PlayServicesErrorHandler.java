/*
 * Handler that, on a message whose what is 1, checks whether Google Play services is available.
 * When the resulting error is one the user can resolve, it posts the system error notification.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.internal.base.zau;

@SuppressLint({"HandlerLeak"})
public final class PlayServicesErrorHandler extends zau {
    public final GoogleApiAvailability availability;
    public final Context appContext;

    public PlayServicesErrorHandler(GoogleApiAvailability availability, Context context) {
        // Binds to the constructing thread's looper, or to the main looper when that thread has
        // none.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availability;
        // Keeps the application context, so the handler does not hold on to the caller's context.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        switch(message.what) {
        case 1:
            int result = this.availability.isGooglePlayServicesAvailable(this.appContext);
            if (this.availability.isUserResolvableError(result)) {
                this.availability.showErrorNotification(this.appContext, result);
            }

            return;
        // Messages with any other what value are ignored.
        default:
        }
    }
}
