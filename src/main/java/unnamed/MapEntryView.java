/*
 * Map entry whose key is fixed at creation. Its value is read and written through the holder's
 * delegate map when one exists, and otherwise through the ValueArrayHolder's parallel key and
 * value arrays at a cached index.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzcz;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MapEntryView extends BaseMapEntry {
    public final ValueArrayHolder map;
    @NullableDecl
    public final Object key;
    public int index;

    public MapEntryView(ValueArrayHolder map, int index) {
        this.map = map;
        this.key = map.keyArray[index];
        this.index = index;
    }

    public final void refreshIndex() {
        // The cached index is reused only if it is not -1, is below the size and still holds the
        // key. Otherwise indexOf searches again, and the result may be -1.
        if (this.index == -1 || this.index >= this.map.size() || !zzcz.equal(this.key, map.keyArray[this.index])) {
            this.index = ValueArrayHolder.indexOf(this.map, this.key);
        }
    }

    @Override
    @NullableDecl
    public final Object getKey() {
        return this.key;
    }

    @Override
    @NullableDecl
    public final Object getValue() {
        Map delegate = this.map.delegateOrNull();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        this.refreshIndex();
        // A key that can no longer be found reads as null.
        return (this.index == -1) ? null : this.map.valueArray[this.index];
    }

    @Override
    public final Object setValue(Object value) {
        Map delegate = this.map.delegateOrNull();
        if (delegate != null) {
            return delegate.put(this.key, value);
        }

        this.refreshIndex();
        // If the key is gone, setValue puts it back through the holder and returns null as the old
        // value.
        if (this.index == -1) {
            this.map.put(this.key, value);
            return null;
        } else {
            Object result = this.map.valueArray[this.index];
            this.map.valueArray[this.index] = value;
            return result;
        }
    }
}
