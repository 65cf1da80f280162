/*
 * Looks for signs of root on a single background thread and hands the findings to a weakly held
 * callback. performChecks runs a cascade: installed packages from a combined blacklist, then APK
 * files under /system/app, then su binaries, files named magisk under the su path prefixes,
 * read-write mounts of paths that should not be writable, and finally which su. A stage runs only
 * while every earlier stage found nothing, and all stages are skipped when mIsFrameworkHookEnabled
 * is set. Each hit is logged with a numeric code and the index of the matching entry. release()
 * shuts the executor down and clears the callback reference.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public class RootDetector extends LogCollector {

    public static final String TAG = "RootDetect";

    /**
     * LinkedHashSet keeps insertion order and drops duplicates, so a package's logged index is its
     * position in the three lists combined, with each name counted once.
     */
    public static final Set<String> PACKAGE_BLACKLIST = new LinkedHashSet();
    public final Context mContext;
    /**
     * When true, every check is skipped and only this flag can be true in the results.
     */
    public boolean mIsFrameworkHookEnabled;
    public final boolean mLooperCreated;
    public ExecutorService mExecutorService;
    /**
     * Weak, so the detector never keeps the callback reachable on its own; a collected callback
     * simply receives nothing.
     */
    public final WeakReference<SettingsCallback> mCallbackWeakReference;

    static {
        PACKAGE_BLACKLIST.addAll(Arrays.asList(RootDetectionConstants.knownRootAppsPackages));
        PACKAGE_BLACKLIST.addAll(Arrays.asList(RootDetectionConstants.knownDangerousAppsPackages));
        PACKAGE_BLACKLIST.addAll(Arrays.asList(RootDetectionConstants.knownRootCloakingPackages));
    }

    public RootDetector(Context context, boolean b, boolean b2, SettingsCallback callback) {
        super(b2);
        this.mContext = context;
        this.mCallbackWeakReference = new WeakReference<>(callback);
        this.mLooperCreated = b;
    }

    /**
     * Runs the checks on a background thread; the results go to the callback.
     */
    public void initiateRootDetection() {
        // Creates a fresh executor after release() or a shutdown so detection can run again;
        // repeated calls queue their tasks one after another on the single thread.
        if (mExecutorService == null || mExecutorService.isShutdown()) {
            mExecutorService = java.util.concurrent.Executors.newSingleThreadExecutor();
        }
        mExecutorService.submit(new DetectionTask(mCallbackWeakReference, mLogEnabled));
    }

    /**
     * Stops a detection still running; its results are no longer delivered.
     */
    public void release() {
        if (mExecutorService != null) {
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        // Clearing this shared reference is what stops delivery, because every task reads it
        // through its ref field before calling back.
        mCallbackWeakReference.clear();
    }

    public class DetectionTask implements Runnable {
        public final WeakReference<SettingsCallback> ref;
        public final WeakReference<Boolean> isLogEnabled;

        public DetectionTask(WeakReference<SettingsCallback> ref, boolean isLogEnabled) {
            this.ref = ref;
            this.isLogEnabled = new WeakReference<>(isLogEnabled);
        }

        @Override
        public void run() {
            // The checks run first on the worker thread and the reference is read only afterwards,
            // so a callback cleared or collected in the meantime gets nothing.
            Boolean[] results = RootDetector.runChecks(RootDetector.this);
            if (ref != null && ref.get() != null) {
                // Flags arrive in this order: blacklisted package, system APK, su or root trace,
                // framework-hook flag.
                ref.get().setFlags(results);
                if (isLogEnabled != null && isLogEnabled.get() != null) {
                    // The exported log text is delivered through setTitle after the flags.
                    ref.get().setTitle(RootDetector.this.exportLogs("RootDetection"));
                }
            }
        }
    }

    /**
     * Static bridge through which the inner task runs performChecks on its enclosing detector.
     */
    public static Boolean[] runChecks(RootDetector detector) {
        return detector.performChecks();
    }

    public final Boolean[] performChecks() {
        boolean isBlacklistedFound = false;
        if (!mIsFrameworkHookEnabled) {
            PackageManager pm = mContext.getPackageManager();

            int index = 0;
            // Every entry is tried without stopping, so several installed packages can each be
            // logged.
            for (String packageName : PACKAGE_BLACKLIST) {
                try {
                    // Throws for a package that is not installed, so reaching the next line means
                    // the package is present.
                    pm.getPackageInfo(packageName, 0);
                    // Logs code 1001 with the set position: a match on the third name logs index
                    // 2.
                    addLog(String.valueOf(1001), String.valueOf(index));
                    isBlacklistedFound = true;
                } catch (Exception ignored) {
                    // Exception thrown when package is not installed , ignore
                }

                index++;
            }
        }


        boolean isApkFound = false;
        // Skipped after a package hit, so once a stage finds something the later stages' flags
        // stay false.
        if (!mIsFrameworkHookEnabled && !isBlacklistedFound) {

            boolean found = false;
            try {
                String[] apkBlacklist = RootDetectionConstants.APK_BLACKLIST;

                int index = 0;
                for (String apk : apkBlacklist) {
                    String fileName = "/system/app/" + apk;

                    // Only the first existing file is logged, as code 1002 with its index in the
                    // list.
                    if (new File(fileName).exists()) {

                        addLog(String.valueOf(1002), String.valueOf(index));
                        found = true;
                        break;
                    }
                    index++;

                }
            } catch (Exception e) {
                // A failure ends the scan with found still false, so it counts as no APK.
                JsonUtils.logError(TAG, e);

            }

            isApkFound = found;

        }

        boolean suFound = false;

        if (!mIsFrameworkHookEnabled && !isBlacklistedFound && !isApkFound) {

            boolean found = false;
            int index = 0;

            for (String path : RootDetectionConstants.suBinaries) {
                // The first existing su binary stops the scan and logs code 1008 with its index.
                if (CommonHelpers.fileExists(path)) {

                    addLog(String.valueOf(1008), String.valueOf(index));
                    found = true;
                    break;
                }
                index++;
            }

            if (!found) {
                index = 0;
                for (String pathPrefix : RootDetectionConstants.suPaths) {
                    // Checked only when no su binary matched; the first existing path logs 1003
                    // with its prefix index.
                    if (CommonHelpers.fileExists(CommonHelpers.concatTwoStrings(pathPrefix, "magisk"))) {

                        addLog(String.valueOf(1003), String.valueOf(index));
                        found = true;
                        break;
                    }
                    index++;

                }

            }

            if (!found) {

                String[] lines;
                boolean detected = false;

                java.lang.Process mountProcess = null;
                Scanner scanner = null;
                try {
                    // Reads the whole mount table: the \A delimiter makes next() return all output
                    // as one token, which is then split into lines. Empty output throws
                    // NoSuchElementException and, like an I/O error, leaves lines null, so the
                    // mount check is skipped.
                    mountProcess = Runtime.getRuntime().exec("mount");
                    InputStream is = mountProcess.getInputStream();
                    scanner = is != null ? new Scanner(is) : null;
                    lines = scanner != null ? scanner.useDelimiter("\\A").next().split("\n") : null;
                } catch (IOException | NoSuchElementException e) {
                    lines = null;
                } finally {
                    // The scanner and the process are released on every path, including failures.
                    if (scanner != null) {
                        scanner.close();
                    }
                    if (mountProcess != null) {
                        mountProcess.destroy();
                    }
                }

                if (lines != null) {

                    int sdkVersion = Build.VERSION.SDK_INT;

                    int length2 = lines.length;
                    int index4 = 0;

                    while (true) {

                        // Detect potentially dangerous mount points
                        if (index4 >= length2) {
                            break;
                        }
                        String line = lines[index4];
                        String[] pathPrefix = line.trim().split(" ");

                        // The column layout depends on the API level: above 23 a line needs at
                        // least six fields, with the mount point in field 2 and options in field
                        // 5; otherwise it needs at least four, using fields 1 and 3. For example,
                        // above 23 "dev on /system type ext4 (ro,seclabel)" yields /system and
                        // (ro,seclabel). Shorter lines are skipped.
                        if ((sdkVersion > 23 || pathPrefix.length >= 4)
                                && (sdkVersion <= 23 || pathPrefix.length >= 6)) {

                            String mountPath;
                            String mountOptions;

                            if (sdkVersion > 23) {
                                mountPath = pathPrefix[2];
                                mountOptions = pathPrefix[5];
                            } else {
                                mountPath = pathPrefix[1];
                                mountOptions = pathPrefix[3];
                            }

                            int suPathId = 0;
                            // suPathId advances for every listed path, matched or not, so the
                            // logged id is that path's index in the list.
                            for (String dangerousPath : RootDetectionConstants.pathsThatShouldNotBeWritable) {

                                if (mountPath.equalsIgnoreCase(dangerousPath)) {
                                    if (Build.VERSION.SDK_INT > 23) {
                                        // Above 23 the options come in parentheses, which are
                                        // stripped before splitting on commas: (rw,seclabel)
                                        // becomes rw and seclabel.
                                        mountOptions = mountOptions.replace("(", "").replace(")", "");
                                    }

                                    String[] splitString = mountOptions.split(",");
                                    int length4 = splitString.length;
                                    for (int index6 = 0; index6 < length4; index6 = index6 + 1) {

                                        String option = splitString[index6];
                                        // A read-write option on such a path logs 1005 with the
                                        // path index. The break leaves only the option loop, so
                                        // the remaining paths and lines are still scanned and may
                                        // log as well.
                                        if (option.equalsIgnoreCase("rw")) {


                                            addLog(String.valueOf(1005), String.valueOf(suPathId));
                                            detected = true;
                                            break;
                                        }
                                    }
                                }
                                suPathId++;

                            }
                        }
                        index4++;
                    }
                }

                // which su is run only when no writable protected mount turned up.
                if (!detected) {
                    // Checks whether "su" can be resolved on the PATH
                    java.lang.Process process = null;
                    boolean suInPath = false;
                    try {
                        process = Runtime.getRuntime().exec(new String[]{"which", "su"});
                        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                        // Any line of output means su resolved on the PATH; this logs 1006 with
                        // index 0.
                        if (reader.readLine() != null) {
                            addLog(String.valueOf(1006), String.valueOf(0));
                            reader.close();
                            suInPath = true;
                        }
                    } catch (Throwable ignored) {
                        // Treated as "su" not found
                    } finally {
                        if (process != null) {
                            process.destroy();
                        }
                    }
                    suFound = suInPath;
                } else {
                    // A writable protected mount counts as a su finding.
                    suFound = true;
                }
            } else {
                // A su binary or magisk file was found.
                suFound = true;
            }
        }

        // With the hook flag set, the first three entries are all false.
        return new Boolean[]{isBlacklistedFound, isApkFound, suFound, mIsFrameworkHookEnabled};
    }


}
