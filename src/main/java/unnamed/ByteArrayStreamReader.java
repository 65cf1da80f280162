/*
 * Copies exactly length bytes from a stream into a shared buffer, starting at the cursor in
 * offsets[0], then moves that cursor forward.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class ByteArrayStreamReader implements StreamLoader.StreamConsumer {
	public final byte[] buffer;
	public final int[] offsets;

	public ByteArrayStreamReader(StreamLoaderContext context, byte[] dst, int[] indexRef) {
		this.buffer = dst;
		this.offsets = indexRef;
	}

	@Override
	public void read(InputStream in, int length) throws IOException {
		try {
			int[] indices = this.offsets;
			int n = 0;
			// Reads in a loop because one read may return fewer bytes. A stream that ends early
			// throws EOFException and leaves the cursor unchanged.
			while (n < length) {
				int r = in.read(this.buffer, indices[0] + n, length - n);
				if (r < 0) {
					throw new EOFException();
				}
				n += r;
			}
			indices[0] += length;
		} finally {
			in.close();
		}

	}
}
