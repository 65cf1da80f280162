/*
 * Walks a zzgs byte source from index 0 up to a size read once, handing out one byte per call;
 * removal is not supported.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzgs;
import com.google.android.gms.internal.vision.zzhb;

import java.util.NoSuchElementException;

public final class ByteIterator implements zzhb {
  public int position = 0;
  public final int limit;

  public ByteIterator(zzgs bytes) {
    this.source = bytes;
    // The limit is fixed here, so later changes to the source's size are not seen by hasNext or
    // nextByte.
    this.limit = bytes.size();
  }

  @Override
  public final boolean hasNext() {
    return this.position < this.limit;
  }

  @Override public Object next() {
    return nextByte();
  }

  @Override
  public final byte nextByte() {
    int i = this.position;
    // Past the end this throws rather than reading beyond the limit.
    if (i >= this.limit) {
      throw new NoSuchElementException();
    }
    this.position = i + 1;
    return source.zzav(i);
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
  public final zzgs source;
}
