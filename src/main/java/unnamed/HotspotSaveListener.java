/*
 * Receives a hotspot response, stores any hotspot array in multiprocess preferences, then always
 * reports the saved list to the callback, whether the call succeeded or failed.
 */
package unnamed;

import ar.bramevan.ApplicationContext;
import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.util.MultiprocessPreferences;

public class HotspotSaveListener implements ReceiptCallback {

    public final MacroAppCompatActivity.ResultCallback2 callback;

    public HotspotSaveListener(MacroAppCompatActivity.ResultCallback2 callback){
        this.callback = callback;
    }
    @Override
    public void onError(JsonObject tdxResponse) {
        // On error nothing is stored, and the callback gets whatever hotspots were saved earlier.
        callback.onResult(HotspotUtils.loadSavedHotspots());
    }

    @Override
    public void onReceiptReady(JsonObject tdxResponse) {
        JsonArray hotspots = tdxResponse.getJsonArray("hotspots");
        // A response with no hotspot array leaves the saved value unchanged instead of clearing
        // it.
        if(hotspots!=null){
            MultiprocessPreferences.getInstance(ApplicationContext.getAppContext()).putString("savedHotSpots",  hotspots.toString());
        }
        callback.onResult(HotspotUtils.loadSavedHotspots());
    }
}
