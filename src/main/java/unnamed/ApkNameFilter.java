/*
 * Accepts a file name only when it starts with the prefix followed by a hyphen and ends in .apk;
 * prefix base accepts base-2.apk but not base.apk.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class ApkNameFilter implements FilenameFilter {
    public final String prefix;

    @Override
    public final boolean accept(File file, String name) {
        return name.startsWith(String.valueOf(this.prefix).concat("-")) && name.endsWith(".apk");
    }

    public ApkNameFilter(String namePrefix) {
        this.prefix = namePrefix;
    }
}
