/*
 * Callback taking an asset pack name and its status code, and returning a status code.
 */
package unnamed;

import com.google.android.play.core.assetpacks.model.AssetPackStatus;

public interface AssetPackStatusListener {
  @AssetPackStatus
  public abstract int onAssetPackStatus(@AssetPackStatus int packStatus, String assetPackName);
}
