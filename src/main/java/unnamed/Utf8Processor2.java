/*
 * Abstract UTF-8 codec contract: encode an int or a char sequence into bytes, and decode a byte
 * range into a String.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzih;

public abstract class Utf8Processor2 {
    public abstract int encodeIntoBytes(int i, byte[] bArr, int i2, int i3);

    public abstract String decodeString(byte[] bArr, int i, int i2) throws zzih;

    public abstract int encodeCharSequence(CharSequence charSequence, byte[] bArr, int i, int i2);
}
