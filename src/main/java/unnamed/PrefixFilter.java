package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Set;

/**
 * Accepts a file only when its first 35 characters exactly match a set entry. Set entries of any
 * other length never match.
 */
public class PrefixFilter implements FilenameFilter {

    public final Set<String> prefixes;

    public PrefixFilter(AppComponents component, Set<String> _prefixes) {
        prefixes = _prefixes;
    }

    @Override
    public boolean accept(File dir, String name) {
        // names shorter than the 35-char prefix cannot match
        if (name.length() < 35)
            return false;

        // gets first 35 chars and checks if they are contained in the set.
        return prefixes.contains(name.substring(0, 35));
    }

}
