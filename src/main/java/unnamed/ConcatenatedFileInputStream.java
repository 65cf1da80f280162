/*
 * Reads a sequence of files as one continuous stream. The constructor opens the first file, and
 * whenever the current one reports end of data, openNextStream closes it and opens the next file
 * from the enumeration. currentStream is null once the enumeration runs out or after close, and
 * every read then returns -1.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

public final class ConcatenatedFileInputStream extends InputStream {
    public final Enumeration files;
    @Nullable
    public InputStream currentStream;

    public ConcatenatedFileInputStream(Enumeration files) throws IOException {
        this.files = files;
        this.openNextStream();
    }

    public final void openNextStream() throws IOException {
        if (this.currentStream != null) {
            this.currentStream.close();
        }

        // Elements must be File instances; anything else throws ClassCastException.
        this.currentStream = this.files.hasMoreElements() ? new FileInputStream((File) this.files.nextElement()) : null;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        if (this.currentStream != null) {
            this.currentStream.close();
            this.currentStream = null;
        }

    }

    @Override
    public final int read() throws IOException {
        while (this.currentStream != null) {
            int result = this.currentStream.read();
            if (result != -1) {
                return result;
            }

            this.openNextStream();
        }

        return -1;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        if (this.currentStream == null) {
            return -1;
        } else if (b == null) {
            // throw null raises a NullPointerException for a null buffer.
            throw null;
        } else if (off >= 0 && len >= 0 && len <= b.length - off) {
            if (len == 0) {
                return 0;
            } else {
                do {
                    int result = this.currentStream.read(b, off, len);
                    // A read of 0 or -1 both move on to the next file, so the loop ends only with
                    // data or when no file is left.
                    if (result > 0) {
                        return result;
                    }

                    this.openNextStream();
                } while (this.currentStream != null);

                return -1;
            }
        } else {
            throw new IndexOutOfBoundsException();
        }
    }
}
