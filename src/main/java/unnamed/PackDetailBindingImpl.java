/*
 * Maps the 17 views with ids in the pack detail layout into PackDetailBinding and binds three
 * values from InsurancePackViewModel. setViewModel stores the model, sets the dirty bit and
 * requests a rebind. executeBindings clears the flag and, when a model is present, copies in the
 * plan name, the formatted monthly value and the visibility of the additional coverages. Values
 * are read only when the binding runs, so later changes to the model's fields show only after
 * another rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Binding of the pack_detail layout (a new insurance's chosen plan): the plan's name, its monthly
 * quota and whether it has additional coverages come from the view model each time it is set.
 */
public class PackDetailBindingImpl extends PackDetailBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Each slot number must match the cast at the same index in the private constructor.
        sViewsWithIds.put(R.id.rvAditionalCoverages, 1);
        sViewsWithIds.put(R.id.aditionals, 2);
        sViewsWithIds.put(R.id.assistance_pack_detail, 3);
        sViewsWithIds.put(R.id.continuar_btn, 4);
        sViewsWithIds.put(R.id.coverage_layout, 5);
        sViewsWithIds.put(R.id.description_layout, 6);
        sViewsWithIds.put(R.id.insurance_subtitle, 7);
        sViewsWithIds.put(R.id.insurance_subtitle2, 8);
        sViewsWithIds.put(R.id.rvCoverages, 9);
        sViewsWithIds.put(R.id.ly_content_pack_asssistance, 10);
        sViewsWithIds.put(R.id.month_label, 11);
        sViewsWithIds.put(R.id.month_section, 12);
        sViewsWithIds.put(R.id.month_value, 13);
        sViewsWithIds.put(R.id.pack, 14);
        sViewsWithIds.put(R.id.selector_layout, 15);
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.title_coverage, 17);
    }

    public PackDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at 0 plus the 17 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private PackDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered, so changes to monthValueFormat or
        // hasAditionalCoverages are not picked up on their own.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (LinearLayout) bindings[2], (CustomFontButton) bindings[3],
                (CustomFontButton) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (CustomFontTextView) bindings[7],
                (CustomFontTextView) bindings[8], (RecyclerView) bindings[9], (RelativeLayout) bindings[10], (CustomFontTextView) bindings[11],
                (RelativeLayout) bindings[12], (CustomFontTextView) bindings[13], (CustomFontTextView) bindings[14], (LinearLayout) bindings[15],
                (CustomFontTextView) bindings[16], (CustomFontTextView) bindings[17]);
        // -1 sets every bit, and invalidateAll replaces it with 1 right after.
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable InsurancePackViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, so every pass rebinds all three values
        // whatever changed.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        InsurancePackViewModel viewModel = this.mViewModel;
        // With a null model the views keep their previous text and visibility; nothing is reset.
        if (viewModel != null) {
            pack.setText(viewModel.planName);
            monthValue.setText(viewModel.monthValueFormat.get());
            // GONE rather than INVISIBLE, so a plan without additional coverages leaves no empty
            // space where that section would be.
            aditionals.setVisibility(viewModel.hasAditionalCoverages.get() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to act on.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The match is by the value's type, not by variableId, so any InsurancePackViewModel is
        // taken whatever id is passed. A null value returns false, because instanceof fails on
        // null.
        if (variable instanceof InsurancePackViewModel) {
            setViewModel((InsurancePackViewModel) variable);
            return true;
        }
        return false;
    }
}
