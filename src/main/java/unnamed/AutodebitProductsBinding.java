/*
 * Gives typed, non-null access to every view of the autodebit products screen through one
 * data-binding object. inflate asks the data binding library to inflate the
 * fragment_autodebit_other_p_o_s layout. The library builds a concrete subclass that passes each
 * looked-up view into the constructor, which stores it in the matching final field. Callers then
 * reach the filter chips, the result list, the activate and cancel buttons and the loading, empty
 * and error containers as fields rather than through findViewById.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Abstract because the data binding library creates the concrete implementation; outside code only
 * holds this type and reads its fields.
 */
public abstract class AutodebitProductsBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontButton btnActivateAutodebit;
    @NonNull
    public final CustomFontButton btnCancelAutodebit;
    @NonNull
    public final LinearLayout buttonsAlyout;
    @NonNull
    public final Chip chipActivos;
    @NonNull
    public final ChipGroup chipGropupAdvancedFilters;
    @NonNull
    public final Chip chipInactivos;
    @NonNull
    public final Chip chipTodos;
    @NonNull
    public final CustomFontTextView cmmMsgText;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final LinearLayout generalServiceError;
    @NonNull
    public final ConstraintLayout gridContainerLayout;
    @NonNull
    public final ImageView gridGradient;
    @NonNull
    public final LinearLayout layoutAdvancedFilters;
    @NonNull
    public final LinearLayout layoutChips;
    @NonNull
    public final LinearLayout layoutSimpleFilters;
    @NonNull
    public final LinearLayout noData;
    @NonNull
    public final CustomFontTextView noDataText;
    @NonNull
    public final FrameLayout progressBar;
    @NonNull
    public final RecyclerView rvAutodebitProducts;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView tvClearAdvanceFilters;
    @NonNull
    public final TextView tvResults;

    /**
     * Receives views already resolved from the inflated layout, in a fixed parameter order that
     * the generated subclass must match; swapping two same-typed arguments such as chipActivos and
     * chipInactivos would still compile but bind the wrong views.
     */
    public AutodebitProductsBinding(Object bindingComponent, View
            root, int
                                               localFieldCount, CustomFontButton btnActivateAutodebit, CustomFontButton
                                               btnCancelAutodebit, LinearLayout buttonsAlyout, Chip chipActivos, ChipGroup
                                               chipGropupAdvancedFilters, Chip chipInactivos, Chip chipTodos, CustomFontTextView
                                               cmmMsgText, CoordinatorLayout coordinatorLayout, LinearLayout generalServiceError,
                                       ConstraintLayout gridContainerLayout, ImageView gridGradient, LinearLayout layoutAdvancedFilters,
                                       LinearLayout layoutChips, LinearLayout layoutSimpleFilters, LinearLayout noData, CustomFontTextView
                                               noDataText, FrameLayout progressBar, RecyclerView rvAutodebitProducts, View separator,
                                       TextView tvClearAdvanceFilters, TextView tvResults) {
        // The superclass keeps the binding component and root view and uses localFieldCount to
        // size the set of observable fields it tracks.
        super(bindingComponent, root, localFieldCount);
        this.btnActivateAutodebit = btnActivateAutodebit;
        this.btnCancelAutodebit = btnCancelAutodebit;
        this.buttonsAlyout = buttonsAlyout;
        this.chipActivos = chipActivos;
        this.chipGropupAdvancedFilters = chipGropupAdvancedFilters;
        this.chipInactivos = chipInactivos;
        this.chipTodos = chipTodos;
        this.cmmMsgText = cmmMsgText;
        this.coordinatorLayout = coordinatorLayout;
        this.generalServiceError = generalServiceError;
        this.gridContainerLayout = gridContainerLayout;
        this.gridGradient = gridGradient;
        this.layoutAdvancedFilters = layoutAdvancedFilters;
        this.layoutChips = layoutChips;
        this.layoutSimpleFilters = layoutSimpleFilters;
        this.noData = noData;
        this.noDataText = noDataText;
        this.progressBar = progressBar;
        this.rvAutodebitProducts = rvAutodebitProducts;
        this.separator = separator;
        this.tvClearAdvanceFilters = tvClearAdvanceFilters;
        this.tvResults = tvResults;
    }

    /**
     * When attachToRoot is true the inflated view is added to root, and with a null root no parent
     * layout params are applied. The default binding component from DataBindingUtil is passed so
     * that binding adapters configured app-wide are used.
     */
    @NonNull
    public static AutodebitProductsBinding inflate(@NonNull LayoutInflater
                                                           inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds only if the named layout is a data binding layout whose generated binding
        // is this class; otherwise it throws ClassCastException.
        return (AutodebitProductsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_autodebit_other_p_o_s, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
