/*
 * Data binding for a layout whose root is a ConstraintLayout holding one CustomFontButton. It maps
 * the inflated views into an array and hands the button to the superclass. Rebinding is tracked
 * with one dirty-flag word, and since the layout has no bindable variables, executing bindings
 * only clears that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;

import com.qualevik.dmds.R;

public class ButtonLayoutBinding extends NextButtonBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1 right away.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // Maps the button's view id to slot 1 of the bindings array; slot 0 holds the root, cast
        // in the private constructor.
        sViewsWithIds.put(R.id.btnNext, 1);
    }

    public ButtonLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 2 as the array size: one slot for the root and one for the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ButtonLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomFontButton)bindings[1]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the root view's tag after mapping, then setRootTag records this binding on the
        // root.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id without storing anything, because the layout declares no
        // variables.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
