/*
 * Callback given a ZipFile and an untyped Set, allowed to throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.Set;
import java.util.zip.ZipFile;

public interface ZipFileVisitor {
    void visit(ZipFile zipFile, Set set) throws IOException;
}
