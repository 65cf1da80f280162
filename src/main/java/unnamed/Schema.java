/*
 * Per-message-type serialization contract: writes a message, merges from a byte range or another
 * message, and reports size, equality, hashing and initialization state.
 */
package unnamed;

import java.io.IOException;

public interface Schema<T> {

  void writeTo(T message, CodedWriter writer) throws IOException;

  /**
   * Parses bytes from position up to limit into the existing message, merging with what it already
   * holds rather than replacing it.
   */
  void mergeFrom(
      T message,
      byte[] buffer,
      int position,
      int limit,
      TaggedValue context)
      throws IOException;

  void makeImmutable(T message);

  boolean isInitialized(T message);

  int hashCode(T message);

  boolean equals(T first, T second);

  void mergeFrom(T first, T second);

  int getSerializedSize(T message);

  T newInstance();
}
