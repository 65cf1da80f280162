/*
 * Splits an incoming byte stream into entries, using ZipEntryParser to read each entry's header,
 * and sends each entry's content either to a file under outputDir or to the ChunkSink. The fields
 * carry parser state across write calls: currentChunk is the entry being filled, remainingBytes
 * counts the content bytes it still expects, and writtenBytes is the running sink offset once an
 * inline entry has been met. A new header is parsed only when both counters are zero, so callers
 * may split the stream at any byte boundary.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ChunkedFileOutputStream extends OutputStream {

    public final File outputDir;
    public final ZipEntryParser chunkReader;
    public final ChunkSink sink;
    public PathInfo currentChunk;
    public long remainingBytes;
    public long writtenBytes;
    public FileOutputStream currentOutput;

    public ChunkedFileOutputStream(File outputDir, ChunkSink sink) {
        this.chunkReader = new ZipEntryParser();
        this.outputDir = outputDir;
        this.sink = sink;
    }

    /**
     * Rejects entry paths whose canonical form leaves baseDir, throwing IOException for an entry
     * such as ../x. The base gets a trailing separator first, so with base /out an entry resolving
     * to /output/x also fails the prefix test.
     */
    private static File resolveEntryFile(File baseDir, String entryPath) throws IOException {
        File outputFile = new File(baseDir, entryPath);
        String basePath = new File(baseDir, ".").getCanonicalPath();
        String targetPath = outputFile.getCanonicalPath();
        if (!targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
            throw new IOException("Entry is outside of the target directory: " + entryPath);
        }
        return outputFile;
    }

    @Override
    public final void write(int b) throws IOException {
        this.write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public final void write(byte[] b) throws IOException {
        this.write(b, 0, b.length);
    }

    @Override
    public void close() throws IOException {
        if (this.currentOutput != null) {
            this.currentOutput.close();
        }
        super.close();
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        while (len > 0) {
            // Headers are parsed only between entries. Once an inline entry sets writtenBytes this
            // test stays false, and every later byte goes to the sink.
            if (this.remainingBytes == 0L && writtenBytes == 0L) {
                int readLength;
                // A -1 from readEntry returns from this call at once.
                if ((readLength = this.chunkReader.readEntry(b, off, len)) == -1) {
                    return;
                }

                off += readLength;
                len -= readLength;
                // Inline entries send their data straight to the sink, and writtenBytes then holds
                // the next sink offset.
                if (((ParsedPathInfo) (this.currentChunk = this.chunkReader.finishEntry())).inline) {
                    this.remainingBytes = 0L;
                    this.sink.writeChunk(((ParsedPathInfo) this.currentChunk).data, 0, ((ParsedPathInfo) this.currentChunk).data.length);
                    writtenBytes = ((ParsedPathInfo) this.currentChunk).data.length;
                } else if (this.currentChunk.isEmpty() && !this.currentChunk.isDirectory()) {

                    // For this kind of entry only the header goes to the sink. The content is
                    // written to a new file, and the file's parent directories are created first.
                    this.sink.writeHeader(((ParsedPathInfo) this.currentChunk).data);
                    File outputFile = resolveEntryFile(this.outputDir, ((ParsedPathInfo) this.currentChunk).path);
                    outputFile.getParentFile().mkdirs();
                    this.remainingBytes = ((ParsedPathInfo) this.currentChunk).size;

                    this.currentOutput = new FileOutputStream(outputFile);
                } else {
                    this.sink.writeChunk(((ParsedPathInfo) this.currentChunk).data, 0, ((ParsedPathInfo) this.currentChunk).data.length);
                    this.remainingBytes = ((ParsedPathInfo) this.currentChunk).size;
                }
            }

            // entry content goes either straight into its own file or to the sink at its offset
            if (!this.currentChunk.isDirectory()) {
                int readLength;
                if (((ParsedPathInfo) this.currentChunk).inline) {
                    this.sink.writeAt(writtenBytes, b, off, len);
                    writtenBytes+=len;
                    readLength = len;
                } else if (this.currentChunk.isEmpty()) {
                    readLength = (int) Math.min(len, this.remainingBytes);
                    this.currentOutput.write(b, off, readLength);
                    this.remainingBytes -= readLength;

                    // The file is closed as soon as its last byte arrives; close() also closes the
                    // most recently opened stream.
                    if (this.remainingBytes == 0L) {
                        this.currentOutput.close();
                    }
                } else {
                    readLength = (int) Math.min(len, this.remainingBytes);
                    // Content lands right after the header. Example: with a 30-byte header, size
                    // 100 and 60 bytes remaining, this chunk starts at 30 + 100 - 60 = 70.
                    this.sink.writeAt(((ParsedPathInfo) this.currentChunk).data.length + ((ParsedPathInfo) this.currentChunk).size - this.remainingBytes, b, off, readLength);
                    this.remainingBytes -= readLength;
                }

                off += readLength;
                len -= readLength;
            }
        }
    }
}
