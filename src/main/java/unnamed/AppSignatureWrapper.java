/*
 * Holds a 25-byte value with its Arrays.hashCode and compares itself with any zzz object. The
 * comparison checks zzc against the stored hash first, then unwraps the byte array that the other
 * side returns from zzd. Subclasses supply the bytes through getBytes. The hash comes from the
 * constructor's array, so getBytes must return that same content or equals and hashCode will
 * disagree.
 */
package unnamed;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzy;
import com.google.android.gms.common.internal.zzz;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class AppSignatureWrapper extends zzy {
    public final int hash;

    public AppSignatureWrapper(byte[] bytes) {
        // checkArgument throws IllegalArgumentException for any array whose length is not exactly
        // 25.
        Preconditions.checkArgument(bytes.length == 25);
        this.hash = Arrays.hashCode(bytes);
    }

    /**
     * Each char maps to one byte. Every Java platform must support ISO-8859-1, so the
     * AssertionError marks a case the runtime is not expected to reach.
     */
    public static byte[] getIso88591Bytes(String text) {
        try {
            return text.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public abstract byte[] getBytes();

    @Override
    public final boolean equals(@Nullable Object other) {
        if (other != null && other instanceof zzz) {
            try {
                zzz that = (zzz) other;
                // Comparing the int hash first rejects most non-matching objects before any byte
                // array is fetched or unwrapped.
                if (that.zzc() != this.hash) {
                    return false;
                }

                IObjectWrapper wrapper = that.zzd();
                if (wrapper == null) {
                    return false;
                }

                byte[] otherBytes = (byte[]) ObjectWrapper.unwrap(wrapper);
                return Arrays.equals(this.getBytes(), otherBytes);
            } catch (RemoteException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final IObjectWrapper zzd() {
        return ObjectWrapper.wrap(this.getBytes());
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final int zzc() {
        return this.hash;
    }
}
