/*
 * Data-binding base class for a layout holding a toolbar and a frame-layout content placeholder.
 * It passes the binding component, root view and field count to ViewDataBinding and keeps both
 * views.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ContentToolbarBinding2 extends ViewDataBinding
{
    @NonNull
    public final FrameLayout contentPlaceholder;
    @NonNull
    public final Toolbar toolbar;

    public ContentToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentPlaceholder,
                                  Toolbar toolbar)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentPlaceholder = contentPlaceholder;
        this.toolbar = toolbar;
    }
}
