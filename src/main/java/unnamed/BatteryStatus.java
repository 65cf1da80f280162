/*
 * Reads the sticky battery broadcast once into an immutable snapshot of charge fraction and power
 * state, then maps that snapshot to one of three charge-state codes. fromContext builds the
 * snapshot and getChargeState only reads its two fields.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryStatus {
    public final Float level;

    public final boolean powerConnected;

    public BatteryStatus(Float level, boolean powerConnected) {
        this.powerConnected = powerConnected;
        this.level = level;
    }

    public static BatteryStatus fromContext(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver registers nothing and returns the last sticky battery intent
        // or null; with null the snapshot has level null and no power.
        Intent intent = context.registerReceiver(null, filter);
        boolean isPowerConnected = false;
        Float level = null;
        if (intent != null) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            isPowerConnected = status != -1 && (status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL);
            int binary_level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if(binary_level!=-1&&batteryScale!=-1) {
                // Level over scale gives a fraction, e.g. 57 of 100 gives 0.57; if either extra is
                // missing, level stays null.
                level=binary_level/(float)batteryScale;
            }
        }
        return new BatteryStatus(level, isPowerConnected);
    }

    public int getChargeState() {
        if(powerConnected&&level!=null){
            // Powered at 0.5 returns charging, and at 0.99 or above returns full; no power or an
            // unknown level returns discharging.
            if(level.floatValue()<0.99)
                return TYPE_BATTERY_CHARGING;
            return TYPE_BATTERY_FULL;
        }
        return TYPE_BATTERY_DISCHARGING;
    }

    public static final int TYPE_BATTERY_DISCHARGING=1;

    public static final int TYPE_BATTERY_CHARGING=2;

    public static final int TYPE_BATTERY_FULL=3;
}
