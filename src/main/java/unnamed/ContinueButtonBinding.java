/*
 * Data-binding class for the continue_button layout, holding typed references to its button, four
 * guidelines, image view and two subtitle text views. Instances come from inflate, which asks
 * ViewDataBinding to inflate the layout with the default binding component and casts the result;
 * the constructor only stores the views it is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;

public abstract class ContinueButtonBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontButton btnContinue;
    @NonNull
    public final Guideline guideBottom;
    @NonNull
    public final Guideline guideLeft;
    @NonNull
    public final Guideline guideRight;
    @NonNull
    public final Guideline guideTop;
    @NonNull
    public final ImageView imageView9;
    @NonNull
    public final TextView subTitle1;
    @NonNull
    public final TextView subTitle2;

    /**
     * Receives views already found in the root; the first three arguments go unchanged to
     * ViewDataBinding.
     */
    public ContinueButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontButton btnContinue, Guideline guideBottom, Guideline guideLeft, Guideline guideRight, Guideline guideTop, ImageView imageView9, TextView subTitle1, TextView subTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.guideBottom = guideBottom;
        this.guideLeft = guideLeft;
        this.guideRight = guideRight;
        this.guideTop = guideTop;
        this.imageView9 = imageView9;
        this.subTitle1 = subTitle1;
        this.subTitle2 = subTitle2;
    }

    @NonNull
    public static ContinueButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds only if the binding produced for R.layout.continue_button extends this
        // class; attachToRoot decides whether the inflated view is added to root.
        return (ContinueButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.continue_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
