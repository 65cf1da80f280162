/*
 * Data-binding class for a result layout. It finds six views by id in one pass and passes five of
 * them to the FadLayoutBinding base: two buttons, an image and two text views. The root
 * ConstraintLayout is kept here. With no variables or observed fields, the binding methods only
 * set and clear a dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;

public class ResultPanelBinding extends FadLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 1 to 5; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    public ResultPanelBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 6 is the array size: the root plus the five mapped ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private ResultPanelBinding(DataBindingComponent component, View root, Object[] binding) {
        // The buttons sit in slots 4 and 5 but come first in the base constructor. The casts must
        // match the view types at those ids.
        super(component, root, 0, (CustomFontButton) binding[4], (CustomFontButton) binding[5], (ImageView) binding[1], (TextView) binding[2], (TextView) binding[3]);
        // -1 marks everything dirty until invalidateAll sets the flag to 1.
        mDirtyFlags = -1;
        mboundView0 = (ConstraintLayout) binding[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings first runs, since the constructor calls
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, @Nullable Object object, int fieldId) {
        // No observed fields exist, so no change is reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Accepts any variable id without storing anything.
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364120, 1);
        sViewsWithIds.put(2131365847, 2);
        sViewsWithIds.put(2131365878, 3);
        sViewsWithIds.put(2131362563, 4);
        sViewsWithIds.put(2131362564, 5);
    }
}
