/*
 * Holds typed, final references to eight views of the success_screen layout, so screen code can
 * use them without id lookups. Among them are two guidelines, two buttons, an image and three text
 * views. The static inflate method builds the layout and returns the binding. The data binding
 * subclass passes the views it has found into the constructor.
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

public abstract class SuccessScreenBinding extends ViewDataBinding {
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
    public final CustomFontTextView txtMessage2;
    @NonNull
    public final CustomFontTextView txtSubtitle;

    /**
     * The base constructor runs first and records the root and binding component. Each view is
     * then stored unchanged; nothing here inflates views or looks them up.
     */
    public SuccessScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline glineLeft, Guideline glineRight, CustomFontButton gotoContinueFlow, CustomFontButton gotoHomeBtn, ImageView imageSuccessActivated, CustomFontTextView txtMessage, CustomFontTextView txtMessage2, CustomFontTextView txtSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glineLeft = glineLeft;
        this.glineRight = glineRight;
        this.gotoContinueFlow = gotoContinueFlow;
        this.gotoHomeBtn = gotoHomeBtn;
        this.imageSuccessActivated = imageSuccessActivated;
        this.txtMessage = txtMessage;
        this.txtMessage2 = txtMessage2;
        this.txtSubtitle = txtSubtitle;
    }

    @NonNull
    public static SuccessScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, the root only supplies
        // layout parameters and the view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.success_screen, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
