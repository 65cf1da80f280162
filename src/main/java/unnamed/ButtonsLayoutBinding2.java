/*
 * Binds a layout with a ConstraintLayout root to eight child views found by id and passes them to
 * ResultScreenBinding; it declares no variables, so a rebind only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonsLayoutBinding2 extends ResultScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array returned by mapBindings; slot 0 is kept for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364218, 1);
        sViewsWithIds.put(2131364128, 2);
        sViewsWithIds.put(2131365875, 3);
        sViewsWithIds.put(2131365867, 4);
        sViewsWithIds.put(2131364209, 5);
        sViewsWithIds.put(2131362581, 6);
        sViewsWithIds.put(2131362576, 7);
        sViewsWithIds.put(2131362580, 8);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ButtonsLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 9 is the root slot plus the eight mapped ids; a new id would need both a new
        // entry and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ButtonsLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the superclass parameters, not slot order, so the first
        // argument is slot 7.
        super(bindingComponent, root, 0
                , (ar.bramevan.custom.widget.CustomFontButton) bindings[7]
                , (ar.bramevan.custom.widget.CustomFontButton) bindings[8]
                , (ar.bramevan.custom.widget.CustomFontButton) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (ar.bramevan.custom.widget.CustomFontTextView) bindings[4]
                , (ar.bramevan.custom.widget.CustomFontTextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field starts with every bit set; this replaces it with 0x1, and executeBindings
            // later resets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and ignores the value, as the layout has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
