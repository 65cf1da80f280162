/*
 * Collects root indicators of the device: installed packages, su files in known directories, the
 * output of the getprop and mount commands, and an executable su on the command path. Each check
 * returns true at its first match, and false when nothing matches or when the command fails. The
 * shell-based checks share readCommandOutput, which returns the command's output as lines, or null
 * on failure.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Scanner;

/**
 * The checks of the device root test: installed packages, su binaries, system properties,
 * writable system mounts.
 */
public class ContextHolderBase {
    /**
     * Directories checkBinary-style lookups search; each is joined with the file name asked for.
     */
    public static final String[] SU_PATHS = {
            "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/",
            "/system/bin/", "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/",
            "/system/usr/we-need-root/", "/system/xbin/", "/cache/", "/data/", "/dev/"
    };
    /**
     * Directories searched by checkSuExists, standing in for a `which su` lookup.
     */
    public static final String[] COMMAND_PATH = {
            "/sbin", "/system/sbin", "/system/bin", "/system/xbin", "/odm/bin", "/vendor/bin", "/vendor/xbin"
    };
    /**
     * Mount points that count as rooted only when mounted with the rw option.
     */
    public static final String[] NOT_WRITABLE_PATHS = {
            "/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"
    };
    /**
     * Name and value pairs matched against getprop lines such as "[ro.debuggable]: [1]", where
     * both bracketed parts appear.
     */
    public static final String[][] DANGEROUS_PROPS = {
            {"ro.debuggable", "1"},
            {"ro.secure", "0"}
    };

    public final Context context;

    public ContextHolderBase(Context context) {
        this.context = context;
    }

    public boolean isAnyPackageInstalled(List<String> packages) {
        // getPackageInfo throws NameNotFoundException for a missing package, so reaching the
        // return means it is installed; an empty list gives false.
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : packages) {
            try {
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }

    public boolean checkForBinary(String filename) {
        for (String path : SU_PATHS) {
            // Only existence is tested here; unlike checkSuExists, a file that cannot be executed
            // still counts.
            if (new File(path, filename).exists()) {
                return true;
            }
        }
        return false;
    }

    public boolean checkForDangerousProps() {
        String[] lines = readCommandOutput("getprop");
        // Null means the command could not run or printed nothing; that is reported as not rooted.
        if (lines == null) {
            return false;
        }
        for (String line : lines) {
            for (String[] prop : DANGEROUS_PROPS) {
                // The brackets keep a property from matching as a substring of a longer name, and
                // the value is tested on the same line.
                if (line.contains("[" + prop[0] + "]") && line.contains("[" + prop[1] + "]")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A system path mounted read-write ("rw" among the mount options) counts.
     */
    public boolean checkForRWPaths() {
        String[] lines = readCommandOutput("mount");
        if (lines == null) {
            return false;
        }
        for (String line : lines) {
            // For example, "/dev/block/x on /system type ext4 (rw,seclabel)" splits into args[2]
            // "/system" and args[5] "(rw,seclabel)". With the parentheses stripped, "rw" is among
            // the options, so it matches.
            String[] args = line.split(" ");
            // Lines with fewer than six space-separated fields lack a mount point or options and
            // are skipped.
            if (args.length < 6) {
                continue;
            }
            String mountPoint = args[2];
            String options = args[5];
            for (String path : NOT_WRITABLE_PATHS) {
                if (mountPoint.equalsIgnoreCase(path)) {
                    for (String option : options.replace("(", "").replace(")", "").split(",")) {
                        if (option.equalsIgnoreCase("rw")) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Looks for su in the directories of the device's command path, where `which su` would find
     * it.
     */
    public boolean checkSuExists() {
        for (String dir : COMMAND_PATH) {
            File su = new File(dir, "su");
            // canExecute is also required, so a non-executable su file in these directories does
            // not count.
            if (su.exists() && su.canExecute()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The native su check needs the checker library, which the app does not ship; without it
     * nothing is reported.
     */
    public boolean checkForRootNative() {
        return false;
    }

    public static String[] readCommandOutput(String command) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            InputStream inputstream = process.getInputStream();
            if (inputstream == null) {
                return null;
            }
            try (Scanner scanner = new Scanner(inputstream)) {
                // The "\A" delimiter matches only at the start of input, so next() returns the
                // whole stream as one token; empty output throws NoSuchElementException, which
                // yields null.
                String output = scanner.useDelimiter("\\A").next();
                return output.split("\n");
            }
        } catch (IOException | java.util.NoSuchElementException e) {
            return null;
        } finally {
            if (process != null) {
                // The process is destroyed on every path, including failures, so no child process
                // is left running.
                process.destroy();
            }
        }
    }
}
