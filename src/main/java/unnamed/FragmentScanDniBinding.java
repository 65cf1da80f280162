/*
 * Data binding for the scan layout. On construction it maps the root plus 24 views with ids into a
 * 25-slot array through sViewsWithIds, passes them by index to the VirtualCardBinding constructor,
 * and keeps the root ConstraintLayout for itself. No observed field triggers a rebind, and
 * executeBindings only clears mDirtyFlags, so binding work amounts to setting and clearing that
 * flag word under the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MacroFontButton;

public class FragmentScanDniBinding extends VirtualCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        sViewsWithIds.put(2131365237, 1);
        sViewsWithIds.put(2131365983, 2);
        sViewsWithIds.put(2131363066, 3);
        sViewsWithIds.put(2131362438, 4);
        sViewsWithIds.put(2131363955, 5);
        sViewsWithIds.put(2131364735, 6);
        sViewsWithIds.put(2131363058, 7);
        sViewsWithIds.put(2131366093, 8);
        sViewsWithIds.put(2131366094, 9);
        sViewsWithIds.put(2131366023, 10);
        sViewsWithIds.put(2131366024, 11);
        sViewsWithIds.put(2131364997, 12);
        sViewsWithIds.put(2131363947, 13);
        sViewsWithIds.put(2131363944, 14);
        sViewsWithIds.put(2131363937, 15);
        sViewsWithIds.put(2131363956, 16);
        sViewsWithIds.put(2131363260, 17);
        sViewsWithIds.put(2131363755, 18);
        sViewsWithIds.put(2131363766, 19);
        sViewsWithIds.put(2131365976, 20);
        sViewsWithIds.put(2131365961, 21);
        sViewsWithIds.put(2131362552, 22);
        sViewsWithIds.put(2131362558, 23);
        sViewsWithIds.put(2131363686, 24);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 1; any nonzero
     * value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentScanDniBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: index 0 holds the root, and 1 to 24 hold the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentScanDniBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots are cast to the widget types the superclass expects and passed by position, so the
        // sViewsWithIds indexes, this order, and the layout's widget types must agree, or the cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (MacroFontButton) bindings[22]
                , (MacroFontButton) bindings[23]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[3]
                , (Group) bindings[17]
                , (MacroFontButton) bindings[24]
                , (Guideline) bindings[18]
                , (Guideline) bindings[19]
                , (ImageView) bindings[15]
                , (ImageView) bindings[14]
                , (ImageView) bindings[13]
                , (ToggleButton) bindings[5]
                , (ImageView) bindings[16]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                , (ScrollView) bindings[1]
                , (CustomFontTextView) bindings[21]
                , (CustomFontTextView) bindings[20]
                , (CustomFontTextView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[9]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view, before
        // the first rebind is requested.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check is made under the same lock that guards every write to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is reported here, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a rebind does here; afterward hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
