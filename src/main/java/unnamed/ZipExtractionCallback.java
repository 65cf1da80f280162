/*
 * Visitor that receives a zip file and hands off to ZipExtractor.extract with the stored extractor
 * and options, the entry set passed to visit, and a new handler wrapping this callback.
 */
package unnamed;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipFile;

public final class ZipExtractionCallback implements ZipFileVisitor {
  public final AtomicBoolean cancelled;
  public final Set entries;
  public final ZipExtractor extractor;
  public final ZipOptions sourceInfo;

  public ZipExtractionCallback(
      ZipExtractor extractor,
      ZipOptions sourceInfo,
      Set entries,
      AtomicBoolean cancelled) {
    this.extractor = extractor;
    this.sourceInfo = sourceInfo;
    this.entries = entries;
    this.cancelled = cancelled;
  }

  @Override
  public final void visit(ZipFile zip, Set zipEntries) throws IOException {
    // Uses the zipEntries argument rather than the entries field; the handler gets this object,
    // and through it the entries and cancelled fields.
    ZipExtractor.extract(
        this.extractor, this.sourceInfo, zipEntries, new ZipExtractionHandler(this));
  }
}
