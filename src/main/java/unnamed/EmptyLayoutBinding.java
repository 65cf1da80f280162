/*
 * Data-binding class for a layout with no bound views, inflated from fragment_empty_tab.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding extends ViewDataBinding {
    public EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation goes through inflateInternal with DataBindingUtil's default component, and the
        // result is cast to this type.
        return (EmptyLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_empty_tab, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
