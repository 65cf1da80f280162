package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Data binding for a titled RecyclerView of items; it declares no bindable variable.
 */
public abstract class ContainerItemsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView containerItemsCard;
    @NonNull
    public final CustomFontTextView title;

    public ContainerItemsBinding(Object obj, View view, int i, RecyclerView recyclerView, CustomFontTextView customFontTextView) {
        super(obj, view, i);
        this.containerItemsCard = recyclerView;
        this.title = customFontTextView;
    }
}
