/*
 * Single-method contract taking an input chunk, metadata lists and an output file.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public interface FileBatchProcessor {
  Object[] process(Object inputChunk, ArrayList metadata, File outputFile, ArrayList chunkMetadata);
}
