/*
 * Holds a ZipEntry together with a separately supplied name; both fields are final and set only in
 * the constructor.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

import java.util.zip.ZipEntry;

@VisibleForTesting
public final class ZipEntryWrapper {

    @VisibleForTesting
    public final ZipEntry entry;

    @VisibleForTesting
    public final String name;

    public ZipEntryWrapper(ZipEntry entry, String name) {
        this.entry = entry;
        this.name = name;
    }
}
