/*
 * Logs how many client activities were given, counting a null list as zero, then logs one line per
 * activity with its package and class name.
 */
package com.qualevik.fido.client.sdk.uaf.client;

import android.content.pm.ResolveInfo;

import com.qualevik.fido.client.sdk.log.Logger2;

import java.util.List;

/** Logs the native FIDO client activities found on the device. */
public final class ClientLogger {
    private ClientLogger() {
    }

    public static void logClientActivities(List<ResolveInfo> clients) {
        Logger2.log("FIDO client activities: " + (clients == null ? 0 : clients.size()));
        if (clients != null) {
            for (ResolveInfo r : clients) {
                Logger2.log("  " + r.activityInfo.packageName + "/" + r.activityInfo.name);
            }
        }
    }
}
