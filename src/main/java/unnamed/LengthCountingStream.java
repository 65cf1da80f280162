/*
 * Discards every written byte and only adds up the count in length. For example, write(buf, 2, 5)
 * adds 5.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.OutputStream;

/**
 * Cuenta la longitud de los datos escritos.
 */
public final class LengthCountingStream extends OutputStream {

    public long length = 0;

    @Override
    public void write(int i) {
        length += 1;
    }

    @Override
    public void write(byte[] bytes) {
        // A null array throws NullPointerException here.
        length += bytes.length;
    }

    @Override
    public void write(@NonNull byte[] bytes, int off, int len) {
        // These checks follow OutputStream's bounds contract, and off + len < 0 catches int
        // overflow when both values are large.
        if (off < 0 || off > bytes.length || len < 0 || off + len > bytes.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }

        length += len;
    }
}
