/*
 * Declares the per-type operations of a protobuf-style message schema. They cover creating,
 * merging, comparing, hashing, sizing and checking initialization, writing through ProtoWriter,
 * and reading through ProtoReader or from a byte range.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzho;

import java.io.IOException;

public interface ProtoSchema<T> {
    void makeImmutable(T message);

    boolean isInitialized(T message);

    boolean equals(T message, T other);

    void mergeFrom(T message, T other);

    void writeTo(T message, ProtoWriter writer) throws IOException;

    T newInstance();

    void writeToWithExtensions(T message, ProtoReader reader, zzho extensionRegistry) throws IOException;

    int getSerializedSize(T message);

    void mergeFromBytes(T message, byte[] data, int offset, int limit, DecoderRegisters registers) throws IOException;

    int hashCode(T message);
}
