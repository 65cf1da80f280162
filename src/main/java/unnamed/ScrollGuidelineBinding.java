/*
 * View binding for a layout with nine slots: the root ScrollView in slot 0 and eight views found
 * by id, passed to the base binding in its constructor order. It binds no variables, so it only
 * tracks a dirty flag. The constructor sets the flag, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

public class ScrollGuidelineBinding extends SuccessScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the array from mapBindings, from 1 to 8; slot 0 holds
        // the root. Each index must match the cast at that slot below.
        sViewsWithIds.put(2131363674, 1);
        sViewsWithIds.put(2131363675, 2);
        sViewsWithIds.put(2131363921, 3);
        sViewsWithIds.put(2131365973, 4);
        sViewsWithIds.put(R.id.txtMessage, 5);
        sViewsWithIds.put(2131365932, 6);
        sViewsWithIds.put(2131363684, 7);
        sViewsWithIds.put(2131363686, 8);
    }

    @NonNull
    public final ScrollView mboundView0;

    public ScrollGuidelineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array: the root plus the eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ScrollGuidelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order; for example, the text views in slots 5, 6
        // and 4 are passed in that order.
        super(bindingComponent, root, 0
                , (Guideline) bindings[1]
                , (Guideline) bindings[2]
                , (CustomFontButton) bindings[7]
                , (CustomFontButton) bindings[8]
                , (ImageView) bindings[3]
                , (CustomFontTextView) bindings[5]
                , (CustomFontTextView) bindings[6]
                , (CustomFontTextView) bindings[4]
        );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be found from
        // that view.
        setRootTag(root);
        // mDirtyFlags has been set to all ones by its initializer by now; invalidateAll sets it to
        // 1 and requests a rebind.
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
    public boolean setVariable(int variableId, @Nullable Object value) {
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
