/*
 * Wires the adhesion slide's views from the inflated layout into the base binding and keeps only a
 * minimal dirty-flag cycle. Views are found by id through sViewsWithIds and handed to the base
 * constructor by slot index. Construction marks the binding dirty and requests a rebind.
 * executeBindings only clears the flag, because nothing in the layout is bound to an expression.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.R;

/**
 * Binding of the MODO adhesion slide for a customer without MODO (no_modo_adhesion_dialog_fragment):
 * its subtitles, the button that starts the adhesion and the close button. It binds no variables:
 * the fragment sets the texts and listeners itself.
 */
public class NoModoAdhesionDialogFragmentBindingImpl extends NoModoAdhesionDialogFragmentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slot numbers 1 to 5 are the indexes that the private constructor casts out of the
        // bindings array, and slot 0 is the root, so changing a number here needs the same change
        // there.
        sViewsWithIds.put(R.id.subtitle, 1);
        sViewsWithIds.put(R.id.subtitle2, 2);
        sViewsWithIds.put(R.id.subtitle3, 3);
        sViewsWithIds.put(R.id.btnValidate, 4);
        sViewsWithIds.put(R.id.close, 5);
    }

    public NoModoAdhesionDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NoModoAdhesionDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[4], (View) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to set, and clearing the flag is what makes hasPendingBindings turn
        // false after the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
