package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.job.MceSdkRepeatingJob;

/**
 * Repeating task that phones home (asks the push server for this device's state) every phone
 * home interval.
 */
public class PhoneHomeTask implements MceSdkRepeatingJob {
    private static final PhoneHomeTask INSTANCE = new PhoneHomeTask();

    public static PhoneHomeTask getInstance() {
        return INSTANCE;
    }

    @Override
    public long getRepeatingInterval(Context context) {
        return SdkPreferences.getPhoneHomeInterval(context);
    }

    @Override
    public boolean runJob(Context context, Object parameters) {
        return PhoneHomeManager.phoneHome(context);
    }
}
