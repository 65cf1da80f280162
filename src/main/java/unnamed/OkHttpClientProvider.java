/*
 * Builds one OkHttpClient with a disk cache in the default cache directory, sized by CacheUtils
 * for that directory, and keeps both the client and the cache the client reports.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import java.io.File;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements HttpClientFactory {

    public boolean sharedClient;
    @VisibleForTesting public final Call.Factory client;
    public final Cache cache;

    public OkHttpClientProvider(Context context) {
        final File cacheDirectory = CacheUtils.createDefaultCacheDir(context);
        final long cacheSize = CacheUtils.calculateDiskCacheSize(cacheDirectory);

        final OkHttpClient okHttpClient = new OkHttpClient.Builder().cache(new Cache(cacheDirectory, cacheSize)).build();
        // sharedClient is true only while the client is being assigned, and it ends false once
        // construction completes.
        sharedClient = true;
        client = okHttpClient;

        cache = ((OkHttpClient) client).cache();
        sharedClient = false;
    }
}
