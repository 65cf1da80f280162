package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Data-binding base for modo_carrousel_registered: the layout has no variables, only the views
 * with ids, each kept as given.
 */
public abstract class CheckableStepBaseBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontButton btnGoToManager;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView dimoBanner;
    @NonNull
    public final Guideline guideBottom;
    @NonNull
    public final Guideline guideLeft;
    @NonNull
    public final Guideline guideLeftInt;
    @NonNull
    public final Guideline guideRight;
    @NonNull
    public final Guideline guideRightInt;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final LinearLayout linearLayout32;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final CustomFontTextView subtitle;
    @NonNull
    public final CustomFontTextView subtitle2;
    @NonNull
    public final CustomFontTextView customFontTextView;
    @NonNull
    public final CustomFontTextView title;

    public CheckableStepBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                    CustomFontButton btnGoToManager, CheckBox checkBox, ImageView close,
                                    ImageView dimoBanner, Guideline guideBottom, Guideline guideLeft,
                                    Guideline guideLeftInt, Guideline guideRight, Guideline guideRightInt,
                                    ImageView imageView, ImageView imageView2, ImageView imageView3,
                                    ImageView imageView4, LinearLayout linearLayout32, LinearLayout linearLayout,
                                    CustomFontTextView subtitle, CustomFontTextView subtitle2,
                                    CustomFontTextView customFontTextView, CustomFontTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.btnGoToManager = btnGoToManager;
        this.checkBox = checkBox;
        this.close = close;
        this.dimoBanner = dimoBanner;
        this.guideBottom = guideBottom;
        this.guideLeft = guideLeft;
        this.guideLeftInt = guideLeftInt;
        this.guideRight = guideRight;
        this.guideRightInt = guideRightInt;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.linearLayout32 = linearLayout32;
        this.linearLayout = linearLayout;
        this.subtitle = subtitle;
        this.subtitle2 = subtitle2;
        this.customFontTextView = customFontTextView;
        this.title = title;
    }
}
