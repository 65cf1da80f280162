/*
 * Path queries that read path and size from a PathEntry by casting, so every instance must be a
 * PathEntry.
 */
package unnamed;

public abstract class PathInfo {
    public PathInfo() {
    }

    public final boolean isDirectory() {
        String path = ((PathEntry) this).path;
        // A null path is not a directory; only a trailing "/" marks one.
        return path == null ? false : path.endsWith("/");
    }

    public final boolean isEmpty() {
        return ((PathEntry) this).size == 0;
    }
}
