/*
 * Keeps one shared instance in EMPTY, built on EmptyMaps.EMPTY, so callers can reuse it instead of
 * constructing another.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzef;
import com.google.android.gms.internal.vision.zzem;

public final class EmptyObjectMap extends zzem<Object, Object> {
    public static final EmptyObjectMap EMPTY = new EmptyObjectMap();

    public EmptyObjectMap() {
        super((zzef) EmptyMaps.EMPTY, 0, null);
    }
}
