/*
 * Data-binding class for a layout rooted in a LinearLayout. mapBindings fills a 10-slot array:
 * slot 0 holds the root, and sViewsWithIds places the views found by id at indices 1–9. Those
 * views are cast and passed to the superclass in its parameter order. The layout declares no
 * variables. The dirty flag is a single bit: the constructor sets it through invalidateAll, and
 * executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import butterknife.R;

public class TitleBlockBinding extends TransferConfirmBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is absent from this table because it is the root LinearLayout, whose tag the
        // constructor clears.
        sViewsWithIds.put(R.id.guide_end_primary, 1);
        sViewsWithIds.put(R.id.guide_start_primary, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.accountback_operatorname, 4);
        sViewsWithIds.put(R.id.accountback_operatorphone_number, 5);
        sViewsWithIds.put(R.id.accountback_balance, 6);
        sViewsWithIds.put(R.id.accountback_frequent_text, 7);
        sViewsWithIds.put(R.id.accountback_frequent_checkbox, 8);
        sViewsWithIds.put(R.id.mob2car_btn_back, 9);
    }

    @NonNull
    public final LinearLayout mboundView0;
    /**
     * The all-ones start value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TitleBlockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is one more than the highest index, 9, so every mapped view has a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TitleBlockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each index and cast must match the superclass parameter at that position. For example,
        // slot 9 goes first as the button.
        super(bindingComponent, root, 0
                , (CustomFontButton) bindings[9]
                , (Guideline) bindings[1]
                , (Guideline) bindings[2]
                , (TextView) bindings[8]
                , (CustomFontTextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as handled without storing the value.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, and requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view values are written.
            mDirtyFlags = 0;
        }
    }
}
