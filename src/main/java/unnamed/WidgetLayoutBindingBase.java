/*
 * Holds the onboarding layout's views for the screens that use it. A subclass finds the views when
 * the layout is inflated and passes them to this constructor, which keeps each one in a final,
 * non-null field. Screens then reach the close icon, banner, image, check box, start button and
 * texts directly, with no findViewById calls.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Data binding for R.layout.wallet_onboarding, the wallet introduction: banner, texts, a
 * check box and the start button; no variables.
 */
public abstract class WidgetLayoutBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView dimoBanner;
    @NonNull
    public final ImageView walletOnboardingImageView;
    @NonNull
    public final CheckBox walletOnboardingCheckBox;
    @NonNull
    public final CustomFontButton start;
    @NonNull
    public final CustomFontTextView subtitle;
    @NonNull
    public final CustomFontTextView title;

    public WidgetLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView close, ImageView dimoBanner, ImageView walletOnboardingImageView,
                                   CheckBox walletOnboardingCheckBox, CustomFontButton start,
                                   CustomFontTextView subtitle, CustomFontTextView title) {
        // The local field count goes to ViewDataBinding unchanged; the views are stored only after
        // that call.
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.dimoBanner = dimoBanner;
        this.walletOnboardingImageView = walletOnboardingImageView;
        this.walletOnboardingCheckBox = walletOnboardingCheckBox;
        this.start = start;
        this.subtitle = subtitle;
        this.title = title;
    }
}
