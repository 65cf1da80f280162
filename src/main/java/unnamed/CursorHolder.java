/*
 * Mutable holder for one Cursor, null until set; the marker constructor ignores its argument.
 */
package unnamed;

import android.database.Cursor;

import com.google.android.gms.dynamite.zzm;

public final class CursorHolder {

    public Cursor cursor = null;

    public CursorHolder() {
    }

    public CursorHolder(zzm marker) {
    }

}
