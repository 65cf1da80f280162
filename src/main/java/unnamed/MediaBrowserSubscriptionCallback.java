package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.NonNull;

import java.util.List;

public class MediaBrowserSubscriptionCallback<T extends EventCallback> extends SubscriptionCallbackBase<T>{
    public MediaBrowserSubscriptionCallback(T callback) {
        super(callback);
    }

    @Override
    public void onChildrenLoaded(@NonNull String str, List<MediaBrowser.MediaItem> list, @NonNull Bundle bundle) {
        // Sets the bundle's class loader before the callback reads it, so parcelable extras can be
        // unpacked; onError does the same.
        MediaSessionCompat.ensureClassLoader(bundle);
        super.callback.handleEventWithItems(str, list, bundle);
    }

    @Override
    public void onError(@NonNull String str, @NonNull Bundle bundle) {
        MediaSessionCompat.ensureClassLoader(bundle);
        super.callback.handleEvent(str, bundle);
    }
}
