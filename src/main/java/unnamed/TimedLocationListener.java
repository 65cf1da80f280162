package unnamed;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Stops listening at the first location fix or when the timeout passes, whichever comes first.
 */
public class TimedLocationListener implements LocationListener {

    public Timer timeoutTimer = new Timer();
    public GoogleApiClient apiClient = null;

    /**
     * Each instance starts its own Timer. The timeout runs on that Timer's thread, not the main
     * thread.
     */
    public TimedLocationListener(GoogleApiClient googleApiClient, long ms, final LocationTimeoutCallback callback) {
        // guardar googleApiClient para poder removerse luego
        apiClient = googleApiClient;

        // schedule timer
        timeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A null callback still stops updates when the time runs out.
                if (callback != null) {
                    callback.onLocationTimeout(TimedLocationListener.this);
                }
                stopUpdates();
            }
        }, ms);
    }

    /**
     * Can be called more than once: the timer is cancelled and nulled only once, while location
     * updates are removed on every call.
     */
    public final void stopUpdates() {
        // detener el escucha por cambios de ubicación (un cliente desconectado ya no lo tiene)
        if (apiClient.isConnected()) LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        // detener y destruir el listener del timeout
        synchronized (this) {
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer.purge();
                timeoutTimer = null;
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // ubicación del teléfono cambió!
        stopUpdates();
    }

    public interface LocationTimeoutCallback {
        void onLocationTimeout(LocationListener locationListenerThatTimeoutOut);
    }
}
