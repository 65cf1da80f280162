package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of a ConstraintLayout that holds one WebView (id web_view_container_web_view);
 * WebViewContainerBinding is the concrete subclass that fills the view field.
 */
public abstract class AbstractWebViewContainerBinding extends ViewDataBinding {
    @NonNull
    public final WebView webViewContainerWebView;

    public AbstractWebViewContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webViewContainerWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webViewContainerWebView = webViewContainerWebView;
    }
}
