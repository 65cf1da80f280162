/*
 * Orders files by how many separators their path string holds, shallower first, with string order
 * for ties: "a/b" precedes "a/b/c", and "a/b" precedes "a/c".
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

import org.apache.commons.lang3.StringUtils;

public final class PathDepthComparator implements Comparator<File> {
    @Override
    public int compare(File left, File right) {
        int leftDepth = StringUtils.countMatches(left.toString(), File.separator);
        int rightDepth = StringUtils.countMatches(right.toString(), File.separator);
        if (leftDepth == rightDepth) {
            return left.toString().compareTo(right.toString());
        }
        return leftDepth < rightDepth ? (-1) : 1;
    }
}
