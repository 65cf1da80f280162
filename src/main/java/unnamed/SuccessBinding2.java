/*
 * Data-binding class for the debit onboarding result layout, holding its two guidelines, two
 * buttons, an image, and message and subtitle texts.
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

public abstract class SuccessBinding2 extends ViewDataBinding {
    @NonNull
    public final Guideline glineLeft;
    @NonNull
    public final Guideline glineRight;
    @NonNull
    public final CustomFontButton gotoContinueFlow;
    @NonNull
    public final CustomFontButton gotoHomeBtn;
    @NonNull
    public final ImageView imageSuccessActivated;
    @NonNull
    public final CustomFontTextView txtMessage;
    @NonNull
    public final CustomFontTextView txtSubtitle;

    /**
     * Views are stored in parameter order. The guidelines, buttons and text views come in
     * same-typed pairs, so the generated subclass must keep their order, or the wrong view is
     * bound without a compile error.
     */
    public SuccessBinding2(Object bindingComponent, View root, int localFieldCount, Guideline guideline, Guideline guideline2, CustomFontButton customFontButton, CustomFontButton customFontButton2, ImageView imageView, CustomFontTextView customFontTextView, CustomFontTextView customFontTextView2) {
        super(bindingComponent, root, localFieldCount);
        this.glineLeft = guideline;
        this.glineRight = guideline2;
        this.gotoContinueFlow = customFontButton;
        this.gotoHomeBtn = customFontButton2;
        this.imageSuccessActivated = imageView;
        this.txtMessage = customFontTextView;
        this.txtSubtitle = customFontTextView2;
    }

    @NonNull
    public static SuccessBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean attachToParent) {
        return (SuccessBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_oa_debit_onboarding_result, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
