/*
 * Turns raw Bluetooth LE scan records into enter, dwell and exit events for tracked iBeacons,
 * sending each as a location event and as a feedback broadcast. The scanner calls onScanStart,
 * then onNewScanData for each advertisement, then onScanEnd. currentScanBeacons collects the
 * beacons seen in the running scan, while lastScanBeacons holds those of the previous scan and is
 * saved to preferences when it changes, so a new detector picks up the same state. A tracked
 * beacon absent from the last scan triggers enter. Dwell fires once the time since the beacon's
 * first detection reaches its dwell time, after which the stored time is set to -1 so it is not
 * repeated. A successful scan end reports exit for last-scan beacons not seen again and then makes
 * the current set the last one. All three callbacks do nothing while locations are disabled.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.location.LocationApi;
import co.ralbevio.mobile.push.sdk.location.LocationEventsIntentService;
import co.ralbevio.mobile.push.sdk.location.LocationManager;
import co.ralbevio.mobile.push.sdk.location.LocationPreferences;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import unnamed.WrappedException2;

public class IBeaconDetector implements MceBluetoothScanner.BluetoothScannerListener, SdkTags {

    public Context context;

    /**
     * Beacons of the previous completed scan; each entry carries the first detection time used for
     * dwell checks, or -1 once dwell has been reported.
     */
    public Set<DetectedIBeacon> lastScanBeacons;
    /**
     * Beacons seen so far in the running scan; replaced by a new empty set when a scan ends
     * successfully.
     */
    public Set<DetectedIBeacon> currentScanBeacons;

    public static final String TAG = "@Location.@IBeacon.@Detector";

    /**
     * Lowercase digit table for toHexString, so UUIDs come out in lowercase; the UUID comparisons
     * elsewhere use equalsIgnoreCase.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};


    /**
     * Restores the last scan's beacons from preferences, so enter, dwell and exit decisions
     * continue from a previous detector's state; the current-scan set starts empty.
     */
    public IBeaconDetector(Context context) {
        this.context = context;
        this.lastScanBeacons = IBeaconsPreferences.getLastScanIBeacons(context);
        this.currentScanBeacons = new HashSet<>();
    }


    /**
     * Reads the advertisement found at startIndex. Bytes +4 to +19 are the 16-byte proximity UUID,
     * +20/+21 the major and +22/+23 the minor, each a big-endian unsigned 16-bit value, and +24
     * the signed power byte. Masking with 0xff keeps a byte such as 0xFF at 255 instead of -1, so
     * major bytes 0x01 0x02 give 1 * 256 + 2 = 258. The detection is stamped with the current time
     * in milliseconds.
     */
    private DetectedIBeacon getIBeacon(int startIndex, byte[] scanRecord, int rssi) {
        int major = (scanRecord[startIndex + 20] & 0xff) * 0x100 + (scanRecord[startIndex + 21] & 0xff);
        int minor = (scanRecord[startIndex + 22] & 0xff) * 0x100 + (scanRecord[startIndex + 23] & 0xff);

        byte power = scanRecord[startIndex + 24];

        byte[] proxID = new byte[16];
        System.arraycopy(scanRecord, startIndex + 4, proxID, 0, 16);
        String proximityUUID = toHexString(proxID);

        return new DetectedIBeacon(proximityUUID, major, minor, rssi, power, System.currentTimeMillis());
    }

    // @param scanRecord from onLeScan
    // @return startIndex (the 0x02 0x15 manufacturer data marker follows at startIndex + 2)
    // return -1 if not iBeacon
    private int getIBeaconDataStart(byte[] scanRecord) {
        int startIndex = -1;
        if (scanRecord == null) {
            return startIndex;
        }
        // Only offsets 2 to 5 are tried, and the first match wins. The bound i + 24 < length keeps
        // startIndex + 24, the last byte getIBeacon reads, inside the record, so a record of 26
        // bytes or fewer is never matched.
        for (int i = 2; i <= 5 && i + 24 < scanRecord.length; i++) {
            if (((scanRecord[i + 2] & 0xff) == 0x02) && ((scanRecord[i + 3] & 0xff) == 0x15)) {
                startIndex = i;
                break;
            }
        }

        return startIndex;
    }

    /**
     * Returns the instance held in lastScanBeacons rather than the argument, so its saved first
     * detection time and location data can be read. Returns null when the beacon was not in the
     * last scan.
     */
    private DetectedIBeacon getPrevDetectedIBeacon(DetectedIBeacon detectedIBeacon) {

        DetectedIBeacon prevDetectedIBeacon = null;
        for (DetectedIBeacon idet: lastScanBeacons
                ) {
            if (idet.equals(detectedIBeacon)) {
                prevDetectedIBeacon = idet;
                break;
            }
        }
        return prevDetectedIBeacon;
    }

    /**
     * Renders the bytes as lowercase hex, two characters per byte (0xAB becomes "ab"), then groups
     * the first 32 characters 8-4-4-4-12 with dashes. The substring bounds need at least 16 input
     * bytes, and getIBeacon always passes exactly 16.
     */
    private String toHexString(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            // v is 0 to 255, so v >>> 4 takes the high nibble and v & 0x0F the low one, each an
            // index from 0 to 15.
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        String retval = new String(hexChars);

        retval = retval.substring(0, 8) + "-" + retval.substring(8, 12) + "-" + retval.substring(12, 16) + "-" + retval.substring(16, 20) + "-" + retval.substring(20, 32);
        return retval;
    }

    @Override
    public void onNewScanData(BluetoothDevice device, int rssi, byte[] scanRecord) {

        if (!LocationPreferences.isEnableLocations(context)) {
            return;
        }

        // -1 means no iBeacon marker was found, and such records only get a verbose log.
        int startByte = getIBeaconDataStart(scanRecord);
        if (startByte != -1) {
            DetectedIBeacon detectedIBeacon = getIBeacon(startByte, scanRecord, rssi);
            // A single UUID is tracked. If none is stored, equalsIgnoreCase with null is false and
            // every detection is dropped.
            String trackedUUID = IBeaconsPreferences.getBeaconsUUID(context);

            // Ignore untracked iBeacons
            if (!detectedIBeacon.getProximityUUID().equalsIgnoreCase(trackedUUID)) {
                return;
            }

            Logger.v(TAG, "[qamark] iBeacons Detected: " + detectedIBeacon, "Bcn");
            DetectedIBeacon prevDetectedIBeacon = null;

            // First sighting of this beacon in the running scan: match it against the tracked
            // locations, then choose between enter and a dwell check against the last scan. Later
            // sightings in the same scan take the else branch further down.
            if (!currentScanBeacons.contains(detectedIBeacon)) {
                List<LocationApi> locations = new LinkedList<>();
                try {
                    // A lookup failure leaves the list empty, so nothing matches and this record
                    // is ignored.
                    locations = LocationManager.getLocations(context, LocationPreferences.getCurrentLocationsState(context).getTrackedBeaconsIds());
                } catch (Exception ex) {
                    Logger.e(TAG, "Failed to get tracked beacons");
                }
                int matchIndex = locations.indexOf(detectedIBeacon);
                IBeacon beacon = null;
                if (matchIndex >= 0) {
                    beacon = (IBeacon) locations.get(matchIndex);
                }

                if (beacon != null) {
                    detectedIBeacon.updateLocation(beacon);
                    if (!lastScanBeacons.contains(detectedIBeacon)) {
                        // First detection of iBeacon in a scan
                        Logger.d(TAG, "[qamark] New tracked IBeacon detected " + detectedIBeacon + " [" + this + "]", "Bcn");
                        LocationEventsIntentService.sendLocationEvent(context, "ibeacon", detectedIBeacon.getId(),
                                "enter");
                        try {
                            Bundle feedbackExtras = new Bundle();
                            feedbackExtras.putString("co.ralbevio.mobile.push.sdk.IBEACON", IBeaconsJson.iBeaconToJSON(detectedIBeacon).toString());
                            MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.IBEACON_ENTRY,
                                    feedbackExtras, null);
                        } catch (WrappedException2 ex) {
                            // Here we fail silently
                        }
                        // Adding and saving right away records the entry before the scan ends, so
                        // a detector recreated mid-scan finds it in the last scan and does not
                        // send enter again.
                        lastScanBeacons.add(detectedIBeacon);
                        IBeaconsPreferences.setLastScanIBeacons(context, lastScanBeacons);
                    } else {// iBeacon is in last scan and first detection in current scan
                        prevDetectedIBeacon = getPrevDetectedIBeacon(detectedIBeacon);
                        if (null != prevDetectedIBeacon) {
                            if (prevDetectedIBeacon.getFirstDetectionTime() != -1) {
                                Logger.d(TAG, "[qamark] Previous detection of " + detectedIBeacon + " is " + prevDetectedIBeacon, "Bcn");
                                // The interval is in milliseconds, so the dwell time is multiplied
                                // by 1000. With a dwell time of 60, a previous first detection at
                                // 1,000,000 and this one at 1,070,000, the interval is 70,000 ≥
                                // 60,000, which is a dwell.
                                long prevDetectionInterval = detectedIBeacon.getFirstDetectionTime() - prevDetectedIBeacon.getFirstDetectionTime();
                                Logger.d(TAG, "[qamark] Previous detection interval is " + prevDetectionInterval + "(dwell time in seconds is " + (detectedIBeacon.getDwellTime() * 1000) + ")", "Bcn");

                                if (prevDetectionInterval >= detectedIBeacon.getDwellTime() * 1000) {
                                    Logger.d(TAG, "[qamark] Dwell detected for " + detectedIBeacon, "Bcn");
                                    LocationEventsIntentService.sendLocationEvent(context, "ibeacon", detectedIBeacon.getId(),
                                            "dwell");
                                    try {
                                        Bundle feedbackExtras = new Bundle();
                                        feedbackExtras.putString("co.ralbevio.mobile.push.sdk.IBEACON", IBeaconsJson.detectedIBeaconToJSON(prevDetectedIBeacon).toString());
                                        MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.IBEACON_DWELL,
                                                feedbackExtras, null);
                                    } catch (WrappedException2 ex) {
                                        // Here we fail silently
                                    }
                                    // -1 marks the dwell as reported; the -1 is carried forward
                                    // while the beacon keeps appearing, so no new dwell is sent
                                    // until it exits and enters again.
                                    detectedIBeacon.setFirstDetectionTime(-1);
                                } else { // have not detected dwell, keep time from prev detection
                                    Logger.d(TAG, "[qamark] Dwell not detected for " + detectedIBeacon + " interval is " +
                                            prevDetectionInterval + " dwell time is " + detectedIBeacon.getDwellTime() * 1000, "Bcn");
                                    // Carries the older first detection time forward, so the dwell
                                    // time accumulates across consecutive scans instead of
                                    // restarting with each one.
                                    detectedIBeacon.setFirstDetectionTime(prevDetectedIBeacon.getFirstDetectionTime());
                                }
                            } else { // first detection time is -1, we probably already detected dwell
                                detectedIBeacon.setFirstDetectionTime(-1);
                            }
                            // The old entry is removed first because Set.add keeps an existing
                            // equal element and would discard this detection with its updated
                            // time.
                            lastScanBeacons.remove(prevDetectedIBeacon);
                            lastScanBeacons.add(detectedIBeacon);
                            IBeaconsPreferences.setLastScanIBeacons(context, lastScanBeacons); // last scan set was updated, so store it
                        }
                    }

                    // Remember the beacon as seen in the current scan
                    if (!currentScanBeacons.contains(detectedIBeacon)) {
                        // The same instance now sits in both sets, so changes made to it later in
                        // this scan show in either.
                        currentScanBeacons.add(detectedIBeacon);
                        Logger.d(TAG, "Existing iBeacon Detected on scan: " + detectedIBeacon + " [" + this + "]", "Bcn");
                    }
                }
            } else {//  iBeacon was detected in current scan - check dwell if needed
                // Repeat sighting within a scan: no tracked-location lookup is done, so the id and
                // dwell time come from the last-scan entry. After the first sighting above, that
                // entry is the same instance held in currentScanBeacons.
                prevDetectedIBeacon = getPrevDetectedIBeacon(detectedIBeacon);
                if (null != prevDetectedIBeacon) {
                    if (prevDetectedIBeacon.getFirstDetectionTime() != -1) {
                        Logger.d(TAG, "[qamark] Previous detection (in scan) of " + detectedIBeacon + " is " + prevDetectedIBeacon, "Bcn");
                        long prevDetectionInterval = detectedIBeacon.getFirstDetectionTime() - prevDetectedIBeacon.getFirstDetectionTime();
                        Logger.d(TAG, "[qamark] Previous detection (in scan) interval is " + prevDetectionInterval + "(dwell time in seconds is " + (prevDetectedIBeacon.getDwellTime() * 1000) + ")", "Bcn");
                        if (prevDetectionInterval >= prevDetectedIBeacon.getDwellTime() * 1000) {
                            Logger.d(TAG, "[qamark] Dwell detected for " + detectedIBeacon, "Bcn");
                            LocationEventsIntentService.sendLocationEvent(context, "ibeacon", prevDetectedIBeacon.getId(),
                                    "dwell");
                            try {
                                Bundle feedbackExtras = new Bundle();
                                feedbackExtras.putString("co.ralbevio.mobile.push.sdk.IBEACON", IBeaconsJson.detectedIBeaconToJSON(prevDetectedIBeacon).toString());
                                MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.IBEACON_DWELL,
                                        feedbackExtras, null);
                            } catch (WrappedException2 ex) {
                                // Here we fail silently
                            }

                            // Resetting the shared instance also resets the entry that becomes
                            // lastScanBeacons when the scan ends.
                            prevDetectedIBeacon.setFirstDetectionTime(-1); // dwell was detected, reset
                            // Persisting the -1 keeps a recreated detector from reporting this
                            // dwell again.
                            IBeaconsPreferences.setLastScanIBeacons(context, lastScanBeacons); // prevDetectedIBeacon profile was updated, so store it
                        } else {
                            Logger.d(TAG, "[qamark] Dwell not detected for " + detectedIBeacon + " interval is " + prevDetectionInterval + " dwell time is " + detectedIBeacon.getDwellTime() * 1000, "Bcn");
                        }
                    }
                }
            }
        } else {
            Logger.v(TAG, "Not iBeacon data", "Bcn");
        }
    }

    @Override
    public void onScanEnd(boolean success) {
        if (!LocationPreferences.isEnableLocations(context)) {
            return;
        }

        Logger.d(TAG, "[qamark] IBeacon scan ended " + success + " " + currentScanBeacons + " [" + this + "]", "Bcn");
        // For each last scan iBeacon, if it is not in the current scan, send an exit event.
        if (success) {
            for (IBeacon beacon : lastScanBeacons) {
                // Exit is decided by equality against currentScanBeacons, so a beacon seen in any
                // callback of this scan stays entered.
                if (!currentScanBeacons.contains(beacon)) {
                    Logger.d(TAG, "[qamark] IBeacon removal detected " + beacon + " [" + this + "]", "Bcn");

                    LocationEventsIntentService.sendLocationEvent(context, "ibeacon", beacon.getId(),
                            "exit");

                    try {
                        Bundle feedbackExtras = new Bundle();
                        feedbackExtras.putString("co.ralbevio.mobile.push.sdk.IBEACON", IBeaconsJson.iBeaconToJSON(beacon).toString());
                        MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.IBEACON_EXIT, feedbackExtras, null);
                    } catch (WrappedException2 ex) {
                        // Here we fail silently
                    }
                }
            }
            // The current set becomes the last one, carrying each beacon's first detection time or
            // -1 into the next scan's dwell checks, and a fresh set starts the next scan.
            lastScanBeacons = currentScanBeacons;
            currentScanBeacons = new HashSet<>();
            IBeaconsPreferences.setLastScanIBeacons(context, lastScanBeacons);
        }

    }

    @Override
    public void onScanStart() {
        if (!LocationPreferences.isEnableLocations(context)) {
            return;
        }

        Logger.d(TAG, "[qamark] New IBeacon scan [" + this + "]", "Bcn");

        List<IBeacon> tracked = new LinkedList<>();
        Logger.d(TAG, "[qamark] Tracked UUID: " + IBeaconsPreferences.getBeaconsUUID(context) + " [" + this + "]", "Bcn");
        try {
            Logger.d(TAG, "[qamark] Tracked iBeacons: " + LocationManager.getLocations(context, LocationPreferences.getCurrentLocationsState(context).getTrackedBeaconsIds()), "Bcn");
        } catch (Exception ex) {
            Logger.e(TAG, "Failed to get tracked beacons", "Bcn");
        }
        Logger.d(TAG, "[qamark] Last scan iBeacons: " + lastScanBeacons, "Bcn");
    }
}
