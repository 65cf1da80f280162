/*
 * Data-binding holder for the autodebit accessions advanced search form. It holds non-null
 * references to the form's views: the app bar and toolbar, the scroll container, the company field
 * with its input layout, two spinners, the search button and the clear-search label. The
 * constructor receives each view already found and passes the root view and local field count to
 * ViewDataBinding. inflate builds an instance from the
 * fragment_autodebit_accessions_advanced_search layout.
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

/**
 * Abstract, so every instance is a concrete subclass, such as the one inflateInternal returns for
 * this layout.
 */
public abstract class AutodebitAdvancedSearchBinding
        extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CustomFontButton btnSearchAutodebitAdvancedSearch;

    @NonNull
    public final EditText etCompany;

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final MaterialSpinner spAccount;

    @NonNull
    public final MaterialSpinner spStatus;

    @NonNull
    public final CustomTextInputLayout tilCompany;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvClearAdvanceSearch;

    /**
     * Each widget argument is stored in the field for its role. The two spinners have the same
     * type and are told apart only by position, account before status, so callers must keep that
     * order.
     */
    public AutodebitAdvancedSearchBinding(
            Object bindingComponent, View view, int localFieldCount, AppBarLayout appBarLayout, CustomFontButton customFontButton, EditText editText, ScrollView scrollView, MaterialSpinner accountSpinner, MaterialSpinner statusSpinner, CustomTextInputLayout customTextInputLayout, Toolbar toolbar, TextView textView) {
        // localFieldCount tells ViewDataBinding how many observable local fields it must track for
        // this binding.
        super(bindingComponent, view, localFieldCount);
        this.appbar = appBarLayout;
        this.btnSearchAutodebitAdvancedSearch = customFontButton;
        this.etCompany = editText;
        this.scrollContainer = scrollView;
        this.spAccount = accountSpinner;
        this.spStatus = statusSpinner;
        this.tilCompany = customTextInputLayout;
        this.toolbar = toolbar;
        this.tvClearAdvanceSearch = textView;
    }

    /**
     * Inflates the layout using the default binding component. The
     * result is attached to viewGroup only when attachToParent is true.
     */
    @NonNull
    public static AutodebitAdvancedSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The cast holds because inflateInternal builds the binding class registered for this
        // layout resource.
        return (AutodebitAdvancedSearchBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_autodebit_accessions_advanced_search, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
