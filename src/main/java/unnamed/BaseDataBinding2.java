package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Data-binding class for the autodebit activity: the app bar with its toolbar and the container
 * that hosts the navigation fragment. The activity binds it with DataBindingUtil.setContentView.
 */
public abstract class BaseDataBinding2 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final FragmentContainerView hostFragmentContainer;
    @NonNull
    public final Toolbar toolbar;

    public BaseDataBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, FragmentContainerView hostFragmentContainer, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.hostFragmentContainer = hostFragmentContainer;
        this.toolbar = toolbar;
    }
}
