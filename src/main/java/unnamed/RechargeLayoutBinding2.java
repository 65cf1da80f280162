/*
 * Binds a layout of 31 views without any binding variables. The constructor maps the hierarchy
 * into a 31-slot array, with sViewsWithIds fixing each view's slot, and passes the cast views to
 * PersonalLoansBinding. With nothing to observe, only a dirty flag is tracked: invalidateAll sets
 * it and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view. Every access to the flag synchronizes on the instance.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MaterialSpinner;

public class RechargeLayoutBinding2 extends PersonalLoansBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 30 of the bindings array; slot 0 has no entry in this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131364200, 1);
        sViewsWithIds.put(2131364490, 2);
        sViewsWithIds.put(2131362733, 3);
        sViewsWithIds.put(2131364337, 4);
        sViewsWithIds.put(2131363658, 5);
        sViewsWithIds.put(2131363118, 6);
        sViewsWithIds.put(2131365103, 7);
        sViewsWithIds.put(2131363120, 8);
        sViewsWithIds.put(2131364419, 9);
        sViewsWithIds.put(2131364418, 10);
        sViewsWithIds.put(2131364332, 11);
        sViewsWithIds.put(2131362307, 12);
        sViewsWithIds.put(2131364320, 13);
        sViewsWithIds.put(2131362295, 14);
        sViewsWithIds.put(2131362298, 15);
        sViewsWithIds.put(2131362297, 16);
        sViewsWithIds.put(2131365520, 17);
        sViewsWithIds.put(2131365519, 18);
        sViewsWithIds.put(2131363316, 19);
        sViewsWithIds.put(2131363317, 20);
        sViewsWithIds.put(2131363318, 21);
        sViewsWithIds.put(2131364963, 22);
        sViewsWithIds.put(2131362603, 23);
        sViewsWithIds.put(2131363951, 24);
        sViewsWithIds.put(2131365521, 25);
        sViewsWithIds.put(2131361833, 26);
        sViewsWithIds.put(2131363826, 27);
        sViewsWithIds.put(2131364488, 28);
        sViewsWithIds.put(2131364487, 29);
        sViewsWithIds.put(2131362549, 30);
    }
    /**
     * Starts with all bits set, so a binding counts as pending until the constructor's
     * invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1;

    public RechargeLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the bindings array size, one slot for each index 0 to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private RechargeLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of local observable fields; the views follow the parameter order of
        // PersonalLoansBinding's constructor, not their slot numbers.
        super(bindingComponent, root, 0
                , (SwitchCompat) bindings[26],
                (EditText) bindings[14],
                (TextView) bindings[16],(SeekBar) bindings[15],
                (LinearLayout) bindings[12],
                (CustomFontButton) bindings[30],
                (CustomFontButton) bindings[23],
                (CardView) bindings[3],
                (FrameLayout) bindings[6],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[19],
                (CustomFontTextView) bindings[20],
                (MaterialSpinner) bindings[21],
                (ImageView) bindings[5],
                (CustomFontButton) bindings[27],
                (ImageView) bindings[24],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[13],
                (CustomFontTextView) bindings[11],
                (RelativeLayout) bindings[4],
                (TextView) bindings[10],
                (LinearLayout) bindings[9],
                (CustomFontTextView) bindings[29],
                (LinearLayout) bindings[28],
                (TextView) bindings[2],
                (LinearLayout)bindings[22],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[7],
                (SeekBar) bindings[18],
                (TextView) bindings[17],
                (LinearLayout) bindings[25]);
        // Clears the view's tag once the view has been mapped; setRootTag then ties this binding
        // to root, and invalidateAll schedules the first pass.
        this.rechargeLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable) {
        // No variables are declared, so every id is accepted and ignored and the result is always
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; clearing the flag makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
