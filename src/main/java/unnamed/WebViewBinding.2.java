package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for a layout whose only view with an id is a WebView.
 */
public abstract class WebViewBinding extends ViewDataBinding {

  @NonNull
  public final WebView webview;

  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }
}
