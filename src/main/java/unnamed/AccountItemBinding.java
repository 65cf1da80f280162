/*
 * Holds direct references to the views of one list item layout so callers can set text, images and
 * visibility without looking views up again. The constructor receives every view already resolved
 * and keeps each in a final field, and the static bind method attaches a binding to a view that
 * has already been inflated.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class AccountItemBinding extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout accountItem;

    @NonNull
    public final ImageView activityLogo;

    @NonNull
    public final CardView card;

    @NonNull
    public final Group group;

    @NonNull
    public final TextView initials;

    @NonNull
    public final MaterialTextView lblDate;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final MaterialTextView statusDescription;

    @NonNull
    public final MaterialTextView txtAmount;

    @NonNull
    public final MaterialTextView txtAmountSign;

    @NonNull
    public final MaterialTextView txtDescription;

    /**
     * The three leading arguments go to ViewDataBinding unchanged; the eleven views after them are
     * stored as given, so the parameter order must match the fields they fill.
     */
    public AccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout accountItem, ImageView activityLogo, CardView card, Group group, TextView initials, MaterialTextView lblDate, ImageView logo, MaterialTextView statusDescription, MaterialTextView txtAmount, MaterialTextView txtAmountSign, MaterialTextView txtDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountItem = accountItem;
        this.activityLogo = activityLogo;
        this.card = card;
        this.group = group;
        this.initials = initials;
        this.lblDate = lblDate;
        this.logo = logo;
        this.statusDescription = statusDescription;
        this.txtAmount = txtAmount;
        this.txtAmountSign = txtAmountSign;
        this.txtDescription = txtDescription;
    }

    /** Binds an existing view using the default binding component. */
    @NonNull
    public static AccountItemBinding bind(@NonNull View view) {
        // Uses the process-wide default binding component and the feed_item layout id, then casts
        // the returned binding to this type.
        return (AccountItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.feed_item);
    }


}
