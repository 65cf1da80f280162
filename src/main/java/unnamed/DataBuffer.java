/*
 * ByteArrayOutputStream that can fill itself from an InputStream and share its internal array
 * without copying it.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DataBuffer extends ByteArrayOutputStream {

    public DataBuffer() {
    }

    /**
     * Returns the internal array itself, and only its first count bytes are data. A later growth
     * replaces the array, leaving any earlier reference pointing at the old one.
     */
    public byte[] getBuffer() {
        return this.buf;
    }

    public void readFrom(InputStream is) throws IOException {
        do {
            // When the array is full its capacity doubles before the next read, for example from
            // 32 to 64 bytes. Reading stops only at end of stream, when read returns -1.
            if (this.count == this.buf.length) {
                byte[] buf2 = new byte[2 * this.buf.length];
                System.arraycopy(this.buf, 0, buf2, 0, this.buf.length);
                this.buf = buf2;
            }
            int num = is.read(this.buf, this.count, this.buf.length - this.count);
            if (num < 0) {
                return;
            }
            this.count += num;
        } while (true);
    }

    /**
     * The data source receives this same array and count. Writing to this buffer afterwards can
     * therefore change what the data source sees.
     */
    public void populateDataSource(Base64CharSequence ds, String contentType) {
        ds.data = this.buf;
        ds.dataLen = this.count;
        ds.dataHandler = null;
        ds.mimeType = contentType;
    }

    public DataBuffer(int size) {
        super(size);
    }

}
