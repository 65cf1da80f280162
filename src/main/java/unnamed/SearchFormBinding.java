/*
 * Data binding base class for a search form layout. It holds a fixed reference to each view in the
 * layout, plus bindable variables for the selected items, the adapters and a SearchViewModel. The
 * layout-specific subclass generated by data binding calls the constructor with the inflated views
 * and implements the abstract setters. The setters are how callers supply data to the form.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

public abstract class SearchFormBinding extends ViewDataBinding {

    /**
     * Every view field is final and non-null and is assigned exactly once in the constructor, so
     * the references stay fixed for the lifetime of the binding.
     */
    @NonNull
    public final RadioGroup adhRadioGroup;
    @NonNull
    public final MaterialSpinner checkStatusSpinner;
    @NonNull
    public final EditText dateFrom;
    @NonNull
    public final CustomTextInputLayout dateFromTil;
    @NonNull
    public final EditText dateTo;
    @NonNull
    public final CustomTextInputLayout dateToTil;
    @NonNull
    public final MaterialSpinner dateTypeSpinner;
    @NonNull
    public final MaterialSpinner identificationTypeSpinner;
    @NonNull
    public final LinearLayout layoutData;
    @NonNull
    public final LinearLayout layoutNumber;
    @NonNull
    public final EditText numberCheck;
    @NonNull
    public final CustomTextInputLayout numberCheckInput;
    @NonNull
    public final EditText numberIdentification;
    @NonNull
    public final CustomTextInputLayout numberIdentificationInput;
    @NonNull
    public final RadioButton numberOfCheckSearchRadio1;
    @NonNull
    public final RadioButton numberOfCheckSearchRadio2;
    @NonNull
    public final CustomTextInputLayout radioGroupSearch;
    @NonNull
    public final MaterialSpinner rolTypeSpinner;
    @NonNull
    public final CustomFontButton searchBtn;
    // variables
    @Bindable
    public SearchFilterFragment checkStatusItem;
    @Bindable
    public ReportFilter rolTypeItem;
    /**
     * Four raw ArrayAdapter variables; their element type is not fixed here, so the layout decides
     * what they display.
     */
    @Bindable
    public ArrayAdapter checkStatusAdapter;
    @Bindable
    public ArrayAdapter dateTypeAdapter;
    @Bindable
    public ArrayAdapter rolTypeAdapter;
    @Bindable
    public ArrayAdapter identificationTypeAdapter;
    /**
     * The view model variable, set through setModel.
     */
    @Bindable
    public SearchViewModel model;

    /**
     * The parameter order must match the call made by the generated subclass, because each view is
     * assigned by position.
     */
    public SearchFormBinding(Object bindingComponent, View root, int localFieldCount,
                             RadioGroup adhRadioGroup, MaterialSpinner checkStatusSpinner, EditText dateFrom,
                             CustomTextInputLayout dateFromTil, EditText dateTo, CustomTextInputLayout dateToTil,
                             MaterialSpinner dateTypeSpinner, MaterialSpinner identificationTypeSpinner, LinearLayout layoutData,
                             LinearLayout layoutNumber, EditText numberCheck, CustomTextInputLayout numberCheckInput,
                             EditText numberIdentification, CustomTextInputLayout numberIdentificationInput,
                             RadioButton numberOfCheckSearchRadio1, RadioButton numberOfCheckSearchRadio2,
                             CustomTextInputLayout radioGroupSearch, MaterialSpinner rolTypeSpinner,
                             CustomFontButton searchBtn) {
        // localFieldCount is passed to ViewDataBinding together with the root view, so the base
        // class can size its bookkeeping before the view fields are stored.
        super(bindingComponent, root, localFieldCount);
        this.adhRadioGroup = adhRadioGroup;
        this.checkStatusSpinner = checkStatusSpinner;
        this.dateFrom = dateFrom;
        this.dateFromTil = dateFromTil;
        this.dateTo = dateTo;
        this.dateToTil = dateToTil;
        this.dateTypeSpinner = dateTypeSpinner;
        this.identificationTypeSpinner = identificationTypeSpinner;
        this.layoutData = layoutData;
        this.layoutNumber = layoutNumber;
        this.numberCheck = numberCheck;
        this.numberCheckInput = numberCheckInput;
        this.numberIdentification = numberIdentification;
        this.numberIdentificationInput = numberIdentificationInput;
        this.numberOfCheckSearchRadio1 = numberOfCheckSearchRadio1;
        this.numberOfCheckSearchRadio2 = numberOfCheckSearchRadio2;
        this.radioGroupSearch = radioGroupSearch;
        this.rolTypeSpinner = rolTypeSpinner;
        this.searchBtn = searchBtn;
    }

    public abstract void setCheckStatusItem(@Nullable SearchFilterFragment item);

    public abstract void setRolTypeItem(@Nullable ReportFilter item);

    public abstract void setCheckStatusAdapter(@Nullable ArrayAdapter arrayAdapter);

    public abstract void setDateTypeAdapter(@Nullable ArrayAdapter arrayAdapter);

    public abstract void setRolTypeAdapter(@Nullable ArrayAdapter arrayAdapter);

    public abstract void setIdentificationTypeAdapter(@Nullable ArrayAdapter arrayAdapter);

    /**
     * setModel supplies the SearchViewModel that backs the form's expressions.
     */
    public abstract void setModel(@Nullable SearchViewModel viewModel);
}
