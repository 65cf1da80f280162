/*
 * ZipFileVisitor that, on each visit, passes the zip's entries to ZipExtractor.extractFiles along
 * with the stored extractor and options, then adds the returned items to the shared entries set.
 */
package unnamed;

import java.io.IOException;
import java.util.Set;
import java.util.zip.ZipFile;

public final class ZipEntryCollector implements ZipFileVisitor {
    public final ZipExtractor extractor;
    public final Set entries;
    public final ZipOptions options;

    public ZipEntryCollector(ZipExtractor extractor, Set entries, ZipOptions options) {
        this.extractor = extractor;
        this.entries = entries;
        this.options = options;
    }

    @Override
    public final void visit(ZipFile file, Set zipEntries) throws IOException {
        // Adding to the shared set gathers results across visits, and items the set treats as
        // equal are kept once.
        this.entries.addAll(ZipExtractor.extractFiles(this.extractor, zipEntries, this.options, file));
    }
}
