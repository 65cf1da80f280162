/*
 * Keeps final references to the ten views of one check row, handed over once through the
 * constructor, plus three nullable variables the row is bound to. The three abstract setters leave
 * it to a subclass to decide how a new variable reaches the views, so the row is refreshed by
 * changing variables while the view references stay fixed for the life of the binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Data binding for R.layout.fragment_check_detail_item, one row of the e-check lists: the views of
 * the row and its three variables (the check, the row actions and the list view model).
 */
public abstract class ECheckDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final CustomFontTextView amount;
    @NonNull
    public final ConstraintLayout decorationLayout;
    @NonNull
    public final CustomFontTextView cuitcuil;
    @NonNull
    public final CustomFontTextView cuitcuilEndorsed;
    @NonNull
    public final CustomFontTextView cuitcuilIssued;
    @NonNull
    public final CustomFontTextView dueDate;
    @NonNull
    public final ImageButton imageMenu;
    @NonNull
    public final LinearLayout icon;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final CustomFontTextView state;

    /**
     * Each of the three variables is null until its setter or a direct write sets it, so any code
     * that reads them must handle null.
     */
    @Nullable
    public CheckDetail mCheckDetail;
    @Nullable
    public CheckDetailListener mActions;
    @Nullable
    public CheckListViewModel mViewState;

    /**
     * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The views are
     * matched by position, and six of them are CustomFontTextView, so swapping two of those
     * arguments still compiles but makes, for example, amount point at the due-date view.
     */
    public ECheckDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                   CustomFontTextView amount, ConstraintLayout decorationLayout,
                                   CustomFontTextView cuitcuil, CustomFontTextView cuitcuilEndorsed,
                                   CustomFontTextView cuitcuilIssued, CustomFontTextView dueDate,
                                   ImageButton imageMenu, LinearLayout icon, ProgressBar loading,
                                   CustomFontTextView state) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.decorationLayout = decorationLayout;
        this.cuitcuil = cuitcuil;
        this.cuitcuilEndorsed = cuitcuilEndorsed;
        this.cuitcuilIssued = cuitcuilIssued;
        this.dueDate = dueDate;
        this.imageMenu = imageMenu;
        this.icon = icon;
        this.loading = loading;
        this.state = state;
    }

    /**
     * Abstract, with the matching setActions and setViewState below: this class only declares the
     * variables, and each subclass decides what storing a value does to the views.
     */
    public abstract void setCheckDetail(@Nullable CheckDetail checkDetail);

    public abstract void setActions(@Nullable CheckDetailListener actions);

    public abstract void setViewState(@Nullable CheckListViewModel viewState);
}
