/*
 * Background thread that turns queued sensor events into SensorReading objects for a
 * RequestHandler. After start(), the thread's looper is prepared and a SensorMessageHandler is
 * created on it. Callers then post PROCESS_SENSOR_DATA messages carrying a SensorEvent to
 * mWorkerHandler, and the handler passes each reading to the data manager's setListener.
 */
package unnamed;

import android.hardware.SensorEvent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Handler thread that processes collected sensor data.
 */
public class SensorDataProcessorThread extends HandlerThread {

    public final static String THREAD_NAME = "DataProcessorThread";
    public final static int PROCESS_SENSOR_DATA = 100;

    /**
     * Null until onLooperPrepared runs on the started thread, so messages cannot be posted before
     * then.
     */
    public Handler mWorkerHandler;
    public final RequestHandler mDataManager;

    public SensorDataProcessorThread(RequestHandler dataManager) throws IllegalArgumentException {
        super(THREAD_NAME);
        if (dataManager == null)
            throw new IllegalArgumentException("StreamlineDataThread: Dependency shouldn't be null");
        mDataManager = dataManager;
    }

    @Override
    public void onLooperPrepared() {
        super.onLooperPrepared();
        mWorkerHandler = new SensorMessageHandler(this.getLooper(), mDataManager);
    }

    public static class SensorMessageHandler extends Handler {

        /**
         * Held weakly so a queued message does not keep the data manager alive; once it has been
         * collected, messages are dropped.
         */
        public final WeakReference<RequestHandler> dataManager;

        public SensorMessageHandler(@NonNull Looper looper, RequestHandler dataManager) {
            super(looper);
            this.dataManager = new WeakReference<>(dataManager);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what != PROCESS_SENSOR_DATA)
                return;
            // Readings are stored only while isActive() returns false.
            if (dataManager != null && dataManager.get() != null && !dataManager.get().isActive()) {
                SensorEvent event = (SensorEvent) msg.obj;
                // Only events with exactly three values are kept. The reading is stamped with the
                // wall-clock time of processing, not the event's own timestamp.
                if (event != null && event.values != null && event.values.length == 3) {
                    // save data
                    dataManager.get().setListener(new SensorReading(
                            event.sensor.getType(), event.values[0], event.values[1], event.values[2],
                            System.currentTimeMillis()));
                }
            }
        }
    }

}
