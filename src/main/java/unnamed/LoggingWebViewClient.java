/*
 * WebView client that prints page start, page finish and navigation traces to standard output and
 * drives a LoadingView. The constructor turns off caching for the given WebView, enables DOM
 * storage, database storage and JavaScript, and clears its form data, SSL choices and cache.
 * Navigation requests are loaded by this client into the same view instead of being left to the
 * WebView.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("SetJavaScriptEnabled")
public final class LoggingWebViewClient extends WebViewClient {
    @NotNull
    public final LoadingView listener;
    /**
     * Public flag read on each page finish; while it is false, every finish calls showLoading.
     */
    public boolean finishing;

    public LoggingWebViewClient(@NotNull WebView webviewContainer, @NotNull LoadingView listener) {
        super();
        Intrinsics.checkNotNullParameter(webviewContainer, "webviewContainer");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // LOAD_NO_CACHE loads from the network instead of the cache, and clearCache(true) below
        // also removes disk cache files, so pages start without cached copies.
        webviewContainer.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webviewContainer.getSettings().setDatabaseEnabled(true);
        webviewContainer.getSettings().setDomStorageEnabled(true);
        webviewContainer.getSettings().setJavaScriptEnabled(true);
        webviewContainer.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webviewContainer.clearFormData();
        webviewContainer.clearSslPreferences();
        webviewContainer.clearCache(true);
    }

    @Override
    public void onPageFinished(@Nullable WebView view, @Nullable String url) {
        super.onPageFinished(view, url);
        // Only the finishing flag decides whether showLoading runs; the URL is logged either way.
        if (!this.finishing) {
            this.listener.showLoading();
        }

        String trace = "trace: pagefinish: ";
        String d = CommonHelpers.stringPlus(trace, url);
        System.out.println(d);
    }

    @Override
    public void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        String trace = "trace: pagestart: ";
        String d = CommonHelpers.stringPlus(trace, url);
        System.out.println(d);
    }

    @Override
    public boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable WebResourceRequest request) {
        StringBuilder sb = new StringBuilder();
        sb.append("trace: intento navegacion: ");
        Object url = request != null ? request.getUrl() : null;
        // Logs ---- when there is no request or its URL is null.
        sb.append(url == null ? "----" : url);
        String trace = sb.toString();
        System.out.println(trace);

        // With a request, hides the loading view and loads the request's URL into the view itself;
        // a null view still hides the loading view.
        if (request != null) {
            listener.hideLoading();
            if (view != null) {
                view.loadUrl(request.getUrl().toString());
            }

        }
        // Returning true tells the WebView the load was handled here, so the view shows only what
        // loadUrl requested; this holds even for a null request.
        return true;
    }

}
