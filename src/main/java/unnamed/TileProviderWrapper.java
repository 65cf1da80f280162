/*
 * Adapts a TileProvider to the zzag base type by passing each getTile call's three int arguments
 * to it unchanged and returning its Tile.
 */
package unnamed;

import com.google.android.gms.internal.maps.zzag;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

public final class TileProviderWrapper extends zzag {
    public final TileProvider tileProvider;

    public TileProviderWrapper(TileProvider tileProvider2) {
        this.tileProvider = tileProvider2;
    }

    @Override
    public final Tile getTile(int i, int i2, int i3) {
        return this.tileProvider.getTile(i, i2, i3);
    }
}
