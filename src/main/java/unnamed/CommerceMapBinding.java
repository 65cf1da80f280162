/*
 * Data-binding class for a layout with a single WebView, exposed as webViewCommerceMap. inflate
 * builds the layout's generated binding through the data-binding runtime with the default
 * component. The constructor stores the view once the base class has recorded the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CommerceMapBinding extends ViewDataBinding {
   @NonNull
   public final WebView webViewCommerceMap;

   public CommerceMapBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webViewCommerceMap) {
      super(_bindingComponent, _root, _localFieldCount);
      this.webViewCommerceMap = webViewCommerceMap;
   }

   @NonNull
   public static CommerceMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // The layout must be one whose generated binding extends this class, or the cast
      // throws.
      return (CommerceMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mapa_comercio, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
