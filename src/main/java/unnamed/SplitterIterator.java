/*
 * An iterator over a character sequence that also keeps the ServiceHolder it belongs to.
 */
package unnamed;

import com.google.android.gms.internal.common.zzx;

public final class SplitterIterator extends SplittingIterator {
    public final ServiceHolder splitter;
    
    public SplitterIterator(final ServiceHolder splitter, final zzx zzx, final CharSequence charSequence) {

        // The zzx value and the text go straight to the base splitting iterator.
        super(zzx, charSequence);

        this.splitter = splitter;
    }
}
