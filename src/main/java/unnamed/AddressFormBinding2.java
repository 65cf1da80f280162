/*
 * Binds an address form's text fields to the selected Address of an InsurancePurchaseViewModel in
 * both directions. setViewModel stores the model, sets dirty bit 1 and requests a rebind;
 * executeBindings then copies street, street number, floor, apartment, the city's locality code
 * and the zip code id into the fields. On a pass that carries bit 2, which only invalidateAll
 * sets, it also attaches one InverseBindingListener per field. Each listener reads the field's
 * text back into the matching Address member and does nothing if the model or any object on the
 * path is null. The methods here touch mDirtyFlags only inside synchronized(this).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ar.bramevan.communication.services.common.entities.Address;
import ar.bramevan.communication.services.common.entities.City;
import ar.bramevan.communication.services.common.entities.ZipCode;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

public class AddressFormBinding2 extends AddressFormBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public AddressFormBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // Asks for 15 slots, matching indices 0 to 14 read by the private constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, sIncludes, sViewsWithIds));
    }

    private AddressFormBinding2(DataBindingComponent component, View root, Object[] objects) {
        // Slots 1 to 6 are the EditTexts that carry binding expressions, and slots 7 to 14 come
        // from the ids in sViewsWithIds; a wrong index here would cast or bind the wrong view.
        super(component, root, 0, (LinearLayout) objects[8], (EditText) objects[4], (CustomTextInputLayout) objects[11], (EditText) objects[3], (CustomTextInputLayout) objects[10], (EditText) objects[5], (CustomTextInputLayout) objects[13], (EditText) objects[2], (MaterialSpinner) objects[12], (EditText) objects[1], (CustomTextInputLayout) objects[7], (CustomTextInputLayout) objects[9], (EditText) objects[6], (CustomTextInputLayout) objects[14]);

        // Clears the tags that mapBindings used to find these views, so the views' tags are left
        // free.
        this.dpto.setTag((Object) null);
        this.floor.setTag((Object) null);
        this.locality.setTag((Object) null);
        // Slot 0 is the layout's root LinearLayout, which the superclass call does not take.
        this.mboundView0 = (LinearLayout) objects[0];
        this.mboundView0.setTag((Object) null);
        this.number.setTag((Object) null);
        this.street.setTag((Object) null);
        this.zipcode.setTag((Object) null);
        // Links this binding to the root view so it can later be looked up from that view.
        this.setRootTag(root);
        // Replaces the initial all-ones flags with 2, so the first pass sets the texts and
        // installs the text watchers.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable InsurancePurchaseViewModel viewModel) {
        // The field is assigned before the dirty bit is set, so the pass that follows reads the
        // new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 1 alone refreshes the texts but does not reattach the watchers, because only bit
            // 2 does that.
            this.mDirtyFlags |= 1;
        }

        // 43 is the same id that setVariable accepts for the view model.
        this.notifyPropertyChanged(43);
        // Schedules executeBindings rather than running it now, so several changes can share one
        // pass.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change made during this pass sets
        // a new bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Read once, so every field in this pass comes from the same model instance.
        InsurancePurchaseViewModel viewModel = this.mViewModel;
        java.lang.String addressZipCodeId = null;
        java.lang.String cityLocalityCodeId = null;
        Address addressViewModelAddressSelected = null;
        ZipCode addressViewModelAddressSelectedZipCode = null;
        City addressViewModelAddressSelectedCity = null;
        java.lang.String addressViewModelAddressSelectedStreetNumber = null;
        java.lang.String addressViewModelAddressSelectedFloor = null;
        java.lang.String addressViewModelAddressSelectedStreet = null;
        java.lang.String addressViewModelAddressSelectedApartment = null;

        // Mask 3 is bits 1 and 2: a new view model or a full invalidation. For example, after
        // invalidateAll alone with no model set, the flags are 2, the test passes, every local
        // stays null and each field gets null text.
        if ((dirtyFlags & 3L) != 0) {
            if (viewModel != null) {
                // read viewModel.addressSelected
                addressViewModelAddressSelected = viewModel.addressSelected;
            }
            // A null address leaves all six values null instead of throwing, and the same holds
            // for a null zip code or city below.
            if (addressViewModelAddressSelected != null) {
                // read address.zipCode
                addressViewModelAddressSelectedZipCode = addressViewModelAddressSelected.zipCode;
                // read address.city
                addressViewModelAddressSelectedCity = addressViewModelAddressSelected.city;
                // read address.streetNumber
                addressViewModelAddressSelectedStreetNumber = addressViewModelAddressSelected.streetNumber;
                // read address.floor
                addressViewModelAddressSelectedFloor = addressViewModelAddressSelected.floor;
                // read address.street
                addressViewModelAddressSelectedStreet = addressViewModelAddressSelected.street;
                // read address.apartment
                addressViewModelAddressSelectedApartment = addressViewModelAddressSelected.apartment;
            }


            if (addressViewModelAddressSelectedZipCode != null) {
                // read address.zipCode.zipCodeId
                addressZipCodeId = addressViewModelAddressSelectedZipCode.zipCodeId;
            }
            if (addressViewModelAddressSelectedCity != null) {
                // read address.city.sLocalityCodeId
                cityLocalityCodeId = addressViewModelAddressSelectedCity.sLocalityCodeId;
            }
        }
        // Same mask as the reads above, so the texts are written only on a pass that also read
        // them.
        if ((dirtyFlags & 3L) != 0) {

            // The locality field shows the city's sLocalityCodeId and the zipcode field shows
            // zipCodeId, not the City or ZipCode objects.
            TextViewBindingAdapter.setText(this.dpto, addressViewModelAddressSelectedApartment);
            TextViewBindingAdapter.setText(this.floor, addressViewModelAddressSelectedFloor);
            TextViewBindingAdapter.setText(this.locality, cityLocalityCodeId);
            TextViewBindingAdapter.setText(this.number, addressViewModelAddressSelectedStreetNumber);
            TextViewBindingAdapter.setText(this.street, addressViewModelAddressSelectedStreet);
            TextViewBindingAdapter.setText(this.zipcode, addressZipCodeId);
        }
        // Bit 2 comes only from invalidateAll, so the watchers are attached on the first pass and
        // after each full invalidation, not on every new view model.
        if ((dirtyFlags & 2L) != 0) {

            // Only the after-change slot gets a listener, the InverseBindingListener that pushes
            // typed text back into the model.
            TextViewBindingAdapter.setTextWatcher(this.dpto, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.dptoandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.floor, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.floorandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.locality, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.localityandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.number, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.numberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.street, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.streetandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.zipcode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.zipcodeandroidTextAttrChanged);
        }
    }

    /**
     * True while any dirty bit is set, including bits a caller set that have not been bound yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, so a pending bit 1 is replaced; since 2 & 3 is non-zero
            // the texts are still refreshed on the next pass.
            this.mDirtyFlags = 2L;
        }

        // Calls requestRebind on this object, while setViewModel goes through super.requestRebind.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // setVariable(43, model) sets the view model and returns true; any other id returns false
        // and changes nothing.
        if (43 == variableId) {
            this.setViewModel((InsurancePurchaseViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made to the Address elsewhere reach the
        // form only through setViewModel or invalidateAll.
        return false;
    }

    /**
     * Pushes the dpto field's text into addressSelected.apartment when the text changes.
     */
    public InverseBindingListener dptoandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            // Inverse of viewModel.addressSelected.apartment
            String inviewModelAddressSelectedApartmentJavaLangStringAndroidTextAttrChanged = TextViewBindingAdapter.getTextString(dpto);
            // viewModel
            InsurancePurchaseViewModel viewModel = AddressFormBinding2.this.mViewModel;
            // viewModel.addressSelected != null
            boolean viewModelAddressSelectedJavaLangObjectNull = false;
            // viewModel.addressSelected
            Address addressSelected = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            // Text typed while there is no model, or no selected address, is read but dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                addressSelected = viewModel.addressSelected;

                viewModelAddressSelectedJavaLangObjectNull = (addressSelected) != (null);
                if (viewModelAddressSelectedJavaLangObjectNull) {




                    // onFieldChanged runs before the assignment, so it receives the new text while
                    // apartment still holds the old value.
                    addressSelected.onFieldChanged("address.apartment", inviewModelAddressSelectedApartmentJavaLangStringAndroidTextAttrChanged);
                    addressSelected.apartment = inviewModelAddressSelectedApartmentJavaLangStringAndroidTextAttrChanged;
                }
            }
        }
    };
    /**
     * Pushes the floor field's text into addressSelected.floor, with the same null checks and the
     * same notify-then-assign order under the key "address.floor".
     */
    public InverseBindingListener floorandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            // Inverse of viewModel.addressSelected.floor
            String inviewModelAddressSelectedFloorJavaLangStringAndroidTextAttrChanged = TextViewBindingAdapter.getTextString(floor);
            // viewModel
            InsurancePurchaseViewModel viewModel = AddressFormBinding2.this.mViewModel;
            // viewModel.addressSelected != null
            boolean viewModelAddressSelectedJavaLangObjectNull = false;
            // viewModel.addressSelected
            Address addressSelected = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                addressSelected = viewModel.addressSelected;

                viewModelAddressSelectedJavaLangObjectNull = (addressSelected) != (null);
                if (viewModelAddressSelectedJavaLangObjectNull) {




                    addressSelected.onFieldChanged("address.floor", inviewModelAddressSelectedFloorJavaLangStringAndroidTextAttrChanged);
                    addressSelected.floor = inviewModelAddressSelectedFloorJavaLangStringAndroidTextAttrChanged;
                }
            }
        }
    };
    /**
     * Pushes the locality field's text into addressSelected.city.sLocalityCodeId; it needs the
     * model, the address and the city all non-null.
     */
    public InverseBindingListener localityandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            // Inverse of viewModel.addressSelected.city.sLocalityCodeId
            String inviewModelAddressSelectedCitySLocalityCodeIdJavaLangStringAndroidTextAttrChanged = TextViewBindingAdapter.getTextString(locality);
            // viewModel
            InsurancePurchaseViewModel viewModel = AddressFormBinding2.this.mViewModel;
            // viewModel.addressSelected != null
            boolean viewModelAddressSelectedJavaLangObjectNull = false;
            // viewModel.addressSelected.city
            City addressSelectedCity = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.addressSelected.city != null
            boolean viewModelAddressSelectedCityJavaLangObjectNull = false;
            // viewModel.addressSelected
            Address addressSelected = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                addressSelected = viewModel.addressSelected;

                viewModelAddressSelectedJavaLangObjectNull = (addressSelected) != (null);
                if (viewModelAddressSelectedJavaLangObjectNull) {



                    addressSelectedCity = addressSelected.city;

                    viewModelAddressSelectedCityJavaLangObjectNull = (addressSelectedCity) != (null);
                    if (viewModelAddressSelectedCityJavaLangObjectNull) {




                        // Writes straight to the City field with no onFieldChanged call, unlike
                        // apartment, floor and streetNumber.
                        addressSelectedCity.sLocalityCodeId = inviewModelAddressSelectedCitySLocalityCodeIdJavaLangStringAndroidTextAttrChanged;
                    }
                }
            }
        }
    };
    /**
     * Pushes the number field's text into addressSelected.streetNumber, notifying with
     * "address.streetNumber" before assigning.
     */
    public InverseBindingListener numberandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            // Inverse of viewModel.addressSelected.streetNumber
            String inviewModelAddressSelectedStreetNumberJavaLangStringAndroidTextAttrChanged = TextViewBindingAdapter.getTextString(number);
            // viewModel
            InsurancePurchaseViewModel viewModel = AddressFormBinding2.this.mViewModel;
            // viewModel.addressSelected != null
            boolean viewModelAddressSelectedJavaLangObjectNull = false;
            // viewModel.addressSelected
            Address addressSelected = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                addressSelected = viewModel.addressSelected;

                viewModelAddressSelectedJavaLangObjectNull = (addressSelected) != (null);
                if (viewModelAddressSelectedJavaLangObjectNull) {




                    addressSelected.onFieldChanged("address.streetNumber", inviewModelAddressSelectedStreetNumberJavaLangStringAndroidTextAttrChanged);
                    addressSelected.streetNumber = inviewModelAddressSelectedStreetNumberJavaLangStringAndroidTextAttrChanged;
                }
            }
        }
    };
    /**
     * Pushes the street field's text into the address through setStreet, not by direct assignment.
     */
    public InverseBindingListener streetandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            // Inverse of viewModel.addressSelected.street
            String inviewModelAddressSelectedStreetJavaLangStringAndroidTextAttrChanged = TextViewBindingAdapter.getTextString(street);
            // viewModel
            InsurancePurchaseViewModel viewModel = AddressFormBinding2.this.mViewModel;
            // viewModel.addressSelected != null
            boolean viewModelAddressSelectedJavaLangObjectNull = false;
            // viewModel.addressSelected
            Address addressSelected = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                addressSelected = viewModel.addressSelected;

                viewModelAddressSelectedJavaLangObjectNull = (addressSelected) != (null);
                if (viewModelAddressSelectedJavaLangObjectNull) {



                    addressSelected.setStreet(inviewModelAddressSelectedStreetJavaLangStringAndroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * Pushes the zipcode field's text into addressSelected.zipCode.zipCodeId; a null zipCode drops
     * the input.
     */
    public InverseBindingListener zipcodeandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            // Inverse of viewModel.addressSelected.zipCode.zipCodeId
            String inviewModelAddressSelectedZipCodeZipCodeIdJavaLangStringAndroidTextAttrChanged = TextViewBindingAdapter.getTextString(zipcode);
            // viewModel
            InsurancePurchaseViewModel viewModel = AddressFormBinding2.this.mViewModel;
            // viewModel.addressSelected != null
            boolean viewModelAddressSelectedJavaLangObjectNull = false;
            // viewModel.addressSelected
            Address addressSelected = null;
            // viewModel.addressSelected.zipCode != null
            boolean viewModelAddressSelectedZipCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.addressSelected.zipCode
            ZipCode addressSelectedZipCode = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                addressSelected = viewModel.addressSelected;

                viewModelAddressSelectedJavaLangObjectNull = (addressSelected) != (null);
                if (viewModelAddressSelectedJavaLangObjectNull) {



                    addressSelectedZipCode = addressSelected.zipCode;

                    viewModelAddressSelectedZipCodeJavaLangObjectNull = (addressSelectedZipCode) != (null);
                    if (viewModelAddressSelectedZipCodeJavaLangObjectNull) {




                        // Assigned directly with no onFieldChanged call, as for the locality.
                        addressSelectedZipCode.zipCodeId = inviewModelAddressSelectedZipCodeZipCodeIdJavaLangStringAndroidTextAttrChanged;
                    }
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Root view from slot 0, kept so its tag can be cleared in the constructor.
     */
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // These views are found by id and fill slots 7 to 14; slots 0 to 6 are found by
        // mapBindings through their binding tags instead.
        sViewsWithIds.put(R.id.textInputLayout3, 7);
        sViewsWithIds.put(R.id.floor, 8);
        sViewsWithIds.put(R.id.textInputLayout4, 9);
        sViewsWithIds.put(R.id.locality, 10);
        sViewsWithIds.put(R.id.locality_menu, 11);
        sViewsWithIds.put(R.id.province_spinner, 12);
        sViewsWithIds.put(R.id.provincia, 13);
        sViewsWithIds.put(R.id.textInputLayout5, 14);
    }

}
