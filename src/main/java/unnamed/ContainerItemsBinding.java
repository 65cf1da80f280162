/*
 * A data-binding holder for a layout with a titled list. It exposes the RecyclerView and title
 * text view it is built with as non-null final fields, and leaves the rest to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class ContainerItemsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView containerItemsCard;
    @NonNull
    public final CustomFontTextView title;

    /**
     * The two views are stored as given and never replaced, so callers must pass the views already
     * found in the layout.
     */
    public ContainerItemsBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, CustomFontTextView customFontTextView) {
        super(bindingComponent, view, localFieldCount);
        this.containerItemsCard = recyclerView;
        this.title = customFontTextView;
    }
}
