/*
 * Binds an address screen's root layout and passes a view model into an included address-form
 * binding. The static tables tell mapBindings which of 10 slots each view fills, with slot 3
 * holding the included input_address_layout, and the constructor casts those slots into the base
 * class. Pending work is kept in mDirtyFlags under the object's lock. setViewModel, invalidateAll
 * and changes on the included binding set bits, and executeBindings clears them and forwards the
 * view model when bit 0x2 or 0x4 is set.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ar.bramevan.virtualWallet.R;

public class AddressLayoutBinding extends AddressContactBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten matches the slot count passed to mapBindings; only the root layout at index 0 has an
        // include, placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"input_address_layout"},
            new int[]{3},
            new int[]{R.layout.input_address_layout});
        // Maps view ids to binding slots 2 and 4 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362188, 2);
        sViewsWithIds.put(2131363075, 4);
        sViewsWithIds.put(2131364007, 5);
        sViewsWithIds.put(2131364140, 6);
        sViewsWithIds.put(2131362189, 7);
        sViewsWithIds.put(2131364252, 8);
        sViewsWithIds.put(2131364250, 9);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public AddressLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AddressLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the included binding, whose
        // changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (ar.bramevan.custom.widget.MaterialSpinner) bindings[7]
            , (ar.bramevan.custom.widget.CustomFontTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (ar.bramevan.custom.widget.CustomFontTextView) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (AddressFormBinding) bindings[3]
            );
        this.finalData.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is requested only after every field and the root tag are
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping pending 0x1 and 0x2 bits; 0x4 alone still
                // makes executeBindings forward the view model.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, so its views are refreshed on the same pass.
        otherAddressCont.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first, then the included binding, so pending work in either one
            // counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (otherAddressCont.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 43 is accepted; any other id returns false and leaves state unchanged.
        if (43 == variableId) {
            setViewModel((InsurancePurchaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InsurancePurchaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model; notifyPropertyChanged then tells observers of id 43
            // before a rebind is requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        otherAddressCont.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeOtherAddressCont(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is outside the 0x6 mask in executeBindings, so such a change reruns
                    // the include's bindings without pushing the view model again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOtherAddressCont(fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InsurancePurchaseViewModel viewModel = this.mViewModel;
        // For example flags 0x2 give 0x2 & 0x6 = 2, so the view model is pushed; flags 0x1 give 0,
        // so it is not.
        if ((dirtyFlags & 0x6L) != 0) {
            this.otherAddressCont.setViewModel(viewModel);
        }
        // Runs the included binding's pending work on every pass, whatever flags were set.
        executeBindingsOn(otherAddressCont);
    }
}
