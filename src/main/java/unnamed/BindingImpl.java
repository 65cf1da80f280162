/*
 * Binds a layout that has no variables. mapBindings collects the root ConstraintLayout and five
 * child views into an array, and the constructor passes them to the superclass. A single dirty bit
 * is then tracked: the constructor marks the binding dirty and requests a rebind, and
 * executeBindings only clears the flags because nothing is copied into the views. The methods that
 * read or write mDirtyFlags do so inside synchronized(this).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public class BindingImpl extends TicketConfirmationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; slot 0 is the root view and
        // has no entry here.
        sViewsWithIds.put(2131363915, 1);
        sViewsWithIds.put(2131364775, 2);
        sViewsWithIds.put(2131365444, 3);
        sViewsWithIds.put(2131363693, 4);
        sViewsWithIds.put(2131363698, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the root at index 0 plus the five ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Child views are taken from the bindings slots in the order the superclass constructor
        // expects, so slots 4, 5, 1, 2, 3 go in that sequence.
        super(bindingComponent, root, 0
        , (CustomFontButton) bindings[4]
        , (CustomFontButton) bindings[5]
        , (ImageView) bindings[1]
        , (CustomFontTextView) bindings[2]
        , (CustomFontTextView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and setting it alone is enough to make
                // hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the value and reports success for every id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated, so running the bindings only resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
