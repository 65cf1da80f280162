/*
 * Runs a self-rescheduling scan cycle on the main looper. startBluetoothScanner posts the first
 * round. Each round checks the enabled flag and the adapter, starts a scan, and after the duration
 * stops the scan, reports to the listener and posts the next round after the interval. Results
 * arrive through one shared callback and are passed to an IBeaconDetector. All state is static.
 * The running flag stops a second cycle from starting, and the foreground flag chooses which
 * duration and interval each round reads.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import co.ralbevio.mobile.push.sdk.util.Logger;

/**
 * Periodic bluetooth LE scan for iBeacons: scans for the scan duration, pauses for the scan
 * interval, and again, with the foreground or background values depending on whether an app
 * screen is in front. Scan records go to the iBeacon detector. Stops by itself once the scanner
 * is disabled in IBeaconsPreferences, or when bluetooth is off or not permitted.
 */
public class MceBluetoothScanner {
    public static final String TAG = "MceBluetoothScanner";

    /** Receives the records of one scan round. */
    public interface BluetoothScannerListener {
        void onScanStart();

        void onNewScanData(BluetoothDevice device, int rssi, byte[] scanRecord);

        void onScanEnd(boolean success);
    }

    /**
     * Everything is posted to this main-looper handler, so rounds, stops and rescheduling run one
     * after another on the main thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * volatile because setForeground may be called from any thread, while rounds read the flag on
     * the main thread.
     */
    private static volatile boolean foreground;
    /**
     * Changed only while holding the class lock, in startBluetoothScanner and in stop.
     */
    private static boolean running;
    private static Context appContext;
    private static BluetoothScannerListener listener;

    /**
     * The same callback object is passed to startScan and to stopScan, which is how the platform
     * knows which scan to stop.
     */
    private static final ScanCallback CALLBACK = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Results without a scan record are skipped. Results that arrive before a listener
            // exists are skipped too.
            if (listener != null && result.getScanRecord() != null) {
                listener.onNewScanData(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Logger.w(TAG, "Bluetooth scan failed: " + errorCode, "Bcn");
        }
    };

    public static void setForeground(boolean isForeground) {
        foreground = isForeground;
    }

    /**
     * Synchronized together with stop. A call made while a cycle is running returns without
     * starting another. After the cycle stops, a new call creates a fresh detector.
     */
    public static synchronized void startBluetoothScanner(Context context) {
        if (running) {
            return;
        }
        // Stores the application context when there is one, so that the static field does not keep
        // a shorter-lived context alive.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        listener = new IBeaconDetector(appContext);
        running = true;
        HANDLER.post(MceBluetoothScanner::scanRound);
    }

    private static BluetoothLeScanner scanner() {
        BluetoothManager manager = (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        // Returns null when the bluetooth service or adapter is missing, or the adapter is
        // disabled. The round then ends the cycle.
        return adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
    }

    private static void stop() {
        synchronized (MceBluetoothScanner.class) {
            running = false;
        }
    }

    private static void scanRound() {
        // The flag is re-read at the start of every round. Disabling the scanner ends the cycle at
        // the next round and does not cut short a scan already in progress.
        if (!IBeaconsPreferences.isBluetoothScannerEnabled(appContext)) {
            stop();
            return;
        }
        final BluetoothLeScanner scanner = scanner();
        if (scanner == null) {
            Logger.d(TAG, "Bluetooth is off; scanner stopped", "Bcn");
            stop();
            return;
        }
        // The duration is read when the round starts, but the interval is read only after the scan
        // ends. A foreground change during a scan therefore already affects the following pause.
        // With the defaults, a new foreground round starts about every 10 s and a background round
        // about every 5.5 minutes.
        long duration = foreground ? IBeaconsPreferences.getBluetoothForegroundScanDuration(appContext)
                : IBeaconsPreferences.getBluetoothBackgroundScanDuration(appContext);
        try {
            listener.onScanStart();
            scanner.startScan(CALLBACK);
        } catch (SecurityException e) {
            // A missing scan permission ends the cycle. It stays ended until startBluetoothScanner
            // is called again.
            Logger.e(TAG, "No permission to scan for iBeacons", e, "Bcn");
            stop();
            return;
        }
        HANDLER.postDelayed(() -> {
            boolean success = true;
            try {
                scanner.stopScan(CALLBACK);
            } catch (SecurityException | IllegalStateException e) {
                // A failed stop is reported as success false to the listener, but the next round
                // is still scheduled.
                success = false;
            }
            listener.onScanEnd(success);
            long interval = foreground ? IBeaconsPreferences.getBluetoothForegroundScanInterval(appContext)
                    : IBeaconsPreferences.getBluetoothBackgroundScanInterval(appContext);
            HANDLER.postDelayed(MceBluetoothScanner::scanRound, interval);
        }, duration);
    }
}
