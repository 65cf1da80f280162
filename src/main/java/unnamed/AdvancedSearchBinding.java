/*
 * Data-binding class for the advanced-search form. It holds each view of that layout as a non-null
 * final field: the app bar and toolbar, the scroll container, the company and from/to date fields
 * with their input layouts, the account and status spinners, the search button and the
 * clear-search text. The class is abstract, so its constructor only runs from a concrete binding,
 * and inflate is the entry point that builds that binding from the layout and returns it typed as
 * this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AdvancedSearchBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final CustomFontButton btnSearchAutodebitAdvancedSearch;
    @NonNull
    public final EditText etCompany;
    @NonNull
    public final EditText etDateFrom;
    @NonNull
    public final EditText etDateTo;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final MaterialSpinner spAccount;
    @NonNull
    public final MaterialSpinner spStatus;
    @NonNull
    public final CustomTextInputLayout tilCompany;
    @NonNull
    public final CustomTextInputLayout tilDateFrom;
    @NonNull
    public final CustomTextInputLayout tilDateTo;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvClearAdvanceSearch;

    /**
     * The base constructor records the binding component, the root view and the count of observed
     * local fields. Each view argument is then stored by position, so the argument order must
     * match the order of the fields below.
     */
    public AdvancedSearchBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBarLayout, CustomFontButton customFontButton, EditText editText, EditText editText2, EditText editText3, ScrollView scrollView, MaterialSpinner materialSpinner, MaterialSpinner materialSpinner2, CustomTextInputLayout customTextInputLayout, CustomTextInputLayout customTextInputLayout2, CustomTextInputLayout customTextInputLayout3, Toolbar toolbar2, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.appbar = appBarLayout;
        this.btnSearchAutodebitAdvancedSearch = customFontButton;
        this.etCompany = editText;
        this.etDateFrom = editText2;
        this.etDateTo = editText3;
        this.scrollContainer = scrollView;
        this.spAccount = materialSpinner;
        this.spStatus = materialSpinner2;
        this.tilCompany = customTextInputLayout;
        this.tilDateFrom = customTextInputLayout2;
        this.tilDateTo = customTextInputLayout3;
        this.toolbar = toolbar2;
        this.tvClearAdvanceSearch = textView;
    }

    @NonNull
    public static AdvancedSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters, and root may be null.
        return (AdvancedSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_autodebit_reversa_advanced_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
