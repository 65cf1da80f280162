/*
 * View binding for a layout with twelve slots: the root in slot 0 and eleven views found by id,
 * passed to the base binding in its constructor order. It binds no variables, so it only tracks a
 * dirty flag. The constructor sets the flag, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import butterknife.R;

public class RechargeLayoutBinding extends RechargeMenuBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the array from mapBindings, from 1 to 11; slot 0 is the
        // root. Each index must match the cast at that slot below.
        sViewsWithIds.put(2131365092, 1);
        sViewsWithIds.put(2131363779, 2);
        sViewsWithIds.put(2131364200, 3);
        sViewsWithIds.put(2131363911, 4);
        sViewsWithIds.put(2131364775, 5);
        sViewsWithIds.put(2131363783, 6);
        sViewsWithIds.put(2131363907, 7);
        sViewsWithIds.put(2131364191, 8);
        sViewsWithIds.put(2131365528, 9);
        sViewsWithIds.put(R.id.text2, 10);
        sViewsWithIds.put(2131363701, 11);
    }

    public RechargeLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array: the root plus the eleven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RechargeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other slots, the root ConstraintLayout in slot 0 is passed to the base
        // binding as its ninth view rather than kept in a field here.
        super(bindingComponent, root, 0
                , (CustomFontButton) bindings[11]
                , (Guideline) bindings[2]
                , (Guideline) bindings[6]
                , (CardView) bindings[7]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[3]
                , (CustomFontTextView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[1]
                , (CustomFontTextView) bindings[9]
                , (LinearLayout) bindings[10]
        );
        this.rechargeLayout.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be found from
        // that view.
        setRootTag(root);
        // The mDirtyFlags initializer has already set all bits by now; invalidateAll sets the flag
        // to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing bindings only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction, and after any invalidateAll, until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
