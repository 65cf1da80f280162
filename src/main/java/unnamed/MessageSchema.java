/*
 * Contract for per-type message operations: create, compare, hash, merge from another message, a
 * reader or a byte range, freeze, size, check initialization and write out.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzhm;

import java.io.IOException;

public interface MessageSchema<T> {
    T newInstance();

    boolean isEqual(T t, T other);

    int computeHashCode(T t);

    void mergeFrom(T t, T other);

    void mergeFromReader(T t, CodedReader reader, zzhm extensionRegistry) throws IOException;

    void mergeFromBytes(T t, byte[] bytes, int offset, int limit, ValueHolder4 registers) throws IOException;

    void makeImmutable(T t);

    int getSerializedSize(T t);

    boolean isInitialized(T t);

    void writeTo(T t, CodedWriter writer) throws IOException;
}
