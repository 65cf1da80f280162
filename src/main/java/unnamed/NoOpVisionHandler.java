/*
 * Subclass of zzbi, built with null, null, null, false, whose only override always throws
 * NoSuchMethodError.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzbi;

public final class NoOpVisionHandler extends zzbi {
    @Override
    public final Object zza(final Object o) {
        throw new NoSuchMethodError();
    }

    protected NoOpVisionHandler() {
        super(null, null, null, false);
    }
}
