/*
 * A single callback that processes one zip entry together with a File and a boolean flag, and may
 * throw IOException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public interface FileProcessor {

    void process(ZipEntryWrapper entry, File file, boolean b) throws IOException;
}
