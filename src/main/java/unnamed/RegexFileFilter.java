/*
 * Accepts a file only when its name alone, without the directory, fully matches
 * FileNamePatterns.FILE_NAME_PATTERN; matches() rejects partial matches. The filter holds no state
 * and is shared through INSTANCE.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class RegexFileFilter implements FilenameFilter {
    public static final RegexFileFilter INSTANCE = new RegexFileFilter();

    @Override
    public final boolean accept(File file, String name) {
        return FileNamePatterns.FILE_NAME_PATTERN.matcher(name).matches();
    }
}
