/*
 * Routes play-from-URI requests from a media session to a wrapped callback: the extras bundle goes
 * through MediaSessionCompat.a first, and then the callback's r receives the uri and the same
 * extras.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.MediaSessionCompatApi23$Callback;

public class MediaCallbackWrapper<T extends MediaSessionCompatApi23$Callback> extends BaseCallbackWrapper<T> {
   public MediaCallbackWrapper(T callback) {
      super(callback);
   }

   @Override
   public void onPlayFromUri(Uri uri, Bundle extras) {
      MediaSessionCompat.a(extras);
      ((MediaSessionCompatApi23$Callback)this.callback).r(uri, extras);
   }
}
