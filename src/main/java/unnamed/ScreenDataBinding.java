/*
 * Data binding class for a screen layout that declares no variables: the public constructor
 * locates the layout's views through mapBindings, using sViewsWithIds to pair view ids with array
 * slots, and passes them to the superclass. Binding work is reduced to dirty-flag bookkeeping:
 * invalidateAll sets a flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public class ScreenDataBinding extends ActivateQrBinding2 {

    /**
     * No included layouts, so mapBindings has only the id map to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 13 are assigned here; slot 0 is read as the root ConstraintLayout in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_base_header_center, 1);
        sViewsWithIds.put(R.id.tv_title_screen, 2);
        sViewsWithIds.put(R.id.header_container, 3);
        sViewsWithIds.put(R.id.tv_card_pay_qr, 4);
        sViewsWithIds.put(R.id.guide_start, 5);
        sViewsWithIds.put(R.id.guide_end, 6);
        sViewsWithIds.put(R.id.tv_base_header_back, 7);
        sViewsWithIds.put(R.id.tv_send_qr, 8);
        sViewsWithIds.put(R.id.header_qr_image_view, 9);
        sViewsWithIds.put(R.id.scrollView2, 10);
        sViewsWithIds.put(R.id.pager_block, 11);
        sViewsWithIds.put(R.id.tv_validity_cvv, 12);
        sViewsWithIds.put(R.id.tv_add_card, 13);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ScreenDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 must cover the highest slot in sViewsWithIds plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ScreenDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each slot is cast to the view type the superclass expects in that parameter position, so
        // changing the id map or the layout changes which view each field receives.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.SwitchCompat) bindings[10]
                , (ar.bramevan.custom.widget.CustomFontButton) bindings[13]
                , (ar.bramevan.custom.widget.CustomFontTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (ar.bramevan.custom.widget.CustomFontTextView) bindings[2]
                , (android.widget.ScrollView) bindings[1]
                , (ar.bramevan.custom.widget.CustomFontTextView) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (ar.bramevan.custom.widget.CustomFontTextView) bindings[7]
                , (ar.bramevan.custom.widget.CustomFontTextView) bindings[11]
                , (ar.bramevan.custom.widget.CustomFontTextView) bindings[4]
                , (ar.bramevan.custom.widget.CustomFontTextView) bindings[12]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag on the root layout and then tagging root with setRootTag marks this
        // binding as the one attached to this view tree.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags happen under this object's lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored, as the layout has nothing to bind.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, executing bindings only clears the pending flag, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
