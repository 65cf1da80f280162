/*
 * Abstract binding for a layout that holds a Toolbar and a FrameLayout content slot. The
 * constructor forwards the component, the root view and the local field count to ViewDataBinding,
 * and keeps direct references to both child views so callers need no view lookups.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ContentToolbarBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentPlaceholder;
    @NonNull
    public final Toolbar toolbar;

    public ContentToolbarBinding(Object component, View view, int localFieldCount,
       FrameLayout contentPlaceholder,
       Toolbar toolbar) {
        super(component, view, localFieldCount);
        this.contentPlaceholder = contentPlaceholder;
        this.toolbar = toolbar;
    }
}
