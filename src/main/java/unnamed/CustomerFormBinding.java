/*
 * Binds a scrolling form layout: mapBindings collects the ScrollView root and 46 child views with
 * ids into an array, and the constructor passes all 46 to the ReferenceFormBinding constructor in
 * that constructor's parameter order. No variables or observable fields are bound, so one dirty
 * flag drives the cycle: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

public class CustomerFormBinding extends ReferenceFormBinding {

    public CustomerFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 47 slots: slot 0 is the root, and slots 1 to 46 come from sViewsWithIds, so
        // the count must stay one more than the highest index in that table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    private CustomerFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 10 to 44 form five groups with a stride of 7. For group k (0 to 4), slot 10+7k is
        // a LinearLayout, 11+7k and 14+7k are text views, 12+7k and 15+7k are input layouts, and
        // 13+7k and 16+7k are edit texts; for k = 2 that is slots 24 to 30. The superclass takes
        // one kind across all five groups before the next kind, for example edit texts 13, 20, 27,
        // 34 and 41 together. Slots 1 to 9, 45 and 46 are single views, with 3 and 8 cast to
        // MaterialSpinner and 46 cast to CustomFontButton.
        super(bindingComponent, root, 0, (CustomFontTextView) bindings[45], (EditText) bindings[13], (EditText) bindings[20], (EditText) bindings[27],
                (EditText) bindings[34], (EditText) bindings[41], (CustomTextInputLayout) bindings[12], (CustomTextInputLayout) bindings[19],
                (CustomTextInputLayout) bindings[26], (CustomTextInputLayout) bindings[33], (CustomTextInputLayout) bindings[40],
                (CustomFontTextView) bindings[11], (CustomFontTextView) bindings[18], (CustomFontTextView) bindings[25],
                (CustomFontTextView) bindings[32], (CustomFontTextView) bindings[39], (CustomFontButton) bindings[46],
                (MaterialSpinner) bindings[3], (EditText) bindings[6], (CustomTextInputLayout) bindings[5], (CustomFontTextView) bindings[4],
                (LinearLayout) bindings[10], (LinearLayout) bindings[17], (LinearLayout) bindings[24], (LinearLayout) bindings[31],
                (LinearLayout) bindings[38], (CustomFontTextView) bindings[9], (CustomFontTextView) bindings[2],
                (CustomFontTextView) bindings[7], (CustomFontTextView) bindings[1], (MaterialSpinner) bindings[8], (EditText) bindings[16],
                (EditText) bindings[23], (EditText) bindings[30], (EditText) bindings[37], (EditText) bindings[44],
                (CustomTextInputLayout) bindings[15], (CustomTextInputLayout) bindings[22], (CustomTextInputLayout) bindings[29],
                (CustomTextInputLayout) bindings[36], (CustomTextInputLayout) bindings[43], (CustomFontTextView) bindings[14],
                (CustomFontTextView) bindings[21], (CustomFontTextView) bindings[28], (CustomFontTextView) bindings[35],
                (CustomFontTextView) bindings[42]);
        ScrollView scrollView = (ScrollView) bindings[0];
        this.mboundView0 = scrollView;
        // Clears the root's tag before setRootTag associates this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the new binding dirty and requests its first rebind.
        invalidateAll();
    }
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices run from 1 to 46 with no gaps or repeats, and each must match a slot read in the
        // constructor. Adding a view therefore takes a new index here, a larger slot count in
        // mapBindings and a new constructor argument.
        sViewsWithIds.put(R.id.customerSubtitle, 1);
        sViewsWithIds.put(R.id.emailSubtitle, 2);
        sViewsWithIds.put(R.id.phoneCompanySpinner1, 3);
        sViewsWithIds.put(R.id.phoneEditText, 4);
        sViewsWithIds.put(R.id.phoneEditTextHolder, 5);
        sViewsWithIds.put(R.id.countryCode1, 6);
        sViewsWithIds.put(R.id.emailAddress, 7);
        sViewsWithIds.put(R.id.phoneSubtitle, 8);
        sViewsWithIds.put(R.id.phoneCompanySpinner, 9);
        sViewsWithIds.put(R.id.phoneCompanySpinnerHolder, 10);
        sViewsWithIds.put(R.id.areaCode1, 11);
        sViewsWithIds.put(R.id.areaCode1HintTextView, 12);
        sViewsWithIds.put(R.id.areaCode1TextInputLayout, 13);
        sViewsWithIds.put(R.id.countryCode1TextView, 14);
        sViewsWithIds.put(R.id.countryCode1HintTextView, 15);
        sViewsWithIds.put(R.id.countryCode1TextInputLayout, 16);
        sViewsWithIds.put(R.id.countryCodeHolder1, 17);
        sViewsWithIds.put(R.id.areaCode2, 18);
        sViewsWithIds.put(R.id.areaCodeHintTextView2, 19);
        sViewsWithIds.put(R.id.areaCode2TextInputLayout, 20);
        sViewsWithIds.put(R.id.countryCode2TextView, 21);
        sViewsWithIds.put(R.id.countryCodeHintTextView2, 22);
        sViewsWithIds.put(R.id.countryCode2TextInputLayout, 23);
        sViewsWithIds.put(R.id.countryCodeHolder2, 24);
        sViewsWithIds.put(R.id.areaCode3, 25);
        sViewsWithIds.put(R.id.areaCodeHintTextView3, 26);
        sViewsWithIds.put(R.id.areaCode3TextInputLayout, 27);
        sViewsWithIds.put(R.id.countryCode3TextView, 28);
        sViewsWithIds.put(R.id.countryCodeHintTextView3, 29);
        sViewsWithIds.put(R.id.countryCode3TextInputLayout, 30);
        sViewsWithIds.put(R.id.countryCodeHolder3, 31);
        sViewsWithIds.put(R.id.areaCode4, 32);
        sViewsWithIds.put(R.id.areaCodeHintTextView4, 33);
        sViewsWithIds.put(R.id.areaCode4TextInputLayout, 34);
        sViewsWithIds.put(R.id.countryCode4TextView, 35);
        sViewsWithIds.put(R.id.countryCodeHintTextView4, 36);
        sViewsWithIds.put(R.id.countryCode4TextInputLayout, 37);
        sViewsWithIds.put(R.id.countryCodeHolder4, 38);
        sViewsWithIds.put(R.id.phoneNumber1, 39);
        sViewsWithIds.put(R.id.phoneNumberHintTextView1, 40);
        sViewsWithIds.put(R.id.phoneNumber1TextInputLayout, 41);
        sViewsWithIds.put(R.id.localNumberTextView1, 42);
        sViewsWithIds.put(R.id.localNumberHintTextView1, 43);
        sViewsWithIds.put(R.id.localNumber1TextInputLayout, 44);
        sViewsWithIds.put(R.id.addPhone, 45);
        sViewsWithIds.put(R.id.advice, 46);
    }
    // views
    @NonNull
    public final ScrollView mboundView0;

    @Override
    public void executeBindings() {
        // There is nothing to bind, so clearing the flag is the whole pass; afterwards
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so 1 works as well as the all-ones start
                // value.
                mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never asks for a rebind.
        return false;
    }

    /* Flag for invalidateAll() */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
