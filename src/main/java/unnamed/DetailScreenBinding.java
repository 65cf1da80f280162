/*
 * Data-binding class for a layout with no bound variables or expressions. It finds sixteen views
 * once and hands them to the ProcessAdhesionBinding superclass as typed fields. The static id
 * table tells ViewDataBinding.mapBindings which slot of the bindings array each view with an id
 * goes into, and slot 0 holds the root ConstraintLayout. The dirty flags are the only changing
 * state: invalidateAll sets them and executeBindings clears them without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;
import com.google.android.material.appbar.AppBarLayout;

public class DetailScreenBinding extends ProcessAdhesionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, then becomes 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final ConstraintLayout mboundView0;

    // Maps view ids to their index in the bindings array
    static {
        // Slots start at 1 because slot 0 is kept for the root, which has no entry here. The table
        // fills slots 1 to 15.
        sViewsWithIds.put(2131362383, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(2131365236, 3);
        sViewsWithIds.put(2131364188, 4);
        sViewsWithIds.put(2131365827, 5);
        sViewsWithIds.put(2131365818, 6);
        sViewsWithIds.put(2131365890, 7);
        sViewsWithIds.put(2131365884, 8);
        sViewsWithIds.put(2131365810, 9);
        sViewsWithIds.put(2131365831, 10);
        sViewsWithIds.put(2131365808, 11);
        sViewsWithIds.put(2131365855, 12);
        sViewsWithIds.put(2131365853, 13);
        sViewsWithIds.put(2131362667, 14);
        sViewsWithIds.put(2131362606, 15);
    }

    public DetailScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array: the root plus the fifteen ids in sViewsWithIds. It
        // must grow if an id is added to the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private DetailScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that id in the layout, or construction throws
        // ClassCastException. Arguments follow the superclass constructor's order, not slot order,
        // so check both tables when editing.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (CustomFontButton) bindings[15]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[4]
                , (ScrollView) bindings[3]
                , (Toolbar) bindings[2]
                , (CustomFontTextView) bindings[11]
                , (CustomFontTextView) bindings[9]
                , (CustomFontTextView) bindings[6]
                , (CustomFontTextView) bindings[5]
                , (CustomFontTextView) bindings[10]
                , (CustomFontTextView) bindings[13]
                , (CustomFontTextView) bindings[12]
                , (CustomFontTextView) bindings[8]
                , (CustomFontTextView) bindings[7]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag on the slot-0 view, and setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // hasPendingBindings and executeBindings read and clear the same flags under this lock.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags can only be nonzero before the first executeBindings or after
            // invalidateAll, which sets them to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every variable id, but nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; with no expressions there are no views to update.
            mDirtyFlags = 0;
        }
    }
}
