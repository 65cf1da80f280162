/*
 * Data binding for the search filter form: it pushes values from a ReportFilter, a SearchViewModel
 * and four spinner adapters into the views, and routes spinner selections and clicks back to a
 * SearchFilterFragment and the model. Each setter records a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose mask
 * matches. Inverse listeners write text typed into the four text fields back into the
 * ReportFilter. The observed model.searchByNumber LiveData decides which of the number and date
 * layouts is visible.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

/**
 * Implements both callback interfaces, so each listener made in the constructor reports back here
 * with a source id that onItemSelected2 or onClick switches on.
 */
public class SearchFilterBinding extends SearchFormBinding implements ItemSelectedAdapter.ItemSelectedCallback, ClickDispatcher.OnClickCallback {

    /**
     * No included layouts are passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Pairs six keys with binding slots 14 to 19; the private constructor casts those slots to
        // the radio group and the five text input layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131365043, 14);
        sViewsWithIds.put(2131362227, 15);
        sViewsWithIds.put(2131364739, 16);
        sViewsWithIds.put(2131363239, 17);
        sViewsWithIds.put(2131363249, 18);
        sViewsWithIds.put(2131364744, 19);
    }

    /**
     * Each listener is created once in the constructor and attached to its view only in a full
     * rebind (bit 0x100).
     */
    @Nullable
    public final AdapterViewBindingAdapter.OnItemSelected mCallback23;
    @Nullable
    public final android.view.View.OnClickListener mCallback19;
    @Nullable
    public final AdapterViewBindingAdapter.OnItemSelected mCallback24;
    @Nullable
    public final AdapterViewBindingAdapter.OnItemSelected mCallback25;
    @Nullable
    public final android.view.View.OnClickListener mCallback21;
    @Nullable
    public final AdapterViewBindingAdapter.OnItemSelected mCallback20;
    @Nullable
    public final android.view.View.OnClickListener mCallback26;
    @Nullable
    public final android.view.View.OnClickListener mCallback22;
    @Nullable
    public final android.view.View.OnClickListener mCallback18;
    /**
     * Root ScrollView, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final ScrollView mboundView0;
    /**
     * Inverse listener for dateFrom: it copies the field's current text into rolTypeItem.dateFrom.
     * While rolTypeItem is null, the typed text is kept only in the view.
     */
    public InverseBindingListener dateFromandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(dateFrom);
            // Reading the field once into a local means that the null check and the write both use
            // the same object, even if setRolTypeItem runs in between.
            final ReportFilter dateFromRolTypeItem = rolTypeItem;
            // rolTypeItem != null
            final boolean dateFromRolTypeItemJavaLangObjectNull = (dateFromRolTypeItem) != (null);
            if (dateFromRolTypeItemJavaLangObjectNull) {
                dateFromRolTypeItem.dateFrom = text;
            }
        }
    };
    /**
     * Same write-back as dateFrom, for dateTo into rolTypeItem.dateTo, and likewise ignored while
     * rolTypeItem is null.
     */
    public InverseBindingListener dateToandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(dateTo);
            final ReportFilter dateToRolTypeItem = rolTypeItem;
            // rolTypeItem != null
            final boolean dateToRolTypeItemJavaLangObjectNull = (dateToRolTypeItem) != (null);
            if (dateToRolTypeItemJavaLangObjectNull) {
                dateToRolTypeItem.dateTo = text;
            }
        }
    };
    /**
     * Writes the numberCheck text into rolTypeItem.checkNumber, which the search button checks for
     * emptiness in number mode.
     */
    public InverseBindingListener numberCheckandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(numberCheck);
            final ReportFilter numberCheckRolTypeItem = rolTypeItem;
            // rolTypeItem != null
            final boolean numberCheckRolTypeItemJavaLangObjectNull = (numberCheckRolTypeItem) != (null);
            if (numberCheckRolTypeItemJavaLangObjectNull) {
                numberCheckRolTypeItem.checkNumber = text;
            }
        }
    };
    /**
     * Writes the numberIdentification text into rolTypeItem.identificationNumber when a
     * ReportFilter is set.
     */
    public InverseBindingListener numberIdentificationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(numberIdentification);
            final ReportFilter numberIdentificationRolTypeItem = rolTypeItem;
            // rolTypeItem != null
            final boolean numberIdentificationRolTypeItemJavaLangObjectNull = (numberIdentificationRolTypeItem) != (null);
            if (numberIdentificationRolTypeItemJavaLangObjectNull) {
                numberIdentificationRolTypeItem.identificationNumber = text;
            }
        }
    };
    /**
     * Pending-change bits: 0x1 for the observed searchByNumber LiveData, 0x2 for
     * checkStatusAdapter, 0x4 for rolTypeItem, 0x8 for identificationTypeAdapter, 0x10 for
     * checkStatusItem, 0x20 for rolTypeAdapter, 0x40 for dateTypeAdapter, 0x80 for model and 0x100
     * for a full rebind. Every access is inside synchronized(this). The field starts with all bits
     * set, and invalidateAll in the constructor replaces that with 0x100.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps the 20 views under root into one array, which the private constructor then casts slot
     * by slot to each view's type.
     */
    public SearchFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private SearchFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RadioGroup) bindings[15]
                , (MaterialSpinner) bindings[9]
                , (EditText) bindings[7]
                , (CustomTextInputLayout) bindings[17]
                , (EditText) bindings[8]
                , (CustomTextInputLayout) bindings[18]
                , (MaterialSpinner) bindings[6]
                , (MaterialSpinner) bindings[11]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (EditText) bindings[4]
                , (CustomTextInputLayout) bindings[16]
                , (EditText) bindings[12]
                , (CustomTextInputLayout) bindings[19]
                , (RadioButton) bindings[1]
                , (RadioButton) bindings[2]
                , (CustomTextInputLayout) bindings[14]
                , (MaterialSpinner) bindings[10]
                , (CustomFontButton) bindings[13]
        );
        // Clears the tags that mapBindings read to locate these views.
        this.checkStatusSpinner.setTag(null);
        this.dateFrom.setTag(null);
        this.dateTo.setTag(null);
        this.dateTypeSpinner.setTag(null);
        this.identificationTypeSpinner.setTag(null);
        this.layoutData.setTag(null);
        this.layoutNumber.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.numberCheck.setTag(null);
        this.numberIdentification.setTag(null);
        this.numberOfCheckSearchRadio1.setTag(null);
        this.numberOfCheckSearchRadio2.setTag(null);
        this.rolTypeSpinner.setTag(null);
        this.searchBtn.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Source ids: 6, 7, 8 and 3 are the status, rol, identification type and date type
        // spinners. 1 and 2 are the two radio buttons, 4 and 5 the date-from and date-to fields,
        // and 9 the search button, matching how executeBindings attaches them.
        mCallback23 = new ItemSelectedAdapter(this, 6);
        mCallback19 = new ClickDispatcher(this, 2);
        mCallback24 = new ItemSelectedAdapter(this, 7);
        mCallback25 = new ItemSelectedAdapter(this, 8);
        mCallback21 = new ClickDispatcher(this, 4);
        mCallback20 = new ItemSelectedAdapter(this, 3);
        mCallback26 = new ClickDispatcher(this, 9);
        mCallback22 = new ClickDispatcher(this, 5);
        mCallback18 = new ClickDispatcher(this, 1);
        // Runs only after every listener exists, because the full-rebind pass it schedules is what
        // attaches those listeners to the views.
        invalidateAll();
    }

    /**
     * Stays true from construction until executeBindings clears the flags, and again after any
     * setter or LiveData change marks a bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter and returns false for an id this layout does
     * not use. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setCheckStatusAdapter((ArrayAdapter) variable);
        } else if (27 == variableId) {
            setRolTypeItem((ReportFilter) variable);
        } else if (35 == variableId) {
            setIdentificationTypeAdapter((ArrayAdapter) variable);
        } else if (17 == variableId) {
            setCheckStatusItem((SearchFilterFragment) variable);
        } else if (34 == variableId) {
            setRolTypeAdapter((ArrayAdapter) variable);
        } else if (33 == variableId) {
            setDateTypeAdapter((ArrayAdapter) variable);
        } else if (43 == variableId) {
            setModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter keeps the same order: store the value, mark its bit under the lock, notify
     * property observers, then request a rebind, so the scheduled executeBindings sees the bit.
     * Bit 0x2 matches mask 0x102, which resets only the status spinner's adapter.
     */
    @Override
    public void setCheckStatusAdapter(@Nullable ArrayAdapter CheckStatusAdapter) {
        this.checkStatusAdapter = CheckStatusAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Bit 0x4 matches mask 0x104, so the next pass re-reads dateFrom, dateTo, checkNumber and
     * identificationNumber and sets all four texts. A null item sets all four to null.
     */
    @Override
    public void setRolTypeItem(@Nullable ReportFilter RolTypeItem) {
        this.rolTypeItem = RolTypeItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Bit 0x40 matches mask 0x140, which resets the date type spinner's adapter.
     */
    @Override
    public void setDateTypeAdapter(@Nullable ArrayAdapter DateTypeAdapter) {
        this.dateTypeAdapter = DateTypeAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * No mask in executeBindings contains 0x10. The fragment is read only when a selection or
     * click arrives, so replacing it changes no view.
     */
    @Override
    public void setCheckStatusItem(@Nullable SearchFilterFragment CheckStatusItem) {
        this.checkStatusItem = CheckStatusItem;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Bit 0x20 matches mask 0x120, which resets the rol type spinner's adapter.
     */
    @Override
    public void setRolTypeAdapter(@Nullable ArrayAdapter RolTypeAdapter) {
        this.rolTypeAdapter = RolTypeAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Bit 0x8 matches mask 0x108, which resets the identification type spinner's adapter.
     */
    @Override
    public void setIdentificationTypeAdapter(@Nullable ArrayAdapter IdentificationTypeAdapter) {
        this.identificationTypeAdapter = IdentificationTypeAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Bit 0x80 matches mask 0x181, so the next pass moves observation to the new model's
     * searchByNumber LiveData and recomputes both layout visibilities.
     */
    @Override
    public void setModel(@Nullable SearchViewModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Applies pending changes to the views. The flags are copied and cleared inside the lock, so a
     * setter that runs during this pass sets its bit again for the next pass and the change is not
     * lost. Each block runs only when the copy meets its mask, and every mask contains 0x100, so
     * invalidateAll refreshes them all.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dateToRolTypeItemDateTo = null;
        java.lang.String dateFromRolTypeItemDateFrom = null;
        java.lang.String numberCheckRolTypeItemCheckNumber = null;
        java.lang.String numberIdentificationValue = null;
        // Taking locals once makes the whole pass work from one set of values, even if a setter
        // replaces a field meanwhile.
        android.widget.ArrayAdapter identificationTypeAdapter = this.identificationTypeAdapter;
        ReportFilter rolTypeItem = this.rolTypeItem;
        ArrayAdapter dateTypeAdapter = this.dateTypeAdapter;
        ArrayAdapter rolTypeAdapter = this.rolTypeAdapter;
        android.widget.ArrayAdapter checkStatusAdapter = this.checkStatusAdapter;
        SearchViewModel model = this.model;
        // model.searchByNumber
        boolean modelSearchByNumber = false;
        // model.searchByNumber ? View.GONE : View.VISIBLE
        int modelSearchByNumberViewGONEViewVISIBLE = 0;
        // model.searchByNumber ? View.VISIBLE : View.GONE
        int modelSearchByNumberViewVISIBLEViewGONE = 0;
        // read rolTypeItem.dateFrom
        if ((dirtyFlags & 0x104L) != 0) {
            // With a null rolTypeItem these strings stay null, and the setText calls below clear
            // the four fields.
            if (rolTypeItem != null) {
                dateFromRolTypeItemDateFrom = rolTypeItem.dateFrom;
            }
        }

        // read rolTypeItem.checkNumber
        if ((dirtyFlags & 0x104L) != 0) {
            if (rolTypeItem != null) {
                numberCheckRolTypeItemCheckNumber = rolTypeItem.checkNumber;
            }
        }

        // read rolTypeItem.identificationNumber
        if ((dirtyFlags & 0x104L) != 0) {
            if (rolTypeItem != null) {
                numberIdentificationValue = rolTypeItem.identificationNumber;
            }
        }

        // read rolTypeItem.dateTo
        if ((dirtyFlags & 0x104L) != 0) {
            if (rolTypeItem != null) {
                dateToRolTypeItemDateTo = rolTypeItem.dateTo;
            }
        }
        // Mask 0x181 covers a full rebind, a new model, or a change reported by the observed
        // LiveData (bit 0x1).
        if ((dirtyFlags & 0x181L) != 0) {
            LiveData modelSearchByNumberLiveData = null;
            if (model != null) {
                // read model.searchByNumber
                modelSearchByNumberLiveData = model.searchByNumber;
            }
            // Points observation slot 0 at the current LiveData, or at none when model is null.
            // Later changes to it arrive through onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, modelSearchByNumberLiveData);
            // safeUnbox turns a missing model, a missing LiveData or a null value into false, so
            // the default is date search. Example: a value of true gives layoutData GONE and
            // layoutNumber VISIBLE, and false gives the reverse.
            modelSearchByNumber = safeUnbox(modelSearchByNumberLiveData != null ? (Boolean) modelSearchByNumberLiveData.getValue() : null);
            if ((dirtyFlags & 0x181L) != 0) {
                if (modelSearchByNumber) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }

            modelSearchByNumberViewGONEViewVISIBLE = ((modelSearchByNumber) ? (View.GONE) : (View.VISIBLE));
            modelSearchByNumberViewVISIBLEViewGONE = ((modelSearchByNumber) ? (View.VISIBLE) : (View.GONE));
        }

        // Adapters are reset only when their own bit or a full rebind is pending.
        if ((dirtyFlags & 0x102L) != 0) {
            this.checkStatusSpinner.setAdapter(checkStatusAdapter);
        }
        // The listener objects never change, so they are attached only on a full rebind. The text
        // watchers carry the inverse listeners that copy typed text back into rolTypeItem.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.checkStatusSpinner, mCallback23, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected) null, (androidx.databinding.InverseBindingListener) null);
            this.dateFrom.setOnClickListener(mCallback21);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dateFrom, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, dateFromandroidTextAttrChanged);
            this.dateTo.setOnClickListener(mCallback22);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dateTo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, dateToandroidTextAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.dateTypeSpinner, mCallback20, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected) null, (androidx.databinding.InverseBindingListener) null);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.identificationTypeSpinner, mCallback25, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected) null, (androidx.databinding.InverseBindingListener) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.numberCheck, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, numberCheckandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.numberIdentification, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, numberIdentificationandroidTextAttrChanged);
            this.numberOfCheckSearchRadio1.setOnClickListener(mCallback18);
            this.numberOfCheckSearchRadio2.setOnClickListener(mCallback19);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.rolTypeSpinner, mCallback24, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected) null, (androidx.databinding.InverseBindingListener) null);
            this.searchBtn.setOnClickListener(mCallback26);
        }
        // The binding adapter's setText leaves a view unchanged when its text already matches, so
        // a value that was just written back does not reset the field being edited.
        if ((dirtyFlags & 0x104L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateFrom, dateFromRolTypeItemDateFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTo, dateToRolTypeItemDateTo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberCheck, numberCheckRolTypeItemCheckNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberIdentification, numberIdentificationValue);
        }
        // Each spinner's adapter is set independently of the others, by its own bit: 0x40 for date
        // type, 0x20 for rol type, 0x8 for identification type.
        if ((dirtyFlags & 0x140L) != 0) {
            this.dateTypeSpinner.setAdapter(dateTypeAdapter);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.rolTypeSpinner.setAdapter(rolTypeAdapter);
        }
        // The two layouts always get opposite visibilities from the same boolean, so only one of
        // them is shown at a time.
        if ((dirtyFlags & 0x181L) != 0) {
            this.layoutData.setVisibility(modelSearchByNumberViewGONEViewVISIBLE);
            this.layoutNumber.setVisibility(modelSearchByNumberViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.identificationTypeSpinner.setAdapter(identificationTypeAdapter);
        }
    }

    /**
     * Routes a spinner selection by source id to the fragment, passing on only the AdapterView and
     * the position (callbackArg_2). When checkStatusItem is null the selection is dropped.
     */
    @Override
    public final void onItemSelected2(int sourceId, android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        boolean checkStatusItemJavaLangObjectNull = false;
        SearchFilterFragment checkStatusItem = this.checkStatusItem;

        switch (sourceId) {
            // Status spinner, which receives the view and the position.
            case 6: {
                // checkStatusItem != null
                checkStatusItemJavaLangObjectNull = (checkStatusItem) != (null);
                if (checkStatusItemJavaLangObjectNull) {
                    checkStatusItem.onStatusSelected(callbackArg_0, callbackArg_2);
                }
                break;
            }
            // Date type spinner, which receives only the position.
            case 3: {
                // checkStatusItem != null
                checkStatusItemJavaLangObjectNull = (checkStatusItem) != (null);
                if (checkStatusItemJavaLangObjectNull) {
                    checkStatusItem.onDateTypeSelected(callbackArg_2);
                }
                break;
            }
            // Rol type spinner.
            case 7: {
                // checkStatusItem != null
                checkStatusItemJavaLangObjectNull = (checkStatusItem) != (null);
                if (checkStatusItemJavaLangObjectNull) {
                    checkStatusItem.onRolSelected(callbackArg_0, callbackArg_2);
                }
                break;
            }
            // Identification type spinner.
            case 8: {
                // checkStatusItem != null
                checkStatusItemJavaLangObjectNull = (checkStatusItem) != (null);
                if (checkStatusItemJavaLangObjectNull) {
                    checkStatusItem.onIdentificationTypeSelected(callbackArg_0, callbackArg_2);
                }
                break;
            }
        }
    }

    /**
     * Routes clicks by source id: 9 validates and publishes the search, 4 and 5 open date pickers,
     * and 1 and 2 switch the model's search mode.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean checkStatusItemJavaLangObjectNull = false;
        boolean checkStatusItemJavaLangObjectNull1 = false;
        boolean modelJavaLangObjectNull = false;
        boolean modelJavaLangObjectNull1 = false;
        SearchFilterFragment checkStatusItem = this.checkStatusItem;
        SearchViewModel model = this.model;

        switch (sourceId) {
            // Search button. Every check runs even after an earlier one fails, so each bad field
            // shows its own error at once, and the filter is published only when none failed.
            case 9: {
                // checkStatusItem != null
                checkStatusItemJavaLangObjectNull = (checkStatusItem) != (null);
                if (checkStatusItemJavaLangObjectNull) {
                    boolean valid = true;
                    ReportFilter searchFilter = checkStatusItem.mSearchFilter;
                    // The mode comes from the filter's own searchByNumber field, not from the
                    // model's LiveData that drives the layout visibility.
                    if (searchFilter.searchByNumber) {
                        if (TextUtils.isEmpty(searchFilter.checkNumber)) {
                            checkStatusItem.mBinding.numberCheckInput.setError(checkStatusItem.getText(R.string.mandatory_field).toString());
                            valid = false;
                        }
                    } else {
                        // Position 0 of the date type spinner counts as no selection.
                        if (checkStatusItem.mBinding.dateTypeSpinner.getSelectedItemPosition() == 0) {
                            checkStatusItem.mBinding.dateTypeSpinner.setError(checkStatusItem.getText(R.string.mandatory_field).toString());
                            valid = false;
                        }
                        if (TextUtils.isEmpty(checkStatusItem.mSearchFilter.dateFrom)) {
                            checkStatusItem.mBinding.dateFromTil.setError(checkStatusItem.getString(R.string.mandatory_field));
                            valid = false;
                        }
                        if (TextUtils.isEmpty(checkStatusItem.mSearchFilter.dateTo)) {
                            checkStatusItem.mBinding.dateToTil.setError(checkStatusItem.getString(R.string.mandatory_field));
                            valid = false;
                        }
                        ReportFilter rangeFilter = checkStatusItem.mSearchFilter;
                        // When either date is null, the range check adds no error and the
                        // emptiness checks above report the problem instead.
                        if (!DateUtils.isDateBefore(rangeFilter.dateFrom, rangeFilter.dateTo)) {
                            ReportFilter boundsFilter = checkStatusItem.mSearchFilter;
                            if (boundsFilter.dateFrom != null && boundsFilter.dateTo != null) {
                                checkStatusItem.mBinding.dateToTil.setError(checkStatusItem.getText(2131952553).toString());
                                valid = false;
                            }
                        }
                    }
                    // On success the fragment's filter object itself is posted to
                    // searchFilterSelected, and then the listener's onSearchCleared is called.
                    if (valid) {
                        checkStatusItem.mViewModel.searchFilterSelected.setValue(checkStatusItem.mSearchFilter);
                        checkStatusItem.mListener.onSearchCleared();
                    }
                }
                break;
            }
            case 5: {
                // checkStatusItem != null
                checkStatusItemJavaLangObjectNull1 = (checkStatusItem) != (null);
                if (checkStatusItemJavaLangObjectNull1) {
                    // The date chosen in the picker is handed to onDateToSet.
                    DatePickerDialog.OnDateSetListener listener = (datePicker, year, month, dayOfMonth) -> checkStatusItem.onDateToSet(datePicker, year, month, dayOfMonth);
                    // ignores clicks that come within a second of the previous one
                    if (SystemClock.elapsedRealtime() - checkStatusItem.mLastClickDateToTime >= 1000L) {
                        // The timestamp changes only for accepted clicks. Example: with the last
                        // accepted click at 5000 ms, a click at 5600 gives 600 < 1000 and is
                        // ignored, while one at 6000 gives 1000 and opens the picker.
                        checkStatusItem.mLastClickDateToTime = SystemClock.elapsedRealtime();
                        // The clicked view is the dateTo field, which the constructor cast to
                        // EditText, so this cast holds for the listener attached here.
                        checkStatusItem.showDatePicker((EditText) callbackArg_0, listener);
                    }
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                // First radio button switches the model to search by number; the second sets
                // false. The layouts follow the model's searchByNumber LiveData observed in
                // executeBindings.
                if (modelJavaLangObjectNull) {
                    model.setSearchByNumber(true);
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull1 = (model) != (null);
                if (modelJavaLangObjectNull1) {
                    model.setSearchByNumber(false);
                }
                break;
            }
            case 4: {
                // checkStatusItem != null
                checkStatusItemJavaLangObjectNull1 = (checkStatusItem) != (null);
                if (checkStatusItemJavaLangObjectNull1) {
                    // Date-from has its own timestamp, mLastClickDateFromTime, so the two date
                    // fields are throttled separately.
                    DatePickerDialog.OnDateSetListener listener = (datePicker, year, month, dayOfMonth) -> checkStatusItem.onDateFromSet(datePicker, year, month, dayOfMonth);
                    // ignores clicks that come within a second of the previous one
                    if (SystemClock.elapsedRealtime() - checkStatusItem.mLastClickDateFromTime >= 1000L) {
                        checkStatusItem.mLastClickDateFromTime = SystemClock.elapsedRealtime();
                        checkStatusItem.showDatePicker((EditText) callbackArg_0, listener);
                    }
                }
                break;
            }
        }
    }

    /**
     * Replaces the flags with 0x100 rather than adding to them. Every mask in executeBindings
     * contains that bit, so the next pass refreshes all views and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * For fieldId 0 it marks bit 0x1 and returns true, which makes the base binding schedule a
     * rebind. Any other fieldId changes nothing and returns false.
     */
    public final boolean onChangeModelSearchByNumber(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is the one registered by updateLiveDataRegistration in executeBindings; any other
     * slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                MutableLiveData modelSearchByNumber = (MutableLiveData) object;
                return onChangeModelSearchByNumber(fieldId);
        }
        return false;
    }
}
