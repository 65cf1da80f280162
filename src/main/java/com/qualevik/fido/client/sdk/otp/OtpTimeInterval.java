/*
 * Keeps the OOTP time step length, in seconds, in default storage and caches it as a string in a
 * static field shared by all callers. getOOTPTimeToLive reads it through loadTimeInterval.
 */
package com.qualevik.fido.client.sdk.otp;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.impl.SdkCore;
import com.qualevik.sdk.authenticator.data.StorageUtils;

public class OtpTimeInterval {

    public static final String OOTP_TIME_INTERVAL = "ootpTimeInterval";
    public static final String OOTP_TIME_STEP = "ootpTimeStep";

    public static String timeInterval;

    public static void storeTimeInterval(Bundle extras) throws Exception {
        String timeStep;
        if (extras != null) {
            // The value arrives under the time step key but is saved under the time interval key.
            // Extras without it change nothing.
            timeStep = extras.getString(OOTP_TIME_STEP);
            if (timeStep != null) {
                StorageUtils.getDefaultStorage(SdkCore.getInstance().getContext()).write(OOTP_TIME_INTERVAL, timeStep);
                timeInterval = timeStep;
            }
        }
    }

    public static int loadTimeInterval() throws Exception {
        if (timeInterval == null) {
            // With nothing stored the interval defaults to 60 seconds. Storage is read only once,
            // until the value is cleared or replaced.
            timeInterval = StorageUtils.getDefaultStorage(SdkCore.getInstance().getContext()).read(OOTP_TIME_INTERVAL, "60");
        }
        // A non-numeric value throws NumberFormatException on every call, because the cached
        // string is kept.
        return Integer.parseInt(timeInterval);
    }

    /**
     * The static cache is reset here, so the next loadTimeInterval reads from storage again.
     */
    public static void clearTimeInterval() throws Exception {
        StorageUtils.getDefaultStorage(SdkCore.getInstance().getContext()).remove(OOTP_TIME_INTERVAL);
        timeInterval = null;
    }

}
