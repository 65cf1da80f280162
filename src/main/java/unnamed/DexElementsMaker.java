/*
 * Invokes makeDexElements on the given pathList through JsonUtils.invokeMethod, pairing each
 * argument with its parameter type, and casts the result to Object[].
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class DexElementsMaker implements FileBatchProcessor {
   @Override
   public final Object[] process(Object pathList, ArrayList files, File optimizedDirectory, ArrayList suppressedExceptions) {
      return (Object[])JsonUtils.invokeMethod(pathList, "makeDexElements", Object[].class, ArrayList.class, files, File.class, optimizedDirectory, ArrayList.class, suppressedExceptions);
   }
}
