/*
 * Connects the confirmation layout's views to the fields of AccessionDetailBinding. sViewsWithIds
 * gives each view id its slot in the array that mapBindings fills. The private constructor casts
 * each slot to the type of the matching parent field. The dirty flags only mark a pending pass and
 * clear it, because there is nothing to bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontButton;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for R.layout.fragment_autodebit_accessions_confirmation (AccessionDetailBinding's views), which has no
 * variables: the views are mapped, and executeBindings has nothing to set.
 */
public class AutodebitAccessionsConfirmationBinding extends AccessionDetailBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot must match the position of its cast below: btnProcessConfirm is slot 2, cast
        // to CustomFontButton and passed second after the 0. Adding a view needs a new entry here,
        // a larger count in mapBindings and a matching cast.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.btnProcessConfirm, 2);
        sViewsWithIds.put(R.id.buttons_layout, 3);
        sViewsWithIds.put(R.id.cardGridTitle, 4);
        sViewsWithIds.put(R.id.layoutAccessionDetail, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tvAccount, 7);
        sViewsWithIds.put(R.id.tvAccountItem, 8);
        sViewsWithIds.put(R.id.tvAdhesion, 9);
        sViewsWithIds.put(R.id.tvAmountItem, 10);
        sViewsWithIds.put(R.id.tvBenefit, 11);
        sViewsWithIds.put(R.id.tvBenefitItem, 12);
        sViewsWithIds.put(R.id.tvCompany, 13);
        sViewsWithIds.put(R.id.tvDueDateItem, 14);
        sViewsWithIds.put(R.id.tvEstado, 15);
        sViewsWithIds.put(R.id.tvInfo, 16);
        sViewsWithIds.put(R.id.tv_reference, 17);
        sViewsWithIds.put(R.id.tvReferenceItem, 18);
        sViewsWithIds.put(R.id.tvSubtitle, 19);
        sViewsWithIds.put(R.id.tvTitle, 20);
    }

    /**
     * -1 has every bit set until the constructor's invalidateAll sets the flags to 1; 0 means no
     * pass is pending.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public AutodebitAccessionsConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the root in slot 0 plus the 20 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private AutodebitAccessionsConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange never has a change to
        // handle.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (CustomFontButton) bindings[2]
                , (LinearLayout) bindings[3]
                , (CardView) bindings[4]
                , (LinearLayout) bindings[5]
                , (Toolbar) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]);
        // Slot 0 is the root LinearLayout; its plain tag is cleared, and setRootTag then attaches
        // this binding to root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a pass as pending and schedules it, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under the binding's lock, so invalidateAll,
        // hasPendingBindings and executeBindings all see one consistent value.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so no id is taken.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags ends the pending pass; no view needs setting.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to react to.
        return false;
    }
}
