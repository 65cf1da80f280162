/*
 * Abstract data-binding class that exposes the views of a success screen as public final fields:
 * two buttons, two guidelines, an image and a message text. inflate builds an instance from a
 * layout resource through ViewDataBinding using the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class AddAccountSuccessBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontButton btnAddAccount;
    @NonNull
    public final CustomFontButton btnSelectOther;
    @NonNull
    public final Guideline glineLeft;
    @NonNull
    public final Guideline glineRight;
    @NonNull
    public final ImageView imageSuccessActivated;
    @NonNull
    public final CustomFontTextView txtMessage;
    
    /**
     * The first three arguments go to ViewDataBinding: the binding component, the root view and
     * the count of observed local fields. Each view is then stored in its same-named field without
     * a null check.
     */
    public AddAccountSuccessBinding(final Object o, final View view, final int n, final CustomFontButton btnAddAccount, final CustomFontButton btnSelectOther, final Guideline glineLeft, final Guideline glineRight, final ImageView imageSuccessActivated, final CustomFontTextView txtMessage) {
        super(o, view, n);
        this.btnAddAccount = btnAddAccount;
        this.btnSelectOther = btnSelectOther;
        this.glineLeft = glineLeft;
        this.glineRight = glineRight;
        this.imageSuccessActivated = imageSuccessActivated;
        this.txtMessage = txtMessage;
    }
    
    @NonNull
    public static AddAccountSuccessBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // The layout used is fragment_oa_debit_unlinked_accounts. viewGroup may be null, and b
        // says whether the inflated view is attached to it.
        return ViewDataBinding.<AddAccountSuccessBinding>inflateInternal(layoutInflater, R.layout.fragment_oa_debit_unlinked_accounts, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
}
