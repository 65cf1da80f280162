/*
 * Binds an InsurancePurchaseViewModel's selected Address into four text views: the address's
 * toString() text, the city's sLocalityCodeId, the province code's shortDesc and the zip code's
 * zipCodeId. setModel or invalidateAll raises a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the same lock, walks the
 * model-to-address chain with null checks and pushes the four strings to the views. The views
 * handed to the superclass come from the layout through mapBindings and sViewsWithIds.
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

import ar.bramevan.communication.services.common.entities.Address;
import ar.bramevan.communication.services.common.entities.City;
import ar.bramevan.communication.services.common.entities.ProvinceCode;
import ar.bramevan.communication.services.common.entities.ZipCode;
import ar.bramevan.custom.widget.CustomFontTextView;

public class AddressSelectionBinding
    extends AddressDataBinding {

    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps layout view IDs to slots 5–13 of the 14-slot bindings array. The constructor casts each
     * slot to a fixed type and parameter position, so an ID and its slot must change together.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billingAddressText, 5);
        sViewsWithIds.put(R.id.containerAddBillingAddress, 6);
        sViewsWithIds.put(R.id.containerProvince, 7);
        sViewsWithIds.put(R.id.containerCity, 8);
        sViewsWithIds.put(R.id.containerSelectProvince, 9);
        sViewsWithIds.put(R.id.containerSelectZipcode, 10);
        sViewsWithIds.put(R.id.containerSelectLocality, 11);
        sViewsWithIds.put(R.id.editSelectAddressButton, 12);
        sViewsWithIds.put(R.id.containerSelectAddress, 13);
    }

    public AddressSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AddressSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass constructor's parameter order, not slot order: slot 6
        // goes first and the LinearLayout in slot 0 second.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[0]
            , (CustomFontTextView) bindings[5]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[12]
            , (CustomFontTextView) bindings[7]
            , (CustomFontTextView) bindings[9]
            , (CustomFontTextView) bindings[13]
            , (CustomFontTextView) bindings[11]
            , (CustomFontTextView) bindings[1]
            , (CustomFontTextView) bindings[2]
            , (CustomFontTextView) bindings[4]
            , (CustomFontTextView) bindings[3]
            , (RelativeLayout) bindings[10]
            );
        // Clears the tags on the container and the four text targets once mapping is done.
        // setRootTag then links the root view to this binding.
        this.container.setTag(null);
        this.valueAddressTostring.setTag(null);
        this.valueLocality.setTag(null);
        this.valueProvince.setTag(null);
        this.valueZipcode.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the 0x2 bit and schedules the first pass, so the views
        // are set even before any model exists; all four then receive null.
        invalidateAll();
    }

    // 0x1: model changed, 0x2: invalidate all
    public long mDirtyFlags = -1L;
    /**
     * Assigning instead of ORing drops a pending 0x1 bit, which is harmless because
     * executeBindings tests both bits together through the 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 43, the same id setModel passes to notifyPropertyChanged. Any other
     * id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setModel((InsurancePurchaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before the bit is raised, so the scheduled pass reads the new model.
     * Null is accepted and leads to null for all four texts.
     */
    @Override
    public void setModel(@Nullable InsurancePurchaseViewModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so edits inside the model or its address show only
     * after another setModel or invalidateAll.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setModel arriving mid-pass
        // raises a fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelAddressSelectedCityLocalityCodeIdZ = null;
        ProvinceCode modelAddressSelectedProvinceCode = null;
        String modelAddressSelectedToString = null;
        String modelAddressSelectedProvinceCodeShortDesc = null;
        City modelAddressSelectedCity = null;
        String modelAddressSelectedZipCodeZ = null;
        String modelAddressSelectedStringZ = null;
        String modelAddressSelectedZipCodeZipCodeIdZ = null;
        ZipCode modelAddressSelectedZipCode = null;
        Address modelAddressSelected = null;

        InsurancePurchaseViewModel model = this.mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.addressSelected
                    modelAddressSelected = model.addressSelected;
                }


                // Each hop is null-checked, so a missing link nulls everything below it. For
                // example, a null addressSelected sends null to all four views, while an address
                // with a city but no zipCode still shows the city code and the toString text.
                if (modelAddressSelected != null) {
                    // read model.addressSelected.zipCode
                    modelAddressSelectedZipCode = modelAddressSelected.zipCode;
                    // read model.addressSelected.city
                    modelAddressSelectedCity = modelAddressSelected.city;
                    // read model.addressSelected.toString()
                    modelAddressSelectedToString = modelAddressSelected.toString();
                    // read model.addressSelected.provinceCode
                    modelAddressSelectedProvinceCode = modelAddressSelected.provinceCode;
                }
                modelAddressSelectedStringZ = (modelAddressSelectedToString);

                if (modelAddressSelectedZipCode != null) {
                    // read model.addressSelected.zipCode.zipCodeId
                    modelAddressSelectedZipCodeZipCodeIdZ = modelAddressSelectedZipCode.zipCodeId;
                }
                // read model.addressSelected.city.sLocalityCodeId
                modelAddressSelectedCityLocalityCodeIdZ = modelAddressSelectedCity != null ? (modelAddressSelectedCity.sLocalityCodeId) : null;

                if (modelAddressSelectedProvinceCode != null) {
                    // read model.addressSelected.provinceCode.shortDesc
                    modelAddressSelectedProvinceCodeShortDesc = modelAddressSelectedProvinceCode.shortDesc;
                }


                modelAddressSelectedZipCodeZ = (modelAddressSelectedZipCodeZipCodeIdZ);
        }
        // The setText calls run only when the values were just recomputed; otherwise the locals
        // would still hold their null defaults.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.valueAddressTostring, modelAddressSelectedStringZ);
            TextViewBindingAdapter.setText(this.valueLocality, modelAddressSelectedCityLocalityCodeIdZ);
            TextViewBindingAdapter.setText(this.valueProvince, modelAddressSelectedProvinceCodeShortDesc);
            TextViewBindingAdapter.setText(this.valueZipcode, modelAddressSelectedZipCodeZ);
        }
    }
}
