/*
 * Data-binding class for the general-error layout, holding typed references to its two buttons,
 * its constraint layout, its image and its title and subtitle text views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;

public abstract class GedBinding extends ViewDataBinding {

    @NonNull
    public final CustomFontButton btnPrimary;

    @NonNull
    public final CustomFontButton btnSecondary;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final ImageView ivGed;

    @NonNull
    public final TextView tvSubtitleGed;

    @NonNull
    public final TextView tvTitleGed;

    /**
     * Views are stored in parameter order, so the generated subclass must pass them in exactly
     * this order. The two buttons share a type, so swapping them would still compile.
     */
    public GedBinding(Object bindingComponent, View view, int localFieldCount, CustomFontButton primaryButton, CustomFontButton secondaryButton, ConstraintLayout constraintLayout, ImageView imageView, TextView subtitleView, TextView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.btnPrimary = primaryButton;
        this.btnSecondary = secondaryButton;
        this.constraintLayout3 = constraintLayout;
        this.ivGed = imageView;
        this.tvSubtitleGed = subtitleView;
        this.tvTitleGed = titleView;
    }

    /**
     * Binds an already inflated view to the general-error layout through the default binding
     * component; the cast relies on that layout producing a GedBinding.
     */
    public static GedBinding bind(@NonNull View view) {
        return (GedBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_general_error_daon_information);
    }
}
