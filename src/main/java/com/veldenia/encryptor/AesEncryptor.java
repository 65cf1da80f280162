/*
 * Base AES/GCM decryptor for a segmented format. The data starts with the "ENCR" header, then a
 * segment count and a segment size as big-endian ints, then the segments. Each segment opens with
 * the cipher parameters that the subclass's createCipher reads, followed by ciphertext. decrypt
 * loads the key once through loadKey, decrypts every segment on its own pool thread, then joins
 * the plaintexts in segment order. Subclasses supply key loading and per-segment parameter
 * parsing, and write their own parcel fields after keyAlias.
 */
package com.veldenia.encryptor;

import android.os.Parcel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;

import org.apache.commons.io.IOUtils;

public abstract class AesEncryptor implements Encryptor
{
    public static final String PRNG_ALGORITHM = "SHA1PRNG";
    public static final String CIPHER_TRANS = "AES/GCM/NoPadding";
    /**
     * Buffer size for copying each segment's decrypted stream.
     */
    public static final int BUFFER_SIZE = 32768;

    public String keyAlias;

    public AesEncryptor(String keyAlias) {
        this.keyAlias = keyAlias;
    }

    @Override
    public byte[] getHeader() {
        return new byte[] { (byte)'E', (byte)'N', (byte)'C', (byte)'R' };
    }

    @Override
    public byte[] decrypt(byte[] data) throws GeneralSecurityException, IOException {
        // Empty input is treated as empty plaintext and is not checked for a header.
        if (data.length == 0) {
            return new byte[0];
        }

        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        byte[] header = new byte[4];
        in.read(header);
        // Any input without the four-byte marker is rejected with IllegalArgumentException.
        if (!Arrays.equals(header, new byte[] { (byte)'E', (byte)'N', (byte)'C', (byte)'R' })) {
            throw new IllegalArgumentException("data not encrypted");
        } else {
            final int nsegments = in.readInt();
            final int segmentSize = in.readInt();
            // Header plus the two ints makes this 12 bytes.
            final int metadataSize = data.length - in.available();

            final AtomicReference<Throwable> failure = new AtomicReference<>();
            // The list is pre-filled with nulls so that each task can set its own index.
            final List<byte[]> results = new ArrayList<>(Collections.nCopies(nsegments, (byte[])null));
            // With core and max both equal to nsegments and a SynchronousQueue, every submitted
            // task gets its own thread. A count of zero makes this constructor throw
            // IllegalArgumentException.
            ThreadPoolExecutor threadPool = new ThreadPoolExecutor(nsegments, nsegments, 1, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
            // Loaded once on the calling thread, and the same key is shared by all tasks.
            final SecretKey key = loadKey();
            // Each segment is decrypted on its own thread; the last one takes the remaining bytes.
            for (int i = 0; i < nsegments; ++i) {
                final int index = i;
                final int offset = metadataSize + i * segmentSize;
                // Example: with 100 bytes, 3 segments and a size of 30, the offsets are 12, 42 and
                // 72, and the lengths are 30, 30 and 28.
                final int length = (i == (nsegments - 1)) ? data.length - offset : segmentSize;
                threadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data, offset, length));
                            Cipher cipher = createCipher(CIPHER_TRANS, key, in);
                            CipherInputStream cipherIn = new CipherInputStream(in, cipher);

                            ByteArrayOutputStream decryptedStream = new ByteArrayOutputStream();
                            IOUtils.copy(cipherIn, decryptedStream, BUFFER_SIZE);

                            byte[] decryptedData = decryptedStream.toByteArray();
                            synchronized(results) {
                                results.set(index, decryptedData);
                            }
                        }
                        catch (Exception e) {
                            // Only the most recent failure is kept; the others are lost.
                            failure.set(e);
                        }
                    }
                });
            }

            try {
                threadPool.shutdown();
                // Blocks until every task has finished, so results is complete before it is read.
                threadPool.awaitTermination(Integer.MAX_VALUE, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (failure.get() != null) {
                // Wraps the stored failure in a RuntimeException, so GeneralSecurityException and
                // IOException do not reach the caller as themselves.
                throw new RuntimeException(failure.get());
            }

            ByteArrayOutputStream decryptedStream = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(decryptedStream);
            for (byte[] segmentData: results) {
                out.write(segmentData);
            }

            return decryptedStream.toByteArray();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public abstract SecretKey loadKey() throws GeneralSecurityException, IOException;

    public abstract Cipher createCipher(String transformation, SecretKey key, DataInputStream in) throws GeneralSecurityException, IOException;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Subclasses call this first and then append their own fields.
        out.writeString(keyAlias);
    }

    public AesEncryptor(Parcel in) {
        keyAlias = in.readString();
    }
}
