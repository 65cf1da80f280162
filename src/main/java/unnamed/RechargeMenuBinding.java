/*
 * Holds typed, final references to twelve views of the recharge_menu layout, so screen code can
 * reach them directly. These range from layout containers and guidelines to a button, an image and
 * text. The static inflate method inflates that layout and returns the binding. The concrete
 * subclass made by data binding calls the constructor with the views it has found, and the
 * constructor only stores them once the base class has recorded the root and binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class RechargeMenuBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontButton gotoTraditum;
    @NonNull
    public final Guideline guideline31;
    @NonNull
    public final Guideline guideline55;
    @NonNull
    public final CardView imageCardView;
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final ConstraintLayout layoutDescription;
    @NonNull
    public final ConstraintLayout layoutMenu;
    @NonNull
    public final CustomFontTextView okMsgTitle;
    @NonNull
    public final ConstraintLayout rechargeLayout;
    /**
     * Typed only as View, so only base View methods are available without a cast.
     */
    @NonNull
    public final View rectangle4;
    @NonNull
    public final CustomFontTextView text1;
    /**
     * Typed as LinearLayout rather than a text view, so it has no setText of its own.
     */
    @NonNull
    public final LinearLayout text2;

    /**
     * The base constructor runs first, then each view is stored unchanged. Nothing here inflates
     * views or looks them up.
     */
    public RechargeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontButton gotoTraditum, Guideline guideline31, Guideline guideline55, CardView imageCardView, ImageView imageLogo, ConstraintLayout layoutDescription, ConstraintLayout layoutMenu, CustomFontTextView okMsgTitle, ConstraintLayout rechargeLayout, View rectangle4, CustomFontTextView text1, LinearLayout text2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gotoTraditum = gotoTraditum;
        this.guideline31 = guideline31;
        this.guideline55 = guideline55;
        this.imageCardView = imageCardView;
        this.imageLogo = imageLogo;
        this.layoutDescription = layoutDescription;
        this.layoutMenu = layoutMenu;
        this.okMsgTitle = okMsgTitle;
        this.rechargeLayout = rechargeLayout;
        this.rectangle4 = rectangle4;
        this.text1 = text1;
        this.text2 = text2;
    }

    @NonNull
    public static RechargeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, the root only supplies
        // layout parameters and the view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.recharge_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
