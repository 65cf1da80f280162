/*
 * Checks whether the app is running on an emulator or altered device, or in a debuggable build,
 * and picks a short hint string based on the result. buildDeviceHint is the entry point: it calls
 * hasSuspiciousProperties, which falls through to isDeviceSuspicious, which then runs isEmulator,
 * isCompromised, hasBlockedPackage and, if configured, the accelerometer check. Those checks
 * compare build fields, system properties, file paths, installed package names, command output,
 * carrier name and sensor readings against marker tables built once, when the class loads, through
 * decodeBase64. The sensor counters and flag are static and shared between detectSensorEmulation
 * and the listener it registers.
 */
package com.qualevik.fido.client.sdk.state;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.exts.Config2;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.CommonHelpers;

/**
 * Every member is static, so the marker tables, sensor counters and hint seeds are shared by every
 * caller in the process.
 */
public class SdkStatusUtils {

    /**
     * hasBlockedPackage tests each installed package name with List.contains, so each entry must
     * be an exact, case-matching full package name; the list is mutable and can be extended at
     * runtime.
     */
    public static List<String> suspiciousPackages = new ArrayList<>(
            Arrays.asList(
                    decodeBase64(""),
                    decodeBase64(""),
                    decodeBase64("")
            )
    );

    /**
     * isCompromised passes this and the other path tables below to anyFileExists, and a single
     * existing path is enough to report the device.
     */
    public static final String[] rootBinaryPaths = new String[] {
            decodeBase64(""),
            decodeBase64("")
    };

    public static final String[] rootAppPaths = new String[] {
            decodeBase64(""),
            decodeBase64("")
    };

    public static final String[] emulatorPaths = new String[] {
            decodeBase64(""),
            decodeBase64("")
    };

    public static final String[] hookFrameworkPaths = new String[] {
            decodeBase64(""),
            decodeBase64(""),
            decodeBase64("")
    };

    public static final String[] superuserPaths = new String[] {
            decodeBase64(""),
            decodeBase64("")
    };

    /**
     * isCompromised uses these paths only together with hasSystemPropertyMarkers, so both must
     * hold for that clause to count.
     */
    public static final String[] systemPropertyChecks = new String[] {
            decodeBase64(""),
            decodeBase64(""),
            decodeBase64(""),
            decodeBase64(""),
            decodeBase64(""),
            decodeBase64(""),
            decodeBase64(""),
            decodeBase64("")
    };

    /**
     * hasProcFileMarker looks for these patterns only in the first 1024 bytes of each proc file it
     * reads.
     */
    public static final String[] procFilePatterns = new String[] {
            decodeBase64("")
    };

    /**
     * hasSuspiciousProcess requires this marker on the same output line as one of its three other
     * markers.
     */
    public static final String qemuMarker = decodeBase64("");

    /**
     * A null expected value makes the entry a presence test, where any non-empty property value
     * counts; otherwise the property value must contain the expected text.
     * hasSystemPropertyMarkers needs five hits across these fifteen entries.
     */
    public static final PropertyCheck[] propertyChecks = new PropertyCheck[] {
            new PropertyCheck(decodeBase64(""), null),
            new PropertyCheck(decodeBase64(""), null),
            new PropertyCheck(decodeBase64(""), null),
            new PropertyCheck(decodeBase64(""), null),
            new PropertyCheck(decodeBase64(""), null),
            new PropertyCheck(decodeBase64(""), decodeBase64("")),
            new PropertyCheck(decodeBase64(""), decodeBase64("")),
            new PropertyCheck(decodeBase64(""), decodeBase64("")),
            new PropertyCheck(decodeBase64(""), null),
            new PropertyCheck(decodeBase64(""), null),
            new PropertyCheck(decodeBase64(""), "1"),
            new PropertyCheck(decodeBase64(""), decodeBase64("")),
            new PropertyCheck(decodeBase64(""), decodeBase64("")),
            new PropertyCheck(decodeBase64(""), decodeBase64("")),
            new PropertyCheck(decodeBase64(""), null),
    };

    /**
     * Written by the accelerometer listener on each sensor callback and read by
     * detectSensorEmulation after it stops waiting.
     */
    public static int sensorSampleCount = 0;
    public static int sensorMatchCount = 0;
    /**
     * Holds a copy of the first sample of the current run; each later sample is compared against
     * it, not against the sample just before it.
     */
    public static float[] lastSensorValues;
    public static boolean sensorCheckPassed = false;

    //Static String Encoding Stuff
    public static int seedA = 6451576;
    /**
     * buildDeviceHint overwrites this with seedA in each of its three branches.
     */
    public static int seedB = -559038242;

    /**
     * buildDeviceHint uses encodedValueA in its debuggable branch, encodedValueB in its normal
     * branch and encodedValueC in its suspicious branch, each with a different byte transform.
     */
    public static byte[] encodedValueA = new byte[]{};
    public static byte[] encodedValueB = new byte[]{81, 98, 116, 116, 102, 101};
    public static byte[] encodedValueC = new byte[]{};

    /**
     * Returns as soon as one path exists, so the order of entries only affects speed; an empty
     * array gives false.
     */
    public static boolean anyFileExists(final String[] path, String key) {

        for (String pathElement : path) {
            if (CommonHelpers.fileExists(pathElement)) {
                return true;
            }
        }

        return false;
    }

    // Obfuscation
    public static String decodeBase64(String obfuscated) {
        // Base64.DEFAULT decoding turns malformed input into an IllegalArgumentException, which in
        // the static field initialisers would stop the class from loading; the decoded bytes
        // become a String in the platform default charset.
        return new String(Base64.decode(obfuscated, Base64.DEFAULT));
    }

    /**
     * Samples the accelerometer and checks whether all sampled values are identical.
     *
     * @return true if ten samples were received and all of them were identical
     */
    public static boolean detectSensorEmulation() {
        // Reset so that each call counts a fresh run of ten samples.
        sensorSampleCount = 0;
        sensorMatchCount = 0;
        // The no-op FutureTask serves only as a one-shot latch: the listener calls run() to
        // complete it, which releases the timed get() below.
        final FutureTask<Object> callback = new FutureTask<>(new Runnable() {
            @Override
            public void run() {
                //Do nothing
            }
        }, new Object());

        SensorManager sensorManager = (SensorManager) SdkContext.instance().getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                SensorEventListener listener = new SensorEventListener() {
                    @Override
                    public void onSensorChanged(SensorEvent sensorEvent) {
                        if (sensorEvent.values != null) {
                            // The first event's values are cloned because the framework may reuse
                            // the event object and its array for later events.
                            if (getSensorSampleCount() == 0) {
                                setLastSensorValues(sensorEvent.values.clone());
                            }
                            nextSensorSample();
                            // The first sample always matches its own copy, so the match count is
                            // the number of samples equal to the first; ten matches means ten
                            // identical readings.
                            if (Arrays.equals(sensorEvent.values, getLastSensorValues())) {
                                nextSensorMatch();
                            }
                            // After the tenth sample the listener unregisters itself, sets the
                            // flag only if all ten matched, then completes the latch.
                            if (getSensorSampleCount() == 10) {
                                //stop listening to sensor
                                sensorManager.unregisterListener(this);
                                if (getSensorMatchCount() == 10) {
                                    //all sensor values were the same
                                    setSensorCheckPassed(true);
                                }
                                callback.run();
                            }
                        }
                    }

                    @Override
                    public void onAccuracyChanged(Sensor sensor, int i) {
                        // do nothing
                    }
                };

                //register accelerometer listener
                sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }

        try {
            // Blocks the calling thread for up to 4000 ms. If there is no sensor service or
            // accelerometer, or fewer than ten events arrive in time, the TimeoutException is
            // printed and the flag is returned as it stands.
            callback.get(4000, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }

        return sensorCheckPassed;
    }

    /**
     * Checks if any installed application is in the suspicious package list
     *
     * @return true if an installed application is in the suspicious package list, false otherwise
     */
    public static boolean hasBlockedPackage() {
        boolean result = false;
        // On recent Android versions getInstalledApplications returns only packages visible to
        // this app, so the result depends on the app's package-visibility declarations.
        PackageManager pm = SdkContext.instance().getContext().getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo packageInfo : packages) {
            final String packageName = packageInfo.packageName;
            // Stops at the first installed package whose name exactly equals a listed entry.
            if (suspiciousPackages.contains(packageName)) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Runs a command and checks its output lines for marker strings
     *
     * @return true if a line of the command output contains the markers
     */
    public static boolean hasSuspiciousProcess() {
        // The command runs only when the INTERNET permission is granted; otherwise the method
        // returns false without starting a process.
        if (ContextCompat.checkSelfPermission(SdkContext.instance().getContext(), Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
            final String[] command = new String[]{decodeBase64("")};
            StringBuilder sb = new StringBuilder();
            InputStream in = null;
            try {
                java.lang.ProcessBuilder pb = new java.lang.ProcessBuilder(command);
                pb.directory(new File(decodeBase64("")));
                // Merges stderr into stdout so that error text is scanned for markers as well.
                pb.redirectErrorStream(true);
                Process process = pb.start();
                in = process.getInputStream();
                byte[] re = new byte[1024];
                // Reads the output in 1024-byte chunks until end of stream; any exception while
                // starting or reading is swallowed, leaving only what was collected before it.
                while (in.read(re) != -1) {
                    String str = new String(re);
                    sb.append(str);
                }
                in.close();
            } catch (Exception e) {
                // Eat exception
            }
            String res = sb.toString();
            if (!TextUtils.isEmpty(res)) {
                // A line matches only if it contains at least one of the three markers and also
                // qemuMarker.
                for (String line : res.split("\n")) {
                    if ((line.contains(decodeBase64("")) || line.contains(decodeBase64(""))
                            || line.contains(decodeBase64("")))
                            && line.contains(qemuMarker)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Checks if the network operator name matches the suspicious carrier name
     *
     * @return true if the network operator name matches the suspicious carrier name
     */
    public static boolean isCarrierEmulated() {
        TelephonyManager telephonyManager = (TelephonyManager) SdkContext.instance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // The operator name is compared against a single fixed name, ignoring case.
        if (telephonyManager.getNetworkOperatorName().equalsIgnoreCase(
                decodeBase64(""))) {
            return true;
        }

        return false;
    }

    /**
     * Used by hasSuspiciousTelephony so that the carrier is queried only on devices that report
     * telephony support.
     */
    public static boolean hasTelephonyFeature() {
        return SdkContext.instance().getContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public static boolean hasSuspiciousTelephony() {
        boolean result = false;
        // Without READ_PHONE_STATE, or without the telephony feature, the carrier is never queried
        // and the result stays false.
        boolean hasPermission = (ContextCompat.checkSelfPermission(SdkContext.instance().getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);

        if (hasPermission) {
            if (hasTelephonyFeature()) {
                result = isCarrierEmulated();
            }
        }

        return result;
    }

    public static boolean hasSystemPropertyMarkers() {
        String line;
        int found = 0;
        // Each entry can add at most one hit. For example, three non-empty presence checks plus
        // two matching value checks give found = 5 and true; a total of four gives false.
        for (PropertyCheck check : propertyChecks) {
            line = readSystemProperty(SdkContext.instance().getContext(), check.propertyName);

            if (check.expectedValue == null && !TextUtils.isEmpty(line)) {
                found++;
            }
            // Value checks use contains, so an expected value that appears anywhere inside the
            // property value counts.
            if (check.expectedValue != null && line.contains(check.expectedValue)) {
                found++;
            }
        }

        return found >= 5;
    }

    public static boolean hasProcFileMarker() {
        // Only the first 1024 bytes of each readable file are examined; files that are missing or
        // unreadable are skipped.
        for (File file :
                new File[]{new File("/proc/tty/drivers"), new File("/proc/cpuinfo")}) {
            if (file.exists() && file.canRead()) {
                byte[] buffer = new byte[1024];
                try {
                    InputStream is = new FileInputStream(file);
                    is.read(buffer);
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String content = new String(buffer);
                for (String pattern : procFilePatterns) {
                    if (content.contains(pattern)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    // Repeated digit sum of a non-negative number until a single digit remains
    public static int digitSum(int number) {
        // Repeated digit sum, for example 9875 → 29 → 11 → 2. Zero or a negative input skips the
        // loop and returns 0.
        int sum = 0;
        int input = number;
        // The loop keeps going while digits remain or the partial sum still has more than one
        // digit; when the input runs out, the sum is fed back in as the new input.
        while (input > 0 || sum > 9) {
            if (input == 0) {
                input = sum;
                sum = 0;
            }
            sum += input % 10;
            input /= 10;
        }
        return sum;
    }

    public static String readSystemProperty(Context context, String propName) {
        String line = null;
        try {
            // Loads SystemProperties through the app's class loader and calls its get(String) by
            // reflection; any failure returns null, so callers receive null instead of an
            // exception.
            ClassLoader cl = SdkContext.instance().getContext().getClassLoader();
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");

            //Parameters Types
            Class[] paramTypes = {String.class};
            Method get = SystemProperties.getMethod("get", paramTypes);

            // Parameters
            Object[] params = {propName};
            // get is static, so the Class object passed as the receiver is ignored by invoke.
            line = (String) get.invoke(SystemProperties, params);
        } catch (Exception e) {
            return null;
        }
        return line;
    }

    /**
     * Runs the telephony, file, process and system property checks
     *
     * @return true if any of the checks detects a suspicious device, false otherwise
     */
    public static boolean isCompromised() {
        // The checks short-circuit left to right, so the process launch in hasSuspiciousProcess
        // runs only when every earlier check is false. The last clause requires both the property
        // markers and an existing file.
        return hasSuspiciousTelephony()
                || anyFileExists(rootBinaryPaths, decodeBase64(""))
                //Root Binary Paths
                || anyFileExists(emulatorPaths, decodeBase64(""))
                //Emulator Paths
                || anyFileExists(hookFrameworkPaths, decodeBase64(""))
                //Hook Framework Paths
                || anyFileExists(rootAppPaths, decodeBase64(""))
                //Root App Paths
                || hasProcFileMarker()
                || anyFileExists(superuserPaths, decodeBase64(""))
                //Superuser Paths
                || hasSuspiciousProcess()
                || (hasSystemPropertyMarkers() && anyFileExists(systemPropertyChecks, decodeBase64("")));
    }

    /**
     * Checks if we're running on an emulator
     *
     * @return true if running on an emulator
     */
    public static boolean isEmulator() {
        // Some Build fields are lower-cased before a contains test, while others use
        // case-sensitive equals or startsWith, so each marker's case must suit its comparison.
        boolean result = Build.FINGERPRINT.startsWith(decodeBase64(""))
                || Build.MODEL.contains(decodeBase64(""))
                || Build.MODEL.toLowerCase().contains(decodeBase64(""))
                || Build.MODEL.toLowerCase().contains(decodeBase64(""))
                || Build.MODEL.contains(decodeBase64(""))
                || Build.MANUFACTURER.toLowerCase().contains(decodeBase64(""))
                || Build.HARDWARE.equals(decodeBase64(""))
                || Build.HARDWARE.equals(decodeBase64(""))
                || Build.PRODUCT.equals(decodeBase64(""))
                || Build.PRODUCT.equals(decodeBase64(""))
                || Build.PRODUCT.equals(decodeBase64(""))
                || Build.PRODUCT.equals(decodeBase64(""))
                || Build.BOARD.toLowerCase().contains(decodeBase64(""))
                || Build.BOOTLOADER.toLowerCase().contains(decodeBase64(""))
                || Build.HARDWARE.toLowerCase().contains(decodeBase64(""))
                || Build.PRODUCT.toLowerCase().contains(decodeBase64(""))
                || Build.SERIAL.toLowerCase().contains(decodeBase64(""))
                || Build.HARDWARE.toLowerCase().contains(decodeBase64(""));

        // This clause needs both BRAND and DEVICE to match their prefixes.
        result |= (Build.BRAND.startsWith(decodeBase64("")) && Build.DEVICE.startsWith(decodeBase64("")));
        result |= decodeBase64("").equals(Build.PRODUCT);

        return result;
    }

    /**
     * Checks if the application is debuggable
     *
     * @return true if the application is debuggable, false otherwise
     */
    public static boolean isDebuggable() {
        // Non-zero only when the FLAG_DEBUGGABLE bit is set in the application's flags.
        return 0 != (SdkContext.instance().getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }

    /**
     * Checks if any suspicious system properties have been set
     *
     * @return true if any suspicious system properties have been set, false otherwise
     */
    public static boolean hasSuspiciousProperties() {
        // Three direct property tests come first, then the full isDeviceSuspicious check; any
        // exception, including reflection failures from getSystemProperty, ends in false.
        try {
            if (getSystemProperty(decodeBase64("")).contains(decodeBase64("")))
                return true;
            else if (getSystemProperty(decodeBase64("")).equals(decodeBase64("")))
                return true;
            else if (getSystemProperty(decodeBase64("")).equals(decodeBase64("")))
                return true;
            //Run final check to try and detect if the device is suspicious
            else return isDeviceSuspicious();
        } catch (Exception e) {
            String message = CommonHelpers.newBuilderWithString("Exception :").append(e.getStackTrace()).toString();
        }
        return false;
    }

    /**
     * Use reflection to allow us access to system properties
     *
     * @param key String representation of the system property to be retrieved
     * @return variable value of the system property
     */
    public static String getSystemProperty(String key) throws Exception {
        String value = null;
        Class systemPropertyClazz;

        // Unlike readSystemProperty, reflection failures here propagate to the caller instead of
        // returning null.
        systemPropertyClazz = Class.forName("android.os.SystemProperties");
        value = (String) systemPropertyClazz.getMethod("get", new Class[]{String.class})
                .invoke(systemPropertyClazz, new Object[]{key});

        return value;
    }

    /**
     * Final check on whether the device is suspicious or not
     *
     * @return true if the device is an emulated or suspicious device, false otherwise
     */
    public static boolean isDeviceSuspicious() {
        // The || chain stops at the first true result, so isCompromised and hasBlockedPackage run
        // only when the earlier checks find nothing.
        boolean result = isEmulator();
        result = result || isCompromised();
        result = result || hasBlockedPackage();
        // The setting defaults to "true", so the sensor step is skipped unless it is explicitly
        // set to "false"; when it does run, it can block for up to four seconds.
        boolean bypassCheck = Boolean.parseBoolean(
                Config2.getInstance().getProperty("com.qualevik.sdk.bypassSensorCheck", "true"));
        // Only check sensors when other checks fail
        if (!result && !bypassCheck) {
            result = detectSensorEmulation();
        }

        return result;
    }

    public static String buildDeviceHint() {
        String value;
        byte[] valueAByteArray;
        byte[] valueBByteArray;

        // Branch priority is suspicious first, then debuggable, then normal, so a debuggable build
        // on a suspicious device takes the first branch.
        if (hasSuspiciousProperties()) {
            seedB = seedA;
            valueAByteArray = shiftBytesUp(encodedValueC);
            value = bytesToString(valueAByteArray);
        } else if (isDebuggable()) {
            seedB = seedA;
            valueAByteArray = unshiftBytes(encodedValueA);
            value = bytesToString(valueAByteArray);
        } else {
            seedB = seedA;
            valueBByteArray = shiftBytesDown(encodedValueB);
            value = bytesToString(valueBByteArray);
        }

        return value;
    }

    /**
     * Adds digitSum of the last byte to every byte, with wraparound from the byte cast; for
     * example {10, 29} has digitSum(29) = 2 and gives {12, 31}. A negative last byte gives a shift
     * of 0, and an empty array returns empty without reading any element.
     */
    public static byte[] shiftBytesUp(byte[] bytes) {
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = (byte) (bytes[i] + digitSum(bytes[bytes.length - 1]));
        }
        return result;
    }

    /**
     * Subtracts digitSum of the last byte minus one; for example {10, 29} uses digitSum(28) = 1
     * and gives {9, 28}.
     */
    public static byte[] shiftBytesDown(byte[] bytes) {
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = (byte) (bytes[i] - digitSum(bytes[bytes.length - 1] - 1));
        }
        return result;
    }

    /**
     * Subtracts twice the last byte's digitSum; for example {10, 29} subtracts 4 and gives {6,
     * 25}.
     */
    public static byte[] unshiftBytes(byte[] bytes) {
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = (byte) (bytes[i] - digitSum(bytes[bytes.length - 1]) * 2);
        }
        return result;
    }

    /**
     * Decodes using the platform default charset.
     */
    public static String bytesToString(byte[] valueAByteArray) {
        return new String(valueAByteArray);
    }

    public static boolean setSensorCheckPassed(boolean passed) {
        return SdkStatusUtils.sensorCheckPassed = passed;
    }

    public static int getSensorSampleCount() {
        return sensorSampleCount;
    }

    /**
     * Post-increment, so the returned value is the count before this sample was added.
     */
    public static int nextSensorSample() {
        return sensorSampleCount++;
    }

    public static float[] getLastSensorValues() {
        return lastSensorValues;
    }

    public static float[] setLastSensorValues(float[] lastSensorValues) {
        return SdkStatusUtils.lastSensorValues = lastSensorValues;
    }

    public static int getSensorMatchCount() {
        return sensorMatchCount;
    }

    public static int nextSensorMatch() {
        return sensorMatchCount++;
    }


    /**
     * A marker entry for hasSystemPropertyMarkers; a null expectedValue means only presence of a
     * non-empty value is tested.
     */
    public static class PropertyCheck {
        public String propertyName;
        public String expectedValue;

        public PropertyCheck(String propertyName, String expectedValue) {
            this.propertyName = propertyName;
            this.expectedValue = expectedValue;
        }
    }
}
