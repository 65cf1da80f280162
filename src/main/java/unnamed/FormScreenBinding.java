/*
 * Data-binding class for a form layout with no variables or expressions. It finds ten views once,
 * including two spinners, a text input layout and an edit field, and hands them to the
 * AutodebitAdvancedSearchBinding superclass as typed fields. mapBindings uses the static id table
 * to place each view with an id in its slot, and slot 0 holds the root ConstraintLayout. The dirty
 * flags are the only changing state: invalidateAll sets them and executeBindings clears them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import com.qualevik.dmds.R;
import com.google.android.material.appbar.AppBarLayout;

public class FormScreenBinding extends AutodebitAdvancedSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at first, then replaced by 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final ConstraintLayout mboundView0;

    // Maps view ids to their index in the bindings array
    static {
        // Slots run from 1 to 9 here; slot 0 is left for the root, which has no entry in the
        // table.
        sViewsWithIds.put(2131362383, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(2131365236, 3);
        sViewsWithIds.put(2131365826, 4);
        sViewsWithIds.put(2131365351, 5);
        sViewsWithIds.put(2131365349, 6);
        sViewsWithIds.put(2131365641, 7);
        sViewsWithIds.put(2131363481, 8);
        sViewsWithIds.put(2131362623, 9);
    }

    public FormScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers the root plus the nine table entries, so adding an id means raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FormScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match each id's view type in the layout. Arguments follow the superclass
        // constructor's order, so slot numbers appear out of sequence.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (CustomFontButton) bindings[9]
                , (EditText) bindings[8]
                , (ScrollView) bindings[3]
                , (MaterialSpinner) bindings[6]
                , (MaterialSpinner) bindings[5]
                , (CustomTextInputLayout) bindings[7]
                , (Toolbar) bindings[2]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first rebind pass even though nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings runs after construction or after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
