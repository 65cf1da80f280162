/*
 * Declares a readable byte source that is both a StreamSource2 and a ReadableByteChannel. It adds
 * reads into arrays, strings decoded by charset, primitive reads of byte, short, int and long,
 * skipping, and an InputStream view. Most of these methods can throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;

import org.jetbrains.annotations.NotNull;

public interface m49 extends StreamSource2 ,ReadableByteChannel {
    @NotNull
    j49 j();

    /**
     * Deprecated at warning level; the annotation points callers to the buffer property instead.
     */
    @kotlin.Deprecated(level = DeprecationLevel.WARNING, message = "moved to val: use getBuffer() instead", replaceWith = @ReplaceWith(expression = "buffer", imports = {}))
    @NotNull
    j49 m();

    long A() throws IOException;

    @NotNull
    InputStream f0();

    boolean b(long p0) throws IOException;

    void c0(long p0) throws IOException;

    boolean F(long p0 ,@NotNull n49 p1) throws IOException;

    /**
     * The caller supplies the array to fill, and the method returns nothing.
     */
    void readFully(@NotNull byte[] p0) throws IOException;

    long X(@NotNull e59 p0) throws IOException;

    @NotNull
    n49 K() throws IOException;

    @NotNull
    n49 n(long p0) throws IOException;

    @NotNull
    String G(@NotNull Charset p0) throws IOException;

    @NotNull
    String B(long p0) throws IOException;

    @NotNull
    String M() throws IOException;

    @NotNull
    byte[] Q(long p0) throws IOException;

    @NotNull
    byte[] s() throws IOException;

    long y(@NotNull n49 p0) throws IOException;

    void skip(long p0) throws IOException;

    boolean u() throws IOException;

    byte readByte() throws IOException;

    int readInt() throws IOException;

    short readShort() throws IOException;

    long readLong() throws IOException;

    void x(@NotNull j49 p0 ,long p1) throws IOException;

    long e0() throws IOException;

    int h0(@NotNull w49 p0) throws IOException;

    /**
     * peek returns another source of this same interface type.
     */
    @NotNull
    m49 peek();
}
