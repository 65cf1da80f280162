/*
 * Data-binding class for the fragment_hub_promos layout, exposing that layout's WebView as
 * webViewHubPromos.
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

public abstract class HubPromosBinding extends ViewDataBinding {

    @NonNull
    public final WebView webViewHubPromos;

    public HubPromosBinding(Object bindingComponent, View view, int localFieldCount, WebView webView) {
        super(bindingComponent, view, localFieldCount);
        this.webViewHubPromos = webView;
    }

    @NonNull
    public static HubPromosBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates fragment_hub_promos with the default binding component. When attachToParent is
        // true, the root is attached to viewGroup. The cast requires that the binding generated
        // for this layout is a HubPromosBinding.
        return (HubPromosBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_hub_promos, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
