/*
 * Sets up a WebView in its constructor and follows its page events. It exposes a NativeShareBridge
 * to page scripts under the name Android. It enables JavaScript, DOM storage, the database and
 * script-opened windows, and keeps the listener to call when a page finishes. Every page start,
 * page finish and navigation attempt is printed to standard output.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("SetJavaScriptEnabled")
public final class TracingWebViewClient extends WebViewClient {
    @NotNull
    public final PageListener listener;

    public TracingWebViewClient(@NotNull WebView webviewContainer, @NotNull PageListener listener) {
        super();
        Intrinsics.checkNotNullParameter(webviewContainer, "webviewContainer");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // The bridge is built from the WebView's own context.
        Context context = webviewContainer.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        
        webviewContainer.addJavascriptInterface((Object)(new NativeShareBridge(context)), "Android");
        webviewContainer.getSettings().setDatabaseEnabled(true);
        webviewContainer.getSettings().setDomStorageEnabled(true);
        webviewContainer.getSettings().setJavaScriptEnabled(true);
        webviewContainer.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    public void onPageFinished(@Nullable WebView view, @Nullable String url) {
        super.onPageFinished(view, url);
        listener.onPageFinished();
        final String hola = "trace: pagefinish: " + url;
        System.out.println(hola);
    }

    @Override
    public void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        final String hola = "trace: pagestart: " + url;
        System.out.println(hola);
    }

    @Override
    public boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable WebResourceRequest request) {
        // A null request is logged as ---- and loads nothing.
        Object url = request != null ? request.getUrl() : null;
        final String hola = "trace: intento navegacion: " + (url == null ? "----" : url);
        System.out.println(hola);
        if (request != null) {
            if (view != null) {
                // Each navigation is loaded by hand in the same view with the request's headers,
                // and returning true stops the WebView's own handling of it.
                view.loadUrl(request.getUrl().toString(), request.getRequestHeaders());
            }
        }
        return true;
    }
}
