package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/**
 * An exclusive lock on a file in the app's files directory, usable across processes.
 */
public class CrossProcessLock {
    public static final String TAG = "CrossProcessLock";

    /**
     * The lock.
     */
    public final FileLock lock;

    /**
     * The open file.
     */
    public final FileChannel channel;

    /**
     * Creates a new lock reference.
     *
     * @param channel the open file
     * @param lock    the lock
     */
    public CrossProcessLock(final FileChannel channel, final FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /**
     * Attempts to create and acquire a new lock in the specified application context.
     *
     * @param context  the calling environment
     * @param lockName the lock's name
     * @return the acquired lock, if created and acquired successfully, <code>null</code> otherwise
     */
    public static CrossProcessLock acquire(final Context context, final String lockName) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        boolean keep = false;
        try {
            // The file is created if missing. Mode "rw" is needed because an exclusive lock
            // requires a writable channel.
            fileChannel = new RandomAccessFile(new File(context.getFilesDir(), lockName), "rw").getChannel();
            // Blocks until no other process holds the lock. A second overlapping lock from this
            // same process throws OverlappingFileLockException, which leads to null.
            fileLock = fileChannel.lock();
            keep = true;
        } catch (final IOException | Error | OverlappingFileLockException ignore) {
        }
        // Only a fully acquired lock is returned. On any failure, whatever was opened is released
        // and closed, and null is returned.
        if (keep) {
            return new CrossProcessLock(fileChannel, fileLock);
        }
        if (null != fileLock) {
            try {
                fileLock.release();
            } catch (final IOException ignore) {
            }
        }
        if (null != fileChannel) {
            try {
                fileChannel.close();
            } catch (final IOException ignore) {
            }
        }
        return null;
    }

    /**
     * Releases the lock.
     */
    public void release() {
        // The lock is released before its channel is closed. IOExceptions are swallowed, so this
        // never throws one.
        try {
            lock.release();
            channel.close();
        } catch (final IOException ignore) {
        }
    }
}
