/*
 * Request handler for "content" scheme URIs. canHandle matches on the scheme, and fetch opens the
 * URI through the context's content resolver, wrapping the stream as a disk-sourced result.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

public class ContentUriFetcher extends RequestHandler2 {
    public final Context context;

    public ContentUriFetcher(Context context) {
        this.context = context;
    }

    @Override public boolean canHandle(Request2 data) {
        return "content".equals(data.uri.getScheme());
    }

    @Override public RequestResult fetch(Request2 request, int networkPolicy) throws IOException {
        // The network policy argument is not consulted.
        return new RequestResult(IoStreams.source(context.getContentResolver().openInputStream(request.uri)), ImageLoader.LoadedFrom.DISK);
    }
}
