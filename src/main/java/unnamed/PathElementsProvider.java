/*
 * Calls a makePathElements method on a target object by reflection.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PathElementsProvider implements FileBatchProcessor {
   public final Object[] process(Object target, ArrayList firstList, File file, ArrayList secondList) {
      // Passes each parameter type with its value to JsonUtils.invokeMethod. A result that is not
      // an Object[] makes the cast throw, while null passes through.
      Object result = JsonUtils.invokeMethod(target, "makePathElements", Object[].class, List.class, firstList, File.class, file, List.class, secondList);
      return (Object[])result;
   }
}
