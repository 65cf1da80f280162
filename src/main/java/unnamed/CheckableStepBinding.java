/*
 * View binding for a layout with twenty slots: the root ConstraintLayout plus nineteen views found
 * by id, handed to the base binding in its constructor order. It binds no variables or observable
 * fields, so its binding work is only a dirty flag. The constructor sets the flag, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import butterknife.R;

public class CheckableStepBinding extends CheckableStepBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for
        // the root, so the indexes run from 1 to 19. Each index must match the cast used for that
        // slot in the private constructor.
        sViewsWithIds.put(2131363748, 1);
        sViewsWithIds.put(2131363745, 2);
        sViewsWithIds.put(2131363740, 3);
        sViewsWithIds.put(2131362953, 4);
        sViewsWithIds.put(2131362909, 5);
        sViewsWithIds.put(2131362578, 6);
        sViewsWithIds.put(2131364259, 7);
        sViewsWithIds.put(2131363843, 8);
        sViewsWithIds.put(2131363845, 9);
        sViewsWithIds.put(2131363749, 10);
        sViewsWithIds.put(2131363746, 11);
        sViewsWithIds.put(2131363844, 12);
        sViewsWithIds.put(2131363846, 13);
        sViewsWithIds.put(2131364258, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(2131363340, 16);
        sViewsWithIds.put(2131365429, 17);
        sViewsWithIds.put(2131365431, 18);
        sViewsWithIds.put(2131365430, 19);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    public CheckableStepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the length of the bindings array: the root in slot 0 plus the 19 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private CheckableStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, the button
        // in slot 6 is passed first.
        super(bindingComponent, root, 0
                , (CustomFontButton) bindings[6]
                , (CheckBox) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[16]
                , (Guideline) bindings[3]
                , (Guideline) bindings[2]
                , (Guideline) bindings[11]
                , (Guideline) bindings[1]
                , (Guideline) bindings[10]
                , (ImageView) bindings[8]
                , (ImageView) bindings[12]
                , (ImageView) bindings[9]
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[7]
                , (CustomFontTextView) bindings[17]
                , (CustomFontTextView) bindings[19]
                , (CustomFontTextView) bindings[18]
                , (CustomFontTextView) bindings[15]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be found from
        // that view.
        setRootTag(root);
        // Instance field initializers run right after super returns, so mDirtyFlags is all ones at
        // this point. invalidateAll then sets it to 1 and requests a rebind.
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
        // Every variable id is accepted without being stored, since executeBindings reads no
        // variables.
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
