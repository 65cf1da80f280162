/*
 * Data-binding implementation for a layout with a ConstraintLayout root. mapBindings fills a
 * sixteen-slot array from the view tree, placing each view listed in sViewsWithIds at its slot,
 * and the private constructor casts those slots into the fifteen typed views the superclass holds.
 * No variables or observed fields are bound, so a rebind does no view work and only resets the
 * pending flag.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.R;

public class GoToManagerBindingImpl extends GoToManagerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the slots run from 1 to 15, and
        // slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363748, 1);
        sViewsWithIds.put(2131363745, 2);
        sViewsWithIds.put(2131363740, 3);
        sViewsWithIds.put(2131362953, 4);
        sViewsWithIds.put(2131363749, 5);
        sViewsWithIds.put(2131363746, 6);
        sViewsWithIds.put(2131363750, 7);
        sViewsWithIds.put(2131363747, 8);
        sViewsWithIds.put(2131364258, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(2131363340, 11);
        sViewsWithIds.put(2131363890, 12);
        sViewsWithIds.put(2131365429, 13);
        sViewsWithIds.put(2131365430, 14);
        sViewsWithIds.put(2131362578, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GoToManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the fifteen registered ids, and it must change with the list
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private GoToManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: the first,
        // bindings[15], is the view registered for slot 15, a CustomFontButton. A type mismatch at
        // any slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (ar.bramevan.custom.widget.CustomFontButton) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (ar.bramevan.custom.widget.CustomFontTextView) bindings[13]
            , (ar.bramevan.custom.widget.CustomFontTextView) bindings[14]
            , (ar.bramevan.custom.widget.CustomFontTextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; it keeps hasPendingBindings true until executeBindings
                // runs.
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
        // Accepts any variable id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
