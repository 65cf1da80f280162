package unnamed;

import java.io.File;
import java.util.List;

public final class PathElementsFactory implements PathElementsMaker {
   // Calls makePathElements on the target by reflection; null is passed for the directory.
   @Override
   public final Object[] makePathElements(Object target, List files, File directory, List suppressed) {
      // The result is cast to Object[], so any other return type throws ClassCastException.
      return (Object[]) JsonUtils.invokeMethod(target, "makePathElements", Object[].class, List.class, files, File.class, (Object)null, List.class, suppressed);
   }
}
