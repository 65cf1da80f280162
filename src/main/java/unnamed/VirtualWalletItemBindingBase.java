/*
 * Holds typed references to the views of one inflated item layout so callers reach them without
 * lookups. The constructor hands the binding component, root view and local field count to
 * ViewDataBinding, then keeps each view in a final field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for R.layout.feed_detail, one label/value row of a wallet feed item; no variables.
 */
public abstract class VirtualWalletItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout accountItem;
    @NonNull
    public final ImageView activityLogo;
    @NonNull
    public final TextView fieldLabel;
    @NonNull
    public final Group group;
    /**
     * A Guideline draws nothing; it only gives other views of the ConstraintLayout a line to align
     * to.
     */
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView valueTextView;

    public VirtualWalletItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                        ConstraintLayout accountItem, ImageView activityLogo, TextView fieldLabel,
                                        Group group, Guideline guideline3, ImageView logo, TextView valueTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountItem = accountItem;
        this.activityLogo = activityLogo;
        this.fieldLabel = fieldLabel;
        // A ConstraintLayout Group applies a visibility change to every view it references, so one
        // call shows or hides the whole set.
        this.group = group;
        this.guideline3 = guideline3;
        this.logo = logo;
        this.valueTextView = valueTextView;
    }
}
