package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * A {@link FilenameFilter} that accepts the file names matching a given pattern.
 */
public final class PatternFilenameFilter implements FilenameFilter
{
   /**
    * The filemask/pattern used to filter a list of files.
    */
   public final String pattern;

   /**
    * Constructor.
    * 
    * @param pattern The filemask/pattern used to filter a list of files.
    */
   public PatternFilenameFilter(final String pattern)
   {
      this.pattern = pattern;
   }

   /**
    * See: {@link FilenameFilter#accept}.
    */
   @Override
   public boolean accept(final File dir, final String filename)
   {
      // The directory is ignored. Acceptance depends only on the bare file name and the pattern
      // fixed at construction.
      return FilenameMatcher.matches(pattern, filename);
   }
}
