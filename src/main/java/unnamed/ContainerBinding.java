/*
 * Data-binding class for a layout rooted in a FrameLayout. The public constructor has mapBindings
 * fill a 15-slot array, using sViewsWithIds to place views found by id at indices 2–14. The
 * private constructor casts the slots and passes them to the superclass in the order its
 * parameters expect. The layout declares no variables. The dirty flag is a single bit:
 * invalidateAll sets it, and executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public class ContainerBinding extends PaymentQrFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 and 1 are absent from this table. They hold the root FrameLayout and
        // containerFrame, whose tags the constructor clears.
        sViewsWithIds.put(R.id.integration_description, 2);
        sViewsWithIds.put(R.id.card_type, 3);
        sViewsWithIds.put(R.id.copy_card_button, 4);
        sViewsWithIds.put(R.id.card_details, 5);
        sViewsWithIds.put(R.id.balance_details, 6);
        sViewsWithIds.put(R.id.generate_card_section_title, 7);
        sViewsWithIds.put(R.id.generate_card_onboarding_icon, 8);
        sViewsWithIds.put(R.id.guide_end_primary, 9);
        sViewsWithIds.put(R.id.guide_start_primary, 10);
        sViewsWithIds.put(R.id.active_card_layout, 11);
        sViewsWithIds.put(R.id.semi_transparent_view, 12);
        sViewsWithIds.put(R.id.generate_card_details, 13);
        sViewsWithIds.put(R.id.snackbar, 14);
    }

    @NonNull
    public final FrameLayout mboundView0;
    /**
     * The all-ones start value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 must exceed the highest index in sViewsWithIds, which is 14. Otherwise the
        // array cannot hold every mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each index and cast must match the superclass parameter at that position. A mismatch
        // causes a ClassCastException or assigns a view to the wrong field.
        super(bindingComponent, root, 0
                , (CustomFontTextView) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (CardView) bindings[7]
                , (CustomFontTextView) bindings[11]
                , (CustomFontTextView) bindings[5]
                , (ScrollView) bindings[4]
                , (CustomFontTextView) bindings[14]
                , (View) bindings[3]
                , (Guideline) bindings[9]
                , (Guideline) bindings[10]
                , (ImageView) bindings[8]
                , (View) bindings[2]
                , (CustomFontButton) bindings[12]
                , (CustomFontButton) bindings[13]
        );
        this.containerFrame.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single bound state dirty, and requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flag
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as handled without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flag; no view values are written.
            mDirtyFlags = 0;
        }
    }
}
