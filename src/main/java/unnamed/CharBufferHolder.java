/*
 * Gives each thread its own 1024-char scratch array, created on that thread's first get and reused
 * afterwards.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible(emulated = true)
public final class CharBufferHolder {
    public static final ThreadLocal<char[]> DEST_TL = new ThreadLocal<char[]>() {
        @Override
        public char[] initialValue() {
            return new char[1024];
        }
    };
}
