/*
 * Walks a byte array from index zero, handing out one element per call to next until the end is
 * reached.
 */
package unnamed;

import org.xml.sax.SAXException;

/**
 * Iterator over a single byte array.
 *
 */
public class ByteArrayIterator implements ByteIterator2 {
  public final byte[] bytes;
  public int position;

  public ByteArrayIterator(ByteArrayAdapter adapter, byte[] bytes) {
    this.bytes = bytes;
    position = 0;
  }

  @Override
  public boolean hasNext() {
    return position < bytes.length;
  }

  @Override
  public Object next() throws SAXException, LinkedException {
    // Returns the byte boxed as an Object and then advances position; calling past the end throws
    // ArrayIndexOutOfBoundsException.
    return bytes[position++];
  }
}
