/*
 * Abstract data-binding class that gives typed access to a screen's views through public final
 * fields. Those views are a go-to-manager button, a close image, a banner image, another image,
 * six guidelines, a linear layout and three text views. A subclass passes every view, together
 * with the binding component and root, to the single constructor. The fields never change after
 * construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class GoToManagerBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontButton btnGoToManager;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView dimoBanner;
    /**
     * The six guidelines only position the other views; they are kept for layout constraints and
     * are not drawn.
     */
    @NonNull
    public final Guideline guideBottom;
    @NonNull
    public final Guideline guideLeft;
    @NonNull
    public final Guideline guideLeftInt;
    @NonNull
    public final Guideline guideLeftInt2;
    @NonNull
    public final Guideline guideRight;
    @NonNull
    public final Guideline guideRightInt;
    @NonNull
    public final Guideline guideRightInt2;
    @NonNull
    public final ImageView imageView11;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final CustomFontTextView subtitle;
    @NonNull
    public final CustomFontTextView subtitle2;
    @NonNull
    public final CustomFontTextView title;
    
    /**
     * super must run first so that ViewDataBinding records the component, the root view and the
     * count n of observed local fields. The views are then copied into the same-named fields in
     * argument order, with no null checks despite the NonNull annotations.
     */
    public GoToManagerBinding(final Object o, final View view, final int n, final CustomFontButton btnGoToManager, final ImageView close, final ImageView dimoBanner, final Guideline guideBottom, final Guideline guideLeft, final Guideline guideLeftInt, final Guideline guideLeftInt2, final Guideline guideRight, final Guideline guideRightInt, final Guideline guideRightInt2, final ImageView imageView11, final LinearLayout linearLayout3, final CustomFontTextView subtitle, final CustomFontTextView subtitle2, final CustomFontTextView title) {
        super(o, view, n);
        this.btnGoToManager = btnGoToManager;
        this.close = close;
        this.dimoBanner = dimoBanner;
        this.guideBottom = guideBottom;
        this.guideLeft = guideLeft;
        this.guideLeftInt = guideLeftInt;
        this.guideLeftInt2 = guideLeftInt2;
        this.guideRight = guideRight;
        this.guideRightInt = guideRightInt;
        this.guideRightInt2 = guideRightInt2;
        this.imageView11 = imageView11;
        this.linearLayout3 = linearLayout3;
        this.subtitle = subtitle;
        this.subtitle2 = subtitle2;
        this.title = title;
    }
}
