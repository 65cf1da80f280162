/*
 * Holds the views of a layout that has no variables. A concrete binding finds them and passes them
 * all to the one constructor, which stores each in a public final field. With nothing to bind
 * afterwards, these fields are the whole interface of the binding.
 */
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
 * Data binding for R.layout.modo_carrousel_registered: the views with ids, in the order the
 * concrete binding passes them. The layout has no variables. Only the title's id name is known;
 * the other fields are named by their kind and position.
 */
public abstract class CheckableStepBaseBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontButton button;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView image2;
    /**
     * The five Guideline fields are ConstraintLayout guides, which are not drawn and only serve to
     * position other views.
     */
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final Guideline guideline5;
    @NonNull
    public final ImageView stepImage1;
    @NonNull
    public final ImageView stepImage2;
    @NonNull
    public final ImageView stepImage3;
    @NonNull
    public final ImageView stepImage4;
    @NonNull
    public final LinearLayout layout1;
    @NonNull
    public final LinearLayout layout2;
    @NonNull
    public final CustomFontTextView text1;
    @NonNull
    public final CustomFontTextView text2;
    @NonNull
    public final CustomFontTextView text3;
    @NonNull
    public final CustomFontTextView title;

    /**
     * Parameters come in the same order as the fields. A concrete binding that swaps two views of
     * the same type, such as the four step images, would put them in the wrong fields without any
     * cast error.
     */
    public CheckableStepBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomFontButton button, CheckBox checkBox, ImageView image, ImageView image2,
            Guideline guideline1, Guideline guideline2, Guideline guideline3, Guideline guideline4,
            Guideline guideline5, ImageView stepImage1, ImageView stepImage2, ImageView stepImage3,
            ImageView stepImage4, LinearLayout layout1, LinearLayout layout2, CustomFontTextView text1,
            CustomFontTextView text2, CustomFontTextView text3, CustomFontTextView title) {
        // The local field count goes to ViewDataBinding, which sizes its table of observed fields
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.checkBox = checkBox;
        this.image = image;
        this.image2 = image2;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.stepImage1 = stepImage1;
        this.stepImage2 = stepImage2;
        this.stepImage3 = stepImage3;
        this.stepImage4 = stepImage4;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.title = title;
    }
}
