/*
 * Content item that can also supply an android.graphics.Path.
 */
package unnamed;

import android.graphics.Path;

public interface PathSource extends ContentItem {
    Path getPath();
}
