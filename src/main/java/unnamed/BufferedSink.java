/*
 * Declares a sink that can also be used as a WritableByteChannel and that exposes its Buffer. Its
 * write and emit methods return the same type, so calls can be chained.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

import org.jetbrains.annotations.NotNull;

/**
 * A sink that writes through an internal buffer.
 */
public interface BufferedSink extends Sink, WritableByteChannel {
  @NotNull Buffer buffer();

  @NotNull BufferedSink emit() throws IOException;

  @NotNull BufferedSink emitCompleteSegments() throws IOException;

  /**
   * Unlike the other write methods, writeAll returns a long instead of the sink, so it cannot be
   * chained.
   */
  long writeAll(@NotNull StreamSource2 source) throws IOException;

  @NotNull BufferedSink write(@NotNull byte[] source) throws IOException;

  @NotNull BufferedSink write(@NotNull byte[] source, int offset, int byteCount) throws IOException;

  @NotNull BufferedSink writeByte(int value) throws IOException;

  @NotNull BufferedSink writeShort(int value) throws IOException;

  @NotNull BufferedSink writeInt(int value) throws IOException;

  @NotNull BufferedSink writeUtf8(@NotNull String string) throws IOException;

  @NotNull BufferedSink writeDecimalLong(long v) throws IOException;

  @NotNull BufferedSink writeHexadecimalLong(long v) throws IOException;

  @Override void flush() throws IOException;

    @NotNull BufferedSink writeByteString(@NotNull ByteString byteString) throws IOException;


}
