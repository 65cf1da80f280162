/*
 * Reports whether the device appears rooted by trying three checks in order and stopping at the
 * first positive one. First it looks for "test-keys" in the build tags. Then it checks whether the
 * Superuser APK file exists. Last it runs which su and counts any output line as a hit. Failures
 * in the file or process checks are swallowed, so an error leaves the result false rather than
 * throwing.
 */
package unnamed;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class RootDetector2 {
    public static final String LOGTAG = AgentStatus.LOG_PREFIX + "RootDetector";
    /**
     * Passed as an argument array, so which runs directly with "su" as its argument, without a
     * shell.
     */
    public static final String[] WHICH_SU = {"/system/xbin/which", "su"};
    public static final String TEST_KEYS = "test-keys";
    public static final File SU_APK = new File("/system/app/Superuser.apk");

    public static boolean isRooted() {
        boolean result = false;
        // Build.TAGS can be null, so it is checked before the substring test.
        if (Build.TAGS != null && Build.TAGS.contains(RootDetector2.TEST_KEYS)) {
            result = true;
        }
        if (!result) {
            try {
                // exists may throw, for example a SecurityException; the catch leaves result false
                // and moves on to the process check.
                result = RootDetector2.SU_APK.exists();
            } catch (Exception e) {
                if (AgentStatus.DEBUG) {
                    RootDetector2.SU_APK.toString();
                    AgentLogger.logDebug();
                }
            }
        }
        if (!result) {
            Process process = null;
            BufferedReader reader = null;
            try {
                // If exec fails, process stays null and the whole output check is skipped.
                process = Runtime.getRuntime().exec(RootDetector2.WHICH_SU);
            } catch (Exception e) {
            }
            if (process != null) {
                try {
                    List<String> commandOutput = new ArrayList<>();
                    reader = new BufferedReader(new InputStreamReader(
                            process.getInputStream()));
                    // Reads the command's standard output to the end, collecting one entry per
                    // line.
                    for (String line;
                         (line = reader.readLine()) != null;
                       ) {
                        commandOutput.add(line);
                    }
                    // Any output counts as root. For example, if which prints one path, size is 1
                    // and the result is true; if it prints nothing, size is 0 and the result stays
                    // false.
                    if (commandOutput.size() > 0) {
                        result = true;
                    }
                } catch (Exception e) {
                    if (AgentStatus.DEBUG) {
                        AgentLogger.logDebug();
                    }
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            if (AgentStatus.DEBUG) {
                                AgentLogger.logDebug();
                            }
                        }
                    }
                    // Runs in finally, so the child process is destroyed even when reading its
                    // output fails.
                    process.destroy();
                }
            }
        }
        return result;
    }
}
