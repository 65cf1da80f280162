/*
 * Byte stream whose getBuffer returns the internal array itself, not a copy; only the first size()
 * bytes are written data, and growth replaces the array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {

    public ExposedByteArrayOutputStream(int length) {
        super(length);
    }

    @NotNull
    public final byte[] getBuffer() {
        byte[] buffer = this.buf;
        Intrinsics.checkNotNullExpressionValue(buffer, "buf");
        return buffer;
    }

}
