package unnamed;

import java.io.ByteArrayOutputStream;

import org.jetbrains.annotations.NotNull;

public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {

    public ExposedByteArrayOutputStream(int length) {
        super(length);
    }

    @NotNull
    public final byte[] getBuffer() {
        byte[] buffer = this.buf;
        ys8.f(buffer, "buf");
        return buffer;
    }

}
