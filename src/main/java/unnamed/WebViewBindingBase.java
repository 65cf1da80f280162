package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for a layout whose only view with an id is a WebView (fragment_webview;
 * WebViewBinding3 is the concrete subclass).
 */
public abstract class WebViewBindingBase extends ViewDataBinding {

  @NonNull
  public final WebView webview;

  public WebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static WebViewBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_webview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
