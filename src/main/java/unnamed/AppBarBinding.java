/*
 * Data-binding class holding the app bar layout and toolbar of its layout. The constructor hands
 * the binding component, root view and local field count to ViewDataBinding and keeps both views.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final Toolbar toolbar;

    public AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.toolbar = toolbar;
    }


}
