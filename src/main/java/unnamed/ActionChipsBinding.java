/*
 * Data binding class for a layout with a ConstraintLayout root that finds the layout's views once
 * and hands them to the AutodebitAccessionsBinding base. The static table maps view ids to slots
 * in a 24-entry bindings array, mapBindings fills that array from the inflated view, and the
 * private constructor casts each slot to its view type. setVariable ignores its input, and
 * executeBindings only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public class ActionChipsBinding extends AutodebitAccessionsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // Keys are view ids and values are slots 2 to 23. Slots 0 and 1, read later as the root
        // and a FrameLayout, have no entry here and are filled by mapBindings in another way.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131364210, 2);
        sViewsWithIds.put(2131364220, 3);
        sViewsWithIds.put(2131362919, 4);
        sViewsWithIds.put(2131362928, 5);
        sViewsWithIds.put(2131362931, 6);
        sViewsWithIds.put(2131362921, 7);
        sViewsWithIds.put(2131364207, 8);
        sViewsWithIds.put(2131365825, 9);
        sViewsWithIds.put(2131362924, 10);
        sViewsWithIds.put(2131365886, 11);
        sViewsWithIds.put(2131365289, 12);
        sViewsWithIds.put(2131364696, 13);
        sViewsWithIds.put(2131364697, 14);
        sViewsWithIds.put(2131363665, 15);
        sViewsWithIds.put(2131362975, 16);
        sViewsWithIds.put(2131363710, 17);
        sViewsWithIds.put(2131365187, 18);
        sViewsWithIds.put(2131363711, 19);
        sViewsWithIds.put(2131362666, 20);
        sViewsWithIds.put(2131362538, 21);
        sViewsWithIds.put(2131362536, 22);
        sViewsWithIds.put(2131362559, 23);
    }

    public ActionChipsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 24 is the length of the bindings array, one slot for each index from 0 to 23 used below.
        // No included layouts are passed.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 24, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ActionChipsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects at that position, so a slot
        // holding a different view type fails here with ClassCastException.
        super(dataBindingComponent, view, 0, (CustomFontButton) bindings[22], (CustomFontButton) bindings[21], (CustomFontButton) bindings[23], (LinearLayout) bindings[20], (Chip) bindings[4], (Chip) bindings[7], (ChipGroup) bindings[10], (Chip) bindings[5], (Chip) bindings[6], (CustomFontTextView) bindings[16], (LinearLayout) bindings[15], (ConstraintLayout) bindings[17], (ImageView) bindings[19], (LinearLayout) bindings[8], (LinearLayout) bindings[2], (ChipGroup) bindings[3], (LinearLayout) bindings[13], (CustomFontTextView) bindings[14], (FrameLayout) bindings[1], (RecyclerView) bindings[18], (View) bindings[12], (TextView) bindings[9], (TextView) bindings[11]);
        // Starts with all bits set, until invalidateAll below narrows the flag to 1.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // The tags on the root and on the progress bar are cleared, and setRootTag then records
        // this binding on the root view.
        constraintLayout.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        setRootTag(view);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is read from variables. The pass only clears the flag, under the same lock that
        // invalidateAll and hasPendingBindings use.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and value and keeps nothing.
        return true;
    }
}
