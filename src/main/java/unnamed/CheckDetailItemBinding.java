/*
 * Declares the data-binding contract for a check detail list item. The ten views of the item are
 * held as final fields, and the item's check, list view state and action listener are bindable
 * variables. The constructor takes each view ready-made, and the setters for the three variables
 * are left to a subclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class CheckDetailItemBinding extends ViewDataBinding {
    /**
     * The bindable variables have no initial value, so they are null until their setters run; the
     * setters accept null.
     */
    @Bindable
    public CheckDetail checkDetail;
    @Bindable
    public CheckListViewModel viewState;
    @Bindable
    public CheckDetailListener actions;

    /**
     * View fields are final and set only in the constructor, so they refer to the same views for
     * the life of the binding.
     */
    @NonNull
    public final CustomFontTextView amount;
    @NonNull
    public final ConstraintLayout checkdetailItem;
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
    public final LinearLayout loadingItem;
    @NonNull
    public final ProgressBar progressBarBottom;
    @NonNull
    public final CustomFontTextView state;

    /**
     * Passes the binding component, root view and local field count to ViewDataBinding, then
     * stores each view as given, in parameter order.
     */
    public CheckDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontTextView amount, ConstraintLayout checkdetailItem, CustomFontTextView cuitcuil, CustomFontTextView cuitcuilEndorsed, CustomFontTextView cuitcuilIssued, CustomFontTextView dueDate, ImageButton imageMenu, LinearLayout loadingItem, ProgressBar progressBarBottom, CustomFontTextView state) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.checkdetailItem = checkdetailItem;
        this.cuitcuil = cuitcuil;
        this.cuitcuilEndorsed = cuitcuilEndorsed;
        this.cuitcuilIssued = cuitcuilIssued;
        this.dueDate = dueDate;
        this.imageMenu = imageMenu;
        this.loadingItem = loadingItem;
        this.progressBarBottom = progressBarBottom;
        this.state = state;
    }

    public abstract void setCheckDetail(@Nullable CheckDetail checkDetail);

    public abstract void setActions(@Nullable CheckDetailListener actions);

    public abstract void setViewState(@Nullable CheckListViewModel viewState);

}
