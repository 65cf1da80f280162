/*
 * Exposes a window of another ranged source. The start and end are clamped into the source's
 * bounds, so the slice never extends past the source. openRange turns slice-relative offsets into
 * source offsets and clips them to the slice end.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A RangedByteSource that's a slice of another RangedByteSource.
 */
public final class SlicedInputSource extends RangedByteSource {
  public final RangedByteSource source;
  public final long startOffset;
  public final long endOffset;

  public SlicedInputSource(final RangedByteSource rangedByteSource,
                           final long startOffset,
                           final long length) {
    this.source = rangedByteSource;
    this.startOffset = clampOffset(startOffset);
    // The end is clamped starting from the already clamped start, so a start of 10 and length 50
    // on a 40-byte source gives offsets 10 to 40 and a size of 30.
    this.endOffset = clampOffset(this.startOffset + length);
  }

  public final long clampOffset(final long offset) {
    if (offset < 0) {
      return 0;
    } else if (offset > source.size()) {
      return source.size();
    } else {
      return offset;
    }
  }

  @Override
  public InputStream openRange(final long offset, final long length) throws IOException {
    // In a 10 to 40 slice, offset 25 with length 20 opens source bytes 35 to 40; an offset past
    // the slice end collapses to an empty range.
    long sliceOffset = Math.min(clampOffset(startOffset + offset), endOffset);
    long sliceEndOffset = Math.min(clampOffset(sliceOffset + length), endOffset);
    return source.openRange(sliceOffset, sliceEndOffset - sliceOffset);
  }

  @Override
  public long size() {
    return endOffset - startOffset;
  }

  /**
   * Does not close the wrapped source.
   */
  @Override
  public void close() throws IOException { }
}
