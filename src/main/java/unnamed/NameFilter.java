/*
 * A shared, stateless FilenameFilter that accepts a file when AppComponents.matchesFileName
 * accepts its name; the directory is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class NameFilter implements FilenameFilter {
    public static final NameFilter instance = new NameFilter();

    @Override // java.io.FilenameFilter
    public final boolean accept(File dir, String filename) {
        return AppComponents.matchesFileName(filename);
    }
}
