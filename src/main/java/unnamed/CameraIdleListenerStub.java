/*
 * Wraps a GoogleMap.OnCameraIdleListener as a zzo subclass, so that each onCameraIdle call it
 * receives goes straight to that listener.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzo;

public final class CameraIdleListenerStub
  extends zzo
{
  public final GoogleMap.OnCameraIdleListener listener;
  
  public CameraIdleListenerStub(GoogleMap.OnCameraIdleListener paramOnCameraIdleListener)
  {
    listener = paramOnCameraIdleListener;
  }
  
  @Override
  public final void onCameraIdle()
  {
    listener.onCameraIdle();
  }
}
