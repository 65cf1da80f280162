/*
 * Data binding for an insurance detail layout that shows two strings from an
 * InsurancePurchaseViewModel. Setting the model marks a dirty bit and requests a rebind;
 * executeBindings then copies phoneSelected and mailSelected into two text views. Flag value 1
 * marks a new model and value 2 marks a full invalidation.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import ar.bramevan.custom.widget.CustomFontTextView;

public class InsuranceDetailBinding extends InsuranceDetailBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags;

    static {
        // Slots 3 to 7 are found by view id. Slot 0 is the root and slots 1 and 2 are absent from
        // this map, so eight slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364046, 3);
        sViewsWithIds.put(2131362184, 4);
        sViewsWithIds.put(2131365599, 5);
        sViewsWithIds.put(2131364339, 6);
        sViewsWithIds.put(2131365595, 7);
    }

    public InsuranceDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and shared by every constructor argument.
    private InsuranceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[4],
                (CustomFontTextView) bindings[3],
                (RelativeLayout) bindings[6],
                (CustomFontTextView) bindings[7],
                (CustomFontTextView) bindings[5],
                (CustomFontTextView) bindings[2],
                (CustomFontTextView) bindings[1]);
        // All bits stay set until invalidateAll replaces them with 2 and schedules the first bind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueHascoverage.setTag(null);
        this.valueInsuranceType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending model bit is dropped; the mask of 3 in
            // executeBindings still covers value 2, so the views refresh anyway.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 43 is accepted; any other id returns false, and a value of another type
        // fails the cast.
        if (43 == variableId) {
            setContactInfo((InsurancePurchaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContactInfo(@Nullable InsurancePurchaseViewModel contactInfo) {
        this.mContactInfo = contactInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Observers of property 43 are told before the rebind is requested.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        InsurancePurchaseViewModel viewModel = this.mContactInfo;
        String phoneSelected = null;
        // For example, after setContactInfo the flags are 1 and after invalidateAll they are 2;
        // both give a nonzero result with 3, so the texts are set.
        long mPhoneSelectedViewModels = dirtyFlags & 3L;
        String mailSelected = null;
        if (mPhoneSelectedViewModels != 0L) {
            // A null model leaves both strings null, which clears both texts.
            if (viewModel != null) {
                phoneSelected = viewModel.phoneSelected;
                mailSelected = viewModel.mailSelected;
            }
        }
        if (mPhoneSelectedViewModels != 0L) {
            TextViewBindingAdapter.setText(this.valueHascoverage, phoneSelected);
            TextViewBindingAdapter.setText(this.valueInsuranceType, mailSelected);
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
