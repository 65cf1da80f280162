/*
 * Holds a three-part version and formats major and minor zero-padded to two digits, then the
 * patch, then a trailing dot.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Locale;

public class Version2 {
    public int major;
    public int minor;
    public int patch;

    public Version2(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @NonNull
    @Override
    public String toString() {
        // Locale.US fixes the digit characters. Example: 1, 2, 3 formats as "01.02.3.".
        return String.format(Locale.US, "%02d.%02d.%d.", major, minor, patch);
    }

}
