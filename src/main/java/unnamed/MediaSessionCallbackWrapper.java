/*
 * Adapts the media-session prepare callbacks onto a wrapped callback object. Each prepare method
 * forwards its arguments to one method of the wrapped object. The three methods that take extras
 * first pass the Bundle to MediaSessionCompat.a.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.MediaSessionCompatApi24;

public class MediaSessionCallbackWrapper<T extends MediaSessionCompatApi24.Callback>
extends MediaCallbackWrapper<T> {

    public MediaSessionCallbackWrapper(T toBeWrapped) {
        super(toBeWrapped);
    }

    @Override
    public void onPrepare() {
        callback.j();
    }

    @Override
    public void onPrepareFromMediaId(String mediaId, Bundle extras) {
        MediaSessionCompat.a(extras);
        // The Bundle forwarded here is the same object that was just passed to
        // MediaSessionCompat.a.
        callback.g(mediaId, extras);
    }

    @Override
    public void onPrepareFromSearch(String query, Bundle extras) {
        MediaSessionCompat.a(extras);
        callback.q(query, extras);
    }

    @Override
    public void onPrepareFromUri(Uri uri, Bundle extras) {
        MediaSessionCompat.a(extras);
        callback.k(uri, extras);
    }
}
