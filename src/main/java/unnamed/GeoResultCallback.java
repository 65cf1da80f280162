/*
 * Holds a GeoActivity, a list of items and a title until a result arrives, then passes all three
 * with the result, cast to ArrayList, to the activity's displayMarkers; a result of another type
 * makes the cast throw.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.geo.GeoActivity;

import java.util.ArrayList;
import java.util.List;

public final class GeoResultCallback implements MacroAppCompatActivity.ResultCallback2 {
    public final String title;
    public final List items;
    public final GeoActivity activity;

    public GeoResultCallback(GeoActivity activity, List items, String title) {
        this.activity = activity;
        this.items = items;
        this.title = title;
    }

    @Override
    public final void onResult(Object result) {
        this.activity.displayMarkers(this.items, this.title, (ArrayList)result);
    }
}
