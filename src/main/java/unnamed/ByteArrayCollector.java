/*
 * Sink that casts each received item to byte[] and appends it to a list supplied by the caller; an
 * item of any other type throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;

public final class ByteArrayCollector implements MessageChannel.MessageSink<byte[]> {
  public final ArrayList items;
  
  public ByteArrayCollector(ArrayList items) { this.items = items; }
  
  @Override
  public void accept(Object item) { this.items.add((byte[]) item); }
}
