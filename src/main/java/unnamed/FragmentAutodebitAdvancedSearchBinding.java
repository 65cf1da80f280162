/*
 * Abstract data-binding base for fragment_autodebit_advanced_search that holds eleven view
 * references as final fields. The generated implementation passes these views to the constructor,
 * which stores each one unchanged. The static inflate call creates the layout through the default
 * binding component and returns the binding typed as this class. Callers use inflate, or the
 * implementation, to get the views; this class does no binding logic of its own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

/**
 * Data-binding class of fragment_autodebit_advanced_search, the stop-debit advanced search: status
 * and account spinners, company and due-date fields with their layouts, toolbar, search button and
 * clear-search text. AutodebitAdvancedSearchBinding2 is its Impl.
 */
public abstract class FragmentAutodebitAdvancedSearchBinding extends ViewDataBinding {

    @NonNull
    public final CustomFontButton btnSearchAutodebitAdvancedSearch;
    @NonNull
    public final EditText etCompany;
    @NonNull
    public final EditText etDateFrom;
    @NonNull
    public final EditText etDateTo;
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
     * Each view argument maps to the field of the same name. The implementation must pass the
     * views in exactly this parameter order; swapping two views of the same type, such as
     * etDateFrom and etDateTo, would still compile but bind the wrong views.
     */
    public FragmentAutodebitAdvancedSearchBinding(Object bindingComponent, View view, int localFieldCount, CustomFontButton btnSearchAutodebitAdvancedSearch,
            EditText etCompany, EditText etDateFrom, EditText etDateTo, MaterialSpinner spAccount, MaterialSpinner spStatus,
            CustomTextInputLayout tilCompany, CustomTextInputLayout tilDateFrom, CustomTextInputLayout tilDateTo, Toolbar toolbar,
            TextView tvClearAdvanceSearch) {
        // localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
        // fields. Java requires this call before any field is assigned.
        super(bindingComponent, view, localFieldCount);
        this.btnSearchAutodebitAdvancedSearch = btnSearchAutodebitAdvancedSearch;
        this.etCompany = etCompany;
        this.etDateFrom = etDateFrom;
        this.etDateTo = etDateTo;
        this.spAccount = spAccount;
        this.spStatus = spStatus;
        this.tilCompany = tilCompany;
        this.tilDateFrom = tilDateFrom;
        this.tilDateTo = tilDateTo;
        this.toolbar = toolbar;
        this.tvClearAdvanceSearch = tvClearAdvanceSearch;
    }

    @NonNull
    public static FragmentAutodebitAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal returns the binding that data binding generated for this layout. If the
        // layout were bound to a class that does not extend this one, the cast would throw
        // ClassCastException.
        return (FragmentAutodebitAdvancedSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_autodebit_advanced_search,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
