/*
 * Base data-binding class for a layout that shows a reference's code and value inside a section
 * container. It keeps the three views as final fields. It leaves setReference, the way the
 * bindable mReference variable is supplied, to a subclass.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.communication.services.common.entities.Reference;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class ReferenceDetailBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontTextView paidreferenceCode;
    @NonNull
    public final CustomFontTextView paidreferenceValue;
    @NonNull
    public final LinearLayout referenceSectionDetail;
    /**
     * Null until set.
     */
    @Bindable
    public Reference mReference;

    /**
     * The views arrive already resolved from the inflated root. Unlike the check detail binding,
     * no nested binding is registered here.
     */
    public ReferenceDetailBinding(Object bindingComponent, View root, int localFieldCount, CustomFontTextView paidreferenceCode, CustomFontTextView paidreferenceValue, LinearLayout referenceSectionDetail) {
        super(bindingComponent, root, localFieldCount);
        this.paidreferenceCode = paidreferenceCode;
        this.paidreferenceValue = paidreferenceValue;
        this.referenceSectionDetail = referenceSectionDetail;
    }

    public abstract void setReference(@Nullable Reference reference);
}
