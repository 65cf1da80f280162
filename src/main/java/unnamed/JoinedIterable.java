/*
 * Iterable whose iterator is obtained anew on each call from the held joiner and separator through
 * zzx.zze; toString walks that iterator to render the elements as a bracketed list.
 */
package unnamed;

import com.google.android.gms.internal.common.zzq;
import com.google.android.gms.internal.common.zzx;

import java.io.IOException;
import java.util.Iterator;

public final class JoinedIterable implements Iterable {
    public final zzx joiner;
    public final CharSequence separator;

    @Override
    public final String toString() {
        // The builder starts with '['; with no elements only the closing ']' is appended after it.
        Appendable appendable = CommonHelpers.newBuilderWithChar('[');
        Iterator iterator = iterator();
        try {
            if (iterator.hasNext()) {
                // Each element is converted by zzq.zza before appending, and ", " is placed
                // between consecutive elements, never before the first.
                appendable.append(zzq.zza(iterator.next(), ", "));
                while (iterator.hasNext()) {
                    appendable.append(", ");
                    appendable.append(zzq.zza(iterator.next(), ", "));
                }
            }
            appendable.append(']');
            return appendable.toString();
        } catch (IOException e) {
            // Appendable declares IOException; here it is rethrown as AssertionError instead of
            // being handled.
            throw new AssertionError(e);
        }
    }

    public JoinedIterable(zzx value, CharSequence separator2) {
        this.joiner = value;
        this.separator = separator2;
    }

    @Override
    public final Iterator iterator() {
        return zzx.zze(this.joiner, this.separator);
    }
}
