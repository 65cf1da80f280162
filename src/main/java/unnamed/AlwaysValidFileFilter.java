/*
 * Implements FileMover by reporting success for any arguments without touching either file.
 */
package unnamed;

import java.io.File;

public final class AlwaysValidFileFilter implements FileMover {
   @Override
   public final boolean move(Object owner, File source, File destination) {
      return true;
   }
}
